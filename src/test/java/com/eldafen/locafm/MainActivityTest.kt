/*
 * Checks the freshly launched screen before anything plays: the two tab titles, a disabled play
 * button and seek bar, and the progress bar and both time labels gone.
 */
package com.eldafen.locafm

import android.view.View
import android.widget.Button
import android.widget.SeekBar
import com.google.android.material.tabs.TabLayout
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensWithTwoTabsAndAnIdlePlayer() {
        val activity = AndroidHost.launch(MainActivity::class.java)

        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Canales", "Programas"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Nothing is chosen yet, so there is nothing to play or seek.
        assertFalse(activity.findViewById<Button>(R.id.btnPlay).isEnabled)
        assertFalse(activity.findViewById<SeekBar>(R.id.seekBar).isEnabled)
        for (id in listOf(R.id.progressBar, R.id.totalDuracionTXT, R.id.tiempoActualTXT)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }
    }
}
