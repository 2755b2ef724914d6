/*
 * Shows the podcast episodes of one program passed in as a JSON string, and plays a tapped episode
 * through the host ProgramaDetalleActivity. newInstance packs the JSON and a position into
 * arguments, and onCreate reads the position into the view model. onCreateView parses the JSON
 * with Gson, keeps the program and its podcast list, and fills the adapter at once, with no
 * network call. onPodcastClick turns an episode into a CanalData before playback.
 */
package com.eldafen.locafm.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.eldafen.locafm.ProgramaDetalleActivity
import com.eldafen.locafm.api.models.CanalData
import com.eldafen.locafm.api.models.PodcastData
import com.eldafen.locafm.api.models.ProgramaData
import com.eldafen.locafm.databinding.ProgramaDetalleFragmentBinding
import com.eldafen.locafm.ui.main.programas.ProgramaDetalleAdapter
import com.google.gson.Gson

class ProgramaDetalleFragment : Fragment() {

    private lateinit var programaDetalleViewModel: ProgramaDetalleViewModel
    private var _binding: ProgramaDetalleFragmentBinding? = null

    private lateinit var adapter: ProgramaDetalleAdapter


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private var programa: ProgramaData?=null
    private var podcasts: ArrayList<PodcastData>?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        programaDetalleViewModel = ViewModelProvider(this).get(ProgramaDetalleViewModel::class.java).apply {
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }

    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        adapter = ProgramaDetalleAdapter(::onPodcastClick)

        _binding = ProgramaDetalleFragmentBinding.inflate(inflater, container, false)

        val recyclerView = binding.recyclerview


        recyclerView.adapter = adapter

        val root= binding.root


        // Requires arguments, normally set by newInstance; the !! throws when there are none.
        val json: String? = arguments!!.getString("programa")
       // Gson fills ProgramaData from the JSON, including the podcast list used below.
       val data : ProgramaData =Gson().fromJson(json, ProgramaData::class.java)


        programaDetalleViewModel.text.observe(viewLifecycleOwner, Observer {
        })

        podcasts = data.podcast
        programa = data
        // The list is already in hand, so the adapter is filled right after it is created.
        cargaPodcastsFinalizada()




        return root
    }

    private fun cargaPodcastsFinalizada() {

        adapter.refreshList(podcasts)

    }

    fun onPodcastClick(podcast: PodcastData) {
        // Wrap the podcast as a channel so the activity can play it
        val canal = CanalData()
        // The shown name is the title, one space, then the date.
        canal.nombre=podcast.titulo+" "+podcast.fecha
        canal.url=podcast.link
        // Every podcast gets this same color string and id 0.
        canal.color="FF1A63"
        canal.id=0
        // The host must be ProgramaDetalleActivity, or this cast throws.
        val ma = activity as ProgramaDetalleActivity
        ma.playClick(canal)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The fragment argument representing the section number for the fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(position: Int, programa: String): ProgramaDetalleFragment {
            return ProgramaDetalleFragment().apply {
                arguments = Bundle().apply {
                    // The JSON is read back in onCreateView, and the position in onCreate.
                    putString("programa",programa)
                    putInt(ARG_SECTION_NUMBER,position)
                }
            }
        }
    }

}
