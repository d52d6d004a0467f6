package com.ixronor.mkvvideoplayer.tabMusic.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.multiselect.MusicSelectConnector
import com.ixronor.mkvvideoplayer.tabMusic.adapters.MusicsAdapter
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NotPlayedFragment : VisionBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Shares the queue layout, so the same view ids are looked up below.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_music_queue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    lateinit var recyclerView: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view_music_queue)

        val docsAdapter = MusicsAdapter(requireContext())
        recyclerView.adapter = docsAdapter


        // Load the list off the main thread, then observe it on the main thread
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            // The application context is taken on the main thread, so a later detach does not
            // affect the lookup here.
            val notPlayedVideo =
                NixonDatabase.getInstance(appContext).dao.getNotPlayedMusic()
            withContext(Dispatchers.Main) {
                try {
                    // Observation is switched to the main thread as LiveData requires, and is tied
                    // to the view lifecycle. A missing view makes viewLifecycleOwner throw, and
                    // that is swallowed below.
                    notPlayedVideo?.observe(viewLifecycleOwner, {
                        // Assumes each emission is a non-null ArrayList.
                        docsAdapter.changeList(it as ArrayList<ModelMusic>)

                    })
                } catch (e: Exception) {
                }
            }
        }

        val connectorView = view.findViewById<View>(R.id.layout_select_mode)

        context?.let {
            MusicSelectConnector(it, docsAdapter, connectorView)
        }

    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment NotPlayedFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NotPlayedFragment().apply {
                // Stored in arguments so onCreate can restore them after recreation.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
