/*
 * Shows the list of programas in a RecyclerView. When the view is created, it fetches the list
 * from ApiLocaFm in an IO coroutine, stores the result in a field, and posts back to the main
 * looper so that ProgramasAdapter receives it. A click on a row goes to the host MainActivity
 * through onProgramaClick. The view model gets the section number from the fragment arguments in
 * onCreate, before onCreateView observes it. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.eldafen.locafm.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.eldafen.locafm.MainActivity
import com.eldafen.locafm.api.ApiLocaFm
import com.eldafen.locafm.api.models.ProgramaData
import com.eldafen.locafm.databinding.ProgramasFragmentBinding
import com.eldafen.locafm.ui.main.programas.ProgramasAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgramasFragment : Fragment() {
    private lateinit var programasViewModel: ProgramasViewModel
    // Definimos el API
    private lateinit var api: ApiLocaFm
    // Definimos la lista de programas
    private var programas: ArrayList<ProgramaData>? = null
    // Definimos el adaptador
    private lateinit var adapter: ProgramasAdapter
    private var _binding: ProgramasFragmentBinding? = null

    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        programasViewModel = ViewModelProvider(this).get(ProgramasViewModel::class.java).apply {
            // The number comes from newInstance, so pager position 1 gives 2; with no arguments
            // the value is 1.
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The method reference hands each clicked ProgramaData to onProgramaClick.
        adapter = ProgramasAdapter(this::onProgramaClick)
        _binding = ProgramasFragmentBinding.inflate(inflater, container, false)
        val root = binding.root
        val recyclerView = binding.recyclerview
        recyclerView.adapter = adapter


        programasViewModel.text.observe(viewLifecycleOwner) {
        }

        api = ApiLocaFm()
        // The network call runs off the main thread, and its result is kept in the programas field
        // for cargaProgramasFinalizada.
        CoroutineScope(Dispatchers.IO).launch {
            programas = api.getDataProgramas()
            // A null result posts nothing, so the adapter keeps whatever it already shows.
            if (programas != null) {
                // Adapter updates touch views, so they are posted to the main thread.
                Handler(Looper.getMainLooper()).post{
                    cargaProgramasFinalizada()
                }
            }
        }

        return root
    }
    private fun  cargaProgramasFinalizada(){
        adapter.refreshList(programas)

    }

    // Esta es la función de click en el programa
    private fun onProgramaClick(programa: ProgramaData) {
        (activity as MainActivity).openProgramaActivity(programa)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding getter cannot reach a destroyed view.
        _binding = null
    }

    companion object {
        /**
         * The same key is written by newInstance and read back in onCreate.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): ProgramasFragment {
            return ProgramasFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
