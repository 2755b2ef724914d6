package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.MainActivity
import com.eldafen.locafm.R
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start command in its host: launches MainActivity under Robolectric, waits until both
 * tabs have loaded, prints what the screen shows and saves it as target/screen.png.
 * Run with the catalogue up: bash stubs/catalogue/serve.sh mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val activity = AndroidHost.launch(MainActivity::class.java)
        val (canales, programas) = activity.supportFragmentManager.fragments
            .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        val covers = { (0 until programas.childCount).map { programas.getChildAt(it).findViewById<ImageView>(R.id.programaCover) } }
        AndroidHost.waitFor { canales.childCount > 0 && programas.childCount > 0 && covers().all { it.drawable != null } }

        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        println("Tabs: " + (0 until tabs.tabCount).joinToString { tabs.getTabAt(it)!!.text.toString() })
        println("Canales: " + (0 until canales.childCount).joinToString { canales.getChildAt(it).findViewById<TextView>(R.id.nombreCanal).text })
        println("Programas: ${covers().size} covers")

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png")
    }
}
