/*
 * Requests and abandons media audio focus through AudioFocusRequest, which needs API 26. The
 * AudioManager is looked up once at construction and the last request is kept, so
 * abandonAudioFocus releases what requestAudioFocus built and does nothing before the first
 * request.
 */
package com.eldafen.locafm.helpers

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build
import androidx.annotation.RequiresApi

class OreoAudioFocusHandler internal constructor(val context: Context) {
    private var audioManager: AudioManager? = null
    private var audioFocusRequest: AudioFocusRequest? = null

    init {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun abandonAudioFocus() {
        if (audioFocusRequest != null && audioManager != null) audioManager?.abandonAudioFocusRequest(
            audioFocusRequest!!
        )
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun requestAudioFocus(audioFocusChangeListener: OnAudioFocusChangeListener) {
        val playbackAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Each call replaces the stored request, so only the most recent one can later be
        // abandoned.
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(audioFocusChangeListener)
            .setAudioAttributes(playbackAttributes)
            .build()
        if (audioManager != null) audioManager!!.requestAudioFocus(audioFocusRequest!!)
    }
}
