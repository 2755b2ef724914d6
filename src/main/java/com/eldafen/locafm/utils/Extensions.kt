/*
 * View helpers for inflating layouts and loading images with Glide, plus a blocking HTTP fetch
 * that decodes a bitmap or returns null.
 */
package com.eldafen.locafm.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

fun ImageView.loadImage(image: String) { Glide.with(this).load(image).into(this) }

/**
 * attachToRoot defaults to true; the adapters pass false so RecyclerView attaches each row itself.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = true): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Blocks the calling thread while downloading; any IOException, including one from a null or
 * malformed src, yields null.
 */
fun BitmapFactory.getBitmapFromURL(src: String?): Bitmap? {
    try {
        val url = URL(src)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        val input = connection.getInputStream()
        return input.use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        return null
    }
}
