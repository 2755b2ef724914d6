/*
 * Checks the getBitmapFromURL extension on BitmapFactory: a served PNG decodes to its real size,
 * while a null, malformed or refused url gives null instead of throwing.
 */
package com.eldafen.locafm.utils

import android.graphics.BitmapFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    @Test
    fun getBitmapFromUrlDecodesTheServedImage() {
        // The image is read from the catalogue on localhost:8089, and this file is 160 by 120
        // pixels.
        val cover = BitmapFactory().getBitmapFromURL("http://localhost:8089/media/nocturna.png")!!
        assertEquals(160, cover.width)
        assertEquals(120, cover.height)
    }

    @Test
    fun getBitmapFromUrlGivesNullForABadUrlOrAFailedConnection() {
        // A free port is closed at once, so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertNull(BitmapFactory().getBitmapFromURL(null))
        assertNull(BitmapFactory().getBitmapFromURL("not a url"))
        assertNull(BitmapFactory().getBitmapFromURL("http://localhost:$closedPort/cover.png"))
    }
}
