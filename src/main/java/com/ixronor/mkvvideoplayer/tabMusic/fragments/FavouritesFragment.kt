/*
 * Lists the music rows that the DAO returns as favourites, in a RecyclerView that uses the same
 * queue layout as the all-songs screen. onViewCreated creates a MusicsAdapter and gets the
 * LiveData on an IO coroutine. It then observes that data on Main, tied to the view lifecycle, and
 * each emission replaces the adapter list unsorted, in DAO order. A MusicSelectConnector is given
 * the same adapter and the select-mode layout.
 */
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

/**
 * Keys that newInstance writes and onCreate reads; both must use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [FavouritesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FavouritesFragment : VisionBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onViewCreated; touching it before the view exists throws.
     */
    lateinit var recyclerView: RecyclerView

    override fun getLayout(): Int {
        return R.layout.fragment_music_queue
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments Bundle, param1 and param2 remain null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view_music_queue)
        val context = requireContext()
        val adapter = MusicsAdapter(context)
        recyclerView.adapter = adapter
        // getFavouriteMusics is called on an IO thread; observing has to happen on Main, so the
        // coroutine switches context before observe.
        CoroutineScope(Dispatchers.IO).launch {
            val musicLiveData =
                NixonDatabase.getInstance(context).getDAO().getFavouriteMusics()
            withContext(Dispatchers.Main) {
                try {
                    // Scoped to viewLifecycleOwner, so the observer is dropped with the view and a
                    // new one is added each time the view is created.
                    musicLiveData.observe(viewLifecycleOwner) {
                        // Expects the DAO to emit an ArrayList; unlike the all-songs screen, no
                        // sort is applied before the list is replaced.
                        adapter.changeList(it as ArrayList<ModelMusic>)
                    }
                } catch (e: Exception) {
                }
            }
        }
        this.context?.let { context1 ->
            val layoutSelectMode = view.findViewById<View>(R.id.layout_select_mode)
            MusicSelectConnector(context1, adapter, layoutSelectMode)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FavouritesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
