/*
 * Fills a channel row. It writes the name and colors both the name and icon text with the
 * channel's hex color, switching black to white in night mode.
 */
package com.eldafen.locafm.ui.main.canales

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.R
import com.eldafen.locafm.api.models.CanalData

class CanalesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(canal: CanalData, context: Context) {
        var color = canal.color
        itemView.findViewById<TextView>(R.id.nombreCanal).text = canal.nombre
        val configuration = context.resources?.configuration
        // The mask keeps only the night bits of uiMode, and a missing configuration leaves this
        // null, so it reads as day.
        val currentNightMode = configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        // En modo noche el negro se muestra en blanco
        if(currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            // Replaces every "000000" substring, so "000000" becomes "FFFFFF". The color must be
            // non-null at this point.
            color = color!!.replace("000000","FFFFFF")
        }

        // The stored color has no "#", so "FF0000" is parsed as "#FF0000".
        itemView.findViewById<TextView>(R.id.nombreCanal).setTextColor(Color.parseColor("#$color"))
        itemView.findViewById<TextView>(R.id.iconoCanal).setTextColor(Color.parseColor("#$color"))
    }
}
