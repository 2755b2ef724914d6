package com.eldafen.locafm.ui.main.programas

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.R
import com.eldafen.locafm.api.models.ProgramaData
import com.eldafen.locafm.utils.AspectRatioImage
import com.eldafen.locafm.utils.loadImage

class ProgramasViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(programa: ProgramaData){
        // With no image or no large size nothing is loaded, so a recycled view keeps the cover it
        // showed before.
        programa.imagen?.large?.let { itemView.findViewById<AspectRatioImage>(R.id.programaCover).loadImage(it) }
    }
}
