/*
 * Drives playback end to end. A channel row or playClick makes MainActivity send the stream to the
 * MediaService that AndroidHost created and bound. The tests then check the label, button icon,
 * app bar tint, foreground notification and audio focus that follow. The service is reached
 * through MainActivity's shared field, and the view getters look the views up again on every read.
 * Service starts happen only inside AndroidHost.run or waitFor, so assertions come after one of
 * them unless the change is made directly.
 */
package com.eldafen.locafm

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.helpers.OreoAudioFocusHandler
import com.eldafen.locafm.services.MediaService
import com.eldafen.locafm.ui.main.CanalesFragment
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private lateinit var activity: MainActivity
    /**
     * This reads MainActivity's shared field on every use, and the !! fails the test when it is
     * unset.
     */
    private val service: MediaService get() = MainActivity.mediaService!!
    private val sonando get() = activity.findViewById<TextView>(R.id.sonandoTxt).text.toString()
    private val button get() = activity.findViewById<Button>(R.id.btnPlay)
    /**
     * The resource id the button's background was created from tells the play and pause icons
     * apart.
     */
    private val icon get() = shadowOf(button.background).createdFromResId

    private fun tapChannel(row: Int) {
        // Launching happens only on the first tap, so later taps in one test act on the same
        // activity and service.
        activity = if (::activity.isInitialized) activity else AndroidHost.launch(MainActivity::class.java)
        val list = activity.supportFragmentManager.fragments.first { it is CanalesFragment }
            .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Rows are clicked by position, so all four catalogue channels must be laid out first.
        AndroidHost.waitFor { list.childCount == 4 }
        list.getChildAt(row).performClick()
    }

    private fun playMadrid() {
        tapChannel(0)
        AndroidHost.waitFor { sonando == "Sonando LocaFM Madrid" }
    }

    @Test
    fun tappingAChannelPlaysItWithAForegroundNotification() {
        tapChannel(3) // LocaFM Pruebas has no url
        AndroidHost.run()
        // With no url nothing loads, so the label stays empty and the button stays disabled.
        assertEquals("", sonando)
        assertFalse(button.isEnabled)

        tapChannel(0)
        // This is checked right after the click, before any run, while the stream is still
        // loading.
        assertEquals("Cargando LocaFM Madrid", sonando)
        AndroidHost.waitFor { sonando == "Sonando LocaFM Madrid" }
        assertTrue(service.isPlaying)
        // A channel, unlike a podcast, leaves the seek bar disabled.
        assertFalse(activity.findViewById<SeekBar>(R.id.seekBar).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertEquals(R.drawable.ic_baseline_pause_48, icon)
        val tint = activity.findViewById<View>(R.id.appBarLayout).backgroundTintList!!.defaultColor
        // The app bar takes Madrid's catalogue colour FF1A63, parsed with '#' added.
        assertEquals(Color.parseColor("#FF1A63"), tint)

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("LocaFM Madrid", notification.extras.getString("android.text"))
        val manager = activity.getSystemService(NotificationManager::class.java)
        // The notification's channel must be registered with the manager.
        assertNotNull(manager.getNotificationChannel(notification.channelId))
    }

    @Test
    fun anUnreachableStreamOrARestartWithoutIntentCrashesNothing() {
        val crashes = ArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions on any thread, the service's player thread included, are collected here
        // instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            activity = AndroidHost.launch(MainActivity::class.java)
            // A free port is closed at once, so the stream connection is refused.
            val closedPort = ServerSocket(0).use { it.localPort }
            activity.playClick("canal", "http://localhost:$closedPort/radio.wav", "LocaFM Caída", "000000")
            AndroidHost.run()
            // This waits for the service's worker thread, read by reflection from its field named
            // thread, so a failure there is caught before the assertions.
            ReflectionHelpers.getField<Thread>(service, "thread").join()
            // Android restarts a sticky service with no intent
            service.onStartCommand(null, 0, 99)
            ReflectionHelpers.getField<Thread>(service, "thread").join()
            AndroidHost.run()
        } finally {
            // Restoring in finally keeps the normal handler for later tests even when a step above
            // throws.
            Thread.setDefaultUncaughtExceptionHandler(previous)
            MainActivity.mediaService = null // the next test's app is a new process
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // The activity's own playing flag must end false after the failed stream.
        assertFalse(activity.sonando)
    }

    @Test
    fun playerButtonPausesAndResumes() {
        playMadrid()

        button.performClick()
        // The pause reaches the service asynchronously, so the test waits rather than asserting at
        // once.
        AndroidHost.waitFor { !service.isPlaying }
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon)

        button.performClick()
        AndroidHost.waitFor { service.isPlaying }
        assertEquals(R.drawable.ic_baseline_pause_48, icon)
    }

    @Test
    fun notificationPlayActionTogglesLikeTheButton() {
        playMadrid()
        // Exactly one action titled Play must be on the notification.
        val play = shadowOf(service).lastForegroundNotification.actions.single { it.title == "Play" }

        // Sending it goes through NotificationReceiver, which sends code 3 to the service just as
        // the button does.
        play.actionIntent.send()
        AndroidHost.waitFor { !service.isPlaying }
        assertFalse(activity.sonando)

        // After the pause the notification carries exactly one action, and sending it resumes
        // playback.
        shadowOf(service).lastForegroundNotification.actions.single().actionIntent.send()
        AndroidHost.waitFor { service.isPlaying }
    }

    @Test
    fun audioFocusLossPausesAndGainResumes() {
        playMadrid()
        val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
        // This is the request MediaService made when playback began, and its listener is driven by
        // hand below.
        val focus = shadowOf(audio).lastAudioFocusRequest.audioFocusRequest

        // The listener is called directly without run, so each change must take effect at once on
        // this thread.
        focus.onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        assertFalse(service.isPlaying)
        focus.onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(service.isPlaying)
        focus.onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertFalse(service.isPlaying)
    }

    @Test
    fun oreoAudioFocusHandlerAbandonsTheRequestItMade() {
        val context = RuntimeEnvironment.getApplication()
        val audio = shadowOf(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val handler = OreoAudioFocusHandler(context)

        handler.abandonAudioFocus()
        // Abandoning before any request has nothing to abandon.
        assertNull(audio.lastAbandonedAudioFocusRequest)

        val listener = AudioManager.OnAudioFocusChangeListener { }
        handler.requestAudioFocus(listener)
        val request = audio.lastAudioFocusRequest
        assertSame(listener, request.listener)
        handler.abandonAudioFocus()
        // The very request object that was made is the one abandoned.
        assertSame(request.audioFocusRequest, audio.lastAbandonedAudioFocusRequest)
    }
}
