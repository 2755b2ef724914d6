/*
 * Launches MainActivity through AndroidHost against the catalogue served on localhost and checks
 * what the Canales and Programas tabs list. The helpers find a tab's RecyclerView by the class of
 * the fragment holding it, and they read only the rows currently laid out. Each test waits with
 * AndroidHost.waitFor, which keeps delivering service starts and main-thread work until the rows
 * appear. One test points ApiLocaFm.BASE_URL at a refused port, so restoreCatalogue puts it back
 * after every test.
 */
package com.eldafen.locafm

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.api.ApiLocaFm
import com.eldafen.locafm.api.models.ProgramaData
import com.eldafen.locafm.ui.main.CanalesFragment
import com.eldafen.locafm.ui.main.ProgramasFragment
import com.eldafen.locafm.ui.main.programas.ProgramasViewHolder
import com.eldafen.locafm.utils.AspectRatioImage
import host.AndroidHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class CatalogueListsTest {

    /**
     * first throws if no attached fragment is of that class, so both tab fragments must exist
     * before this is called.
     */
    private fun list(activity: MainActivity, fragment: Class<*>): RecyclerView =
        activity.supportFragmentManager.fragments.first { fragment.isInstance(it) }
            .requireView().findViewById(R.id.recyclerview)

    /**
     * Only child views currently laid out are returned, not every item the adapter holds.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun spinner(activity: MainActivity) =
        activity.supportFragmentManager.fragments.first { it is CanalesFragment }
            .requireView().findViewById<View>(R.id.rotateloadingSpinner)

    /**
     * BASE_URL is a companion field that outlives a single test, so without this reset every later
     * test would read from the refused port.
     */
    @After
    fun restoreCatalogue() {
        ApiLocaFm.BASE_URL = "http://localhost:8089/"
    }

    @Test
    fun canalesTabListsTheCatalogueChannelsInTheirColours() {
        val activity = AndroidHost.launch(MainActivity::class.java)
        val list = list(activity, CanalesFragment::class.java)
        // Rows appear only after the background fetch, so waitFor keeps running the app until all
        // four served channels are laid out.
        AndroidHost.waitFor { list.childCount == 4 }

        val names = rows(list).map { it.findViewById<TextView>(R.id.nombreCanal) }
        assertEquals(listOf("LocaFM Madrid", "LocaFM Barcelona", "LocaFM Classics", "LocaFM Pruebas"), names.map { it.text })
        // The catalogue stores colours without '#', so the expected values are parsed with it
        // added, in the same row order as the names.
        assertEquals(listOf("#FF1A63", "#1A63FF", "#000000", "#00A651").map(Color::parseColor), names.map { it.currentTextColor })
        // The spinner is hidden once loading has ended.
        assertEquals(View.INVISIBLE, spinner(activity).visibility)
    }

    @Test
    @Config(qualifiers = "night")
    fun blackChannelShowsWhiteInNightMode() {
        val activity = AndroidHost.launch(MainActivity::class.java)
        val list = list(activity, CanalesFragment::class.java)
        AndroidHost.waitFor { list.childCount == 4 }

        // Row 2 is LocaFM Classics, whose colour is #000000 and must turn white in night mode.
        val classics = rows(list)[2]
        assertEquals(Color.WHITE, classics.findViewById<TextView>(R.id.nombreCanal).currentTextColor)
        assertEquals(Color.WHITE, classics.findViewById<TextView>(R.id.iconoCanal).currentTextColor)
    }

    @Test
    fun programasTabShowsOneCoverPerProgramme() {
        val activity = AndroidHost.launch(MainActivity::class.java)
        val list = list(activity, ProgramasFragment::class.java)
        // Covers load after the rows do, so the wait also needs every cover drawable to be set.
        AndroidHost.waitFor { list.childCount == 2 && rows(list).all { it.findViewById<AspectRatioImage>(R.id.programaCover).drawable != null } }

        // A row reused for a programme without a cover shows none, not the one it had
        (list.getChildViewHolder(rows(list)[0]) as ProgramasViewHolder).bind(ProgramaData())
        AndroidHost.run()
        assertNull(rows(list)[0].findViewById<AspectRatioImage>(R.id.programaCover).drawable)
    }

    @Test
    fun withTheCatalogueDownNothingIsListedAndTheSpinnerStops() {
        // Port 0 gets a free port, which is closed again at once, so connections are refused and
        // get catches the failure and returns null.
        ApiLocaFm.BASE_URL = "http://localhost:${ServerSocket(0).use { it.localPort }}/"
        assertNull(ApiLocaFm().getDataCanales())
        assertNull(ApiLocaFm().getDataProgramas())

        val activity = AndroidHost.launch(MainActivity::class.java)
        // Nothing will appear to wait for, so a fixed sleep lets the failing fetches finish before
        // the main thread runs.
        Thread.sleep(500)
        AndroidHost.run()
        assertEquals(0, list(activity, CanalesFragment::class.java).adapter!!.itemCount)
        assertEquals(0, list(activity, ProgramasFragment::class.java).adapter!!.itemCount)
        assertEquals(View.INVISIBLE, spinner(activity).visibility)
    }
}
