/*
 * Lists programs as RecyclerView rows and passes the tapped program to the constructor's listener;
 * items arrive only through refreshList.
 */
package com.eldafen.locafm.ui.main.programas

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldafen.locafm.R
import com.eldafen.locafm.api.models.ProgramaData
import com.eldafen.locafm.utils.inflate

class ProgramasAdapter(private val listener: (ProgramaData) -> Unit) : RecyclerView.Adapter<ProgramasViewHolder>() {
    private val programasList = ArrayList<ProgramaData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ProgramasViewHolder(parent.inflate(R.layout.item_programas, false))

    override fun onBindViewHolder(holder: ProgramasViewHolder, position: Int) {
        val programa = programasList[position]
        holder.bind(programa)
        // Set again on each bind, so a recycled row reports the program it currently shows.
        holder.itemView.setOnClickListener {
            listener(programa)
        }
    }

    override fun getItemCount() = programasList.size

    /**
     * The parameter shadows the field, so this. is needed to reach the stored list; calls append,
     * and null is ignored.
     */
    fun refreshList(programasList: ArrayList<ProgramaData>?) {
        if (programasList == null) return
        this.programasList.addAll(programasList)
        notifyDataSetChanged()
    }
}
