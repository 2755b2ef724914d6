/*
 * Feeds CanalData items to a RecyclerView. It inflates item_canales rows, binds each one through
 * CanalesViewHolder, and passes row clicks to the listener given at construction.
 */
package com.eldafen.locafm.ui.main.canales

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.R
import com.eldafen.locafm.api.models.CanalData
import com.eldafen.locafm.utils.inflate

class CanalesAdapter(private val listener: (CanalData) -> Unit): RecyclerView.Adapter<CanalesViewHolder>() {
    private val canalesList = ArrayList<CanalData>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanalesViewHolder {
        val inflatedView = parent.inflate(R.layout.item_canales,false)
        return CanalesViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: CanalesViewHolder, position: Int) {
        val itemCanal = canalesList[position]
        // The context of the name TextView lets the holder read the current night mode.
        holder.bind(itemCanal,holder.itemView.findViewById<TextView>(R.id.nombreCanal).context)
        holder.itemView.setOnClickListener { listener(itemCanal) }
    }

    override fun getItemCount() = canalesList.size

    /**
     * Appends to the current items instead of replacing them, so repeated entries are kept. A null
     * list is ignored and triggers no redraw.
     */
    fun refreshList(canalesList: ArrayList<CanalData>?) {
        if(canalesList != null) {
            this.canalesList.addAll(canalesList)
            notifyDataSetChanged()
        }


    }
}
