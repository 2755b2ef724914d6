/*
 * Lists podcasts in a RecyclerView and passes the tapped podcast to the listener given at
 * construction; items enter only through refreshList.
 */
package com.eldafen.locafm.ui.main.programas

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.R
import com.eldafen.locafm.api.models.PodcastData
import com.eldafen.locafm.utils.inflate

class ProgramaDetalleAdapter(private val listener: (PodcastData) -> Unit) : RecyclerView.Adapter<ProgramaDetalleViewHolder>() {
    private val podcastList = ArrayList<PodcastData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProgramaDetalleViewHolder(parent.inflate(R.layout.item_detalle_programa, false))

    override fun onBindViewHolder(holder: ProgramaDetalleViewHolder, position: Int) {
        // The click listener is set again on each bind, so a recycled row reports the podcast it
        // now shows.
        val podcast = podcastList[position]
        holder.bind(podcast)
        holder.itemView.setOnClickListener {
            listener(podcast)
        }
    }

    override fun getItemCount() = podcastList.size

    /**
     * Appends rather than replaces: two calls of two items each give four rows, and null is
     * ignored without a redraw.
     */
    fun refreshList(podcastListArray: ArrayList<PodcastData>?) {
        if (podcastListArray == null) return
        this.podcastList.addAll(podcastListArray)
        notifyDataSetChanged()
    }
}
