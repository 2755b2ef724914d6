package com.eldafen.locafm.ui.main.programas

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eldafen.locafm.R
import com.eldafen.locafm.api.models.ProgramaData
import com.eldafen.locafm.utils.AspectRatioImage
import com.eldafen.locafm.utils.loadImage

class ProgramasViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(programa: ProgramaData){
        // With no image or no large size the cover is cleared, so a recycled view doesn't keep the
        // cover it showed before.
        val cover = itemView.findViewById<AspectRatioImage>(R.id.programaCover)
        programa.imagen?.large?.let { cover.loadImage(it) } ?: Glide.with(cover).clear(cover)
    }
}
