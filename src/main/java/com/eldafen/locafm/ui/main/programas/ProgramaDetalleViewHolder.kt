/*
 * Fills one podcast row with a single line of text.
 */
package com.eldafen.locafm.ui.main.programas

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.R
import com.eldafen.locafm.api.models.PodcastData

class ProgramaDetalleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(podcast: PodcastData){
        // titulo, fecha and horario are joined by single spaces, in that order, into the one
        // TextView.
        itemView.findViewById<TextView>(R.id.nombreCanal).text = podcast.titulo + " " + podcast.fecha + " " + podcast.horario
    }
}
