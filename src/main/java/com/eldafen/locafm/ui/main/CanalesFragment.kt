/*
 * Lists radio channels fetched from ApiLocaFm, shows a spinner while they load, and passes a
 * tapped channel to MainActivity for playback. onCreate gives the view model a section index.
 * onCreateView wires the adapter to onCanalClick, starts the spinner when the view model's text
 * emits, and launches an IO coroutine that stores the result in canales. The coroutine then posts
 * cargaCanalesFinalizada to the main looper, which stops the spinner and hands canales to the
 * adapter. So that field is written on a background thread and read only after the post.
 */
package com.eldafen.locafm.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.eldafen.locafm.MainActivity
import com.eldafen.locafm.api.ApiLocaFm
import com.eldafen.locafm.api.models.CanalData
import com.eldafen.locafm.databinding.CanalesFragmentBinding
import com.eldafen.locafm.ui.main.canales.CanalesAdapter
import com.victor.loading.rotate.RotateLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CanalesFragment : Fragment() {

    private lateinit var canalesViewModel: CanalesViewModel
    private var _binding: CanalesFragmentBinding? = null
    /**
     * Null until the background load finishes; it is read only on the main thread, after the
     * posted callback.
     */
    private var canales: ArrayList<CanalData>?=null
    private lateinit var adapter: CanalesAdapter
    private lateinit var api: ApiLocaFm
    private lateinit var loading :RotateLoading

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canalesViewModel = ViewModelProvider(this).get(CanalesViewModel::class.java).apply {
            // Only a missing arguments bundle falls back to 1; a bundle without the key yields 0
            // from getInt.
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }

    }




    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        adapter = CanalesAdapter(::onCanalClick)

        _binding = CanalesFragmentBinding.inflate(inflater, container, false)

        val recyclerView = binding.recyclerview


        recyclerView.adapter = adapter

        val root= binding.root

        loading = binding.rotateloadingSpinner



        // setIndex already ran in onCreate, so this fires once the view starts, and the spinner
        // runs until cargaCanalesFinalizada stops it.
        canalesViewModel.text.observe(viewLifecycleOwner, Observer {
            loading.start()

        })

        api = ApiLocaFm()
        // Load the channels off the main thread, then update the list on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            canales = api.getDataCanales()
            // On a null result refreshList changes nothing, so only the spinner stops.
            Handler(Looper.getMainLooper()).post({
                cargaCanalesFinalizada()
            })
        }

        return root
    }

    private fun cargaCanalesFinalizada() {
        loading.stop()
        adapter.refreshList(canales)

    }

    fun onCanalClick(canal: CanalData) {

        // Channels missing url, name or color are ignored
        val url = canal.url ?: return
        val nombre = canal.nombre ?: return
        val color = canal.color ?: return
        // The host must be MainActivity, or this cast throws.
        val ma = activity as MainActivity
        ma.playClick("canal", url, nombre, color)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding throws from here until the next onCreateView.
        _binding = null
    }

    companion object {
        /**
         * The fragment argument representing the section number for the fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): CanalesFragment {
            return CanalesFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
