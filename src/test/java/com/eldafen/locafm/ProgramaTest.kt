/*
 * Follows a programme from the Programas tab to playback. A tapped row starts
 * ProgramaDetalleActivity for a result. The test builds that screen from the captured intent, taps
 * a podcast and hands the result back to MainActivity, which plays it. Robolectric only records
 * started activities, so this result passing is done by hand. The tests then advance the main
 * looper and check the seek bar and both time labels, which count seconds, against the 65-second
 * audio. They also check that seeks from the bar or from the media session move both player and
 * bar.
 */
package com.eldafen.locafm

import android.app.Activity
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.services.MediaService
import com.eldafen.locafm.ui.main.ProgramasFragment
import com.eldafen.locafm.utils.AspectRatioImage
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgramaTest {
    private lateinit var activity: MainActivity
    private val service: MediaService get() = MainActivity.mediaService!!
    private val seekBar get() = activity.findViewById<SeekBar>(R.id.seekBar)
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** Opens the first programme's screen as Android would for MainActivity's launcher. */
    private fun openMananas(): ProgramaDetalleActivity {
        activity = AndroidHost.launch(MainActivity::class.java)
        val list = activity.supportFragmentManager.fragments.first { it is ProgramasFragment }
            .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        AndroidHost.waitFor { list.childCount == 2 }
        list.getChildAt(0).performClick()
        // The detail screen is built from the intent MainActivity sent for a result, so it carries
        // the same programa extra.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ProgramaDetalleActivity::class.java, started).setup().get()
    }

    private fun podcasts(detail: ProgramaDetalleActivity): RecyclerView =
        detail.findViewById<RecyclerView>(R.id.recyclerview).also { list -> AndroidHost.waitFor { list.childCount == 2 } }

    /** Taps the 65 s podcast and hands its result back to MainActivity, which plays it. */
    private fun playPodcast() {
        val detail = openMananas()
        podcasts(detail).getChildAt(0).performClick()
        // playClick has finished the screen with RESULT_OK.
        assertTrue(detail.isFinishing)
        val result = shadowOf(detail)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result is delivered by hand, matched to the request made with the detail screen's
        // intent.
        shadowOf(activity).receiveResult(detail.intent, result.resultCode, result.resultIntent)
        // The label shows the podcast's title and date, without the hours shown in the list.
        AndroidHost.waitFor { text(R.id.sonandoTxt) == "Sonando Mañanas Locas 14/12/2026" }
    }

    @Test
    fun programmeScreenShowsCoverAndPodcastsAndCloses() {
        val detail = openMananas()
        val list = podcasts(detail)
        assertEquals(
            listOf("Mañanas Locas 14/12/2026 08:00-10:00", "Mañanas Locas 15/12/2026 08:00-10:00"),
            rows(list).map { it.findViewById<TextView>(R.id.nombreCanal).text.toString() })
        AndroidHost.waitFor { detail.findViewById<AspectRatioImage>(R.id.imagenPrograma).drawable != null }

        detail.findViewById<View>(R.id.cerrarBtn).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun podcastPlaysAsProgrammeWithSeekBarAndCountdown() {
        playPodcast()
        assertTrue(seekBar.isEnabled)
        // The bar counts seconds, so 65-second audio gives a maximum of 65, shown as 1:05.
        assertEquals(65, seekBar.max)
        assertEquals("1:05", text(R.id.totalDuracionTXT))
        assertEquals("0:00", text(R.id.tiempoActualTXT))
        // The cover named in the result's image extra becomes the notification's large icon.
        assertNotNull(shadowOf(service).lastForegroundNotification.getLargeIcon())

        // Three one-second steps give an elapsed time of 0:03 and a remaining time of 65 − 3 = 62
        // s, shown as 1:02.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(3, seekBar.progress)
        assertEquals("0:03", text(R.id.tiempoActualTXT))
        assertEquals("1:02", text(R.id.totalDuracionTXT))

        // A destroyed screen's ticker stops with it
        val oldBar = seekBar
        activity.recreate()
        // Two more seconds pass after recreate, and the old bar staying at 3 shows that nothing
        // updates it any more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(3, oldBar.progress)
    }

    @Test
    fun podcastWithAnUnreachableCoverPlaysWithTheAppPicture() {
        val detail = openMananas()
        podcasts(detail).getChildAt(0).performClick()
        val result = shadowOf(detail).resultIntent
            .putExtra("image", "http://localhost:${ServerSocket(0).use { it.localPort }}/cover.png")
        shadowOf(activity).receiveResult(detail.intent, Activity.RESULT_OK, result)
        AndroidHost.waitFor { text(R.id.sonandoTxt) == "Sonando Mañanas Locas 14/12/2026" }
        assertNotNull(shadowOf(service).lastForegroundNotification.getLargeIcon())
    }

    @Test
    fun draggingTheSeekBarMovesThePlayer() {
        playPodcast()
        // The listener is called as a user drag would call it, with fromUser true, at 40 on the
        // 65-step bar.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 40, true)
        AndroidHost.run()
        // The bar's 40 s becomes 40 000 ms in the player, and the session's playback state
        // follows.
        assertEquals(40_000, service.mediaPlayer!!.currentPosition)
        assertEquals(40_000L, service.mediaSession.controller.playbackState.position)
    }

    @Test
    fun notificationSeekMovesPlayerAndBar() {
        playPodcast()
        // What the system's media controls do with a seek: the framework session hands it on
        ReflectionHelpers.callInstanceMethod<Unit>(service.mediaSession.mediaSession, "dispatchSeekTo",
            ClassParameter.from(RemoteUserInfo::class.java, RemoteUserInfo("com.android.systemui", 0, 0)),
            ClassParameter.from(Long::class.javaPrimitiveType, 20_000L))
        // run lets the seek reach the player and the bar catch up: 20 000 ms shows as 20.
        AndroidHost.run()
        assertEquals(20_000, service.mediaPlayer!!.currentPosition)
        assertEquals(20, seekBar.progress)
    }

    @Test
    fun pausedPodcastKeepsItsCountdownAndAnEndedOneResetsThePlayer() {
        playPodcast()
        val button = activity.findViewById<View>(R.id.btnPlay)
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        button.performClick()
        AndroidHost.waitFor { !service.isPlaying }
        // One second passes while paused, and the remaining 1:02 must not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1:02", text(R.id.totalDuracionTXT))

        button.performClick()
        AndroidHost.waitFor { service.isPlaying }
        // Sixty-three more seconds give 3 + 63 = 66 s, past the 65-second end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(63))
        AndroidHost.run()
        // At the end the button shows the play icon, the label is cleared and the playing flag is
        // false.
        assertEquals(R.drawable.ic_baseline_play_arrow_50, shadowOf(button.background).createdFromResId)
        assertEquals("", text(R.id.sonandoTxt))
        assertFalse(activity.sonando)
        // The remaining time must not go below zero.
        assertFalse(text(R.id.totalDuracionTXT).contains("-"))
    }
}
