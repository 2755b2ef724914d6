package com.eldafen.locafm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the "Play" action of the media notification and lets MainActivity toggle playback
 * exactly as its button does (code 3).
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "Play") {
            MainActivity.mediaService?.sendMessage(3)
        }
    }
}
