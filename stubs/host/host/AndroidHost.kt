package host

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import javax.sound.sampled.AudioSystem

/**
 * Stand-in for the part of Android that Robolectric, the app's host here, does not play. When the
 * app starts it creates the app's declared services and hands their binders to bindService; it
 * delivers each start command to the service the intent addresses (one addressed to no service is
 * dropped, as Android drops it); and it tells the media player each source's length, read from
 * the header of the audio served at that url.
 */
object AndroidHost {
    private val app get() = RuntimeEnvironment.getApplication()
    private val services = HashMap<String, ServiceController<Service>>()
    private var startId = 0
    private var binds = 0

    fun <T : Activity> launch(activity: Class<T>): T {
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            MediaInfo(lengthMillis(ReflectionHelpers.getField(source, "dataSource")), 0)
        }
        services.clear()
        binds = 0
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services
        for (info in declared.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildService(Class.forName(info.name) as Class<Service>).create()
            val intent = Intent().setClassName(app, info.name)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, ComponentName(app, info.name), controller.get().onBind(intent))
            services[info.name] = controller
        }
        return Robolectric.buildActivity(activity).setup().get()
    }

    /** Delivers the start commands sent so far, then runs what is due on the main thread. */
    fun run() {
        // Robolectric lists each bindService intent among the started services too: as many
        // entries as there were new binds stand for those and start nothing.
        val shadow = shadowOf(app)
        var bound = shadow.boundServiceConnections.size - binds
        binds += bound
        while (true) {
            val intent = shadow.nextStartedService ?: break
            val service = services[intent.component?.className] ?: continue
            if (bound > 0) {
                bound--
                continue
            }
            service.withIntent(intent).startCommand(0, ++startId)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the app until the condition holds; fails after ten seconds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            run()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "the app did not get there in ten seconds" }
            Thread.sleep(20)
        }
    }

    private fun lengthMillis(url: String): Int {
        val format = AudioSystem.getAudioFileFormat(URL(url))
        return (format.frameLength * 1000L / format.format.frameRate).toInt()
    }
}
