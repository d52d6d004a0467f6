/*
 * Shows every music row from the app database in a RecyclerView, sorted by NixonUtils.sortMusic
 * before it reaches a MusicsAdapter. onViewCreated builds the adapter, gets the LiveData from the
 * DAO on an IO coroutine, then switches to Main to observe it against the view lifecycle, so each
 * database change re-sorts and replaces the list. The base-class hooks react to changes:
 * doResortNow rebuilds the view, and notifyDatasetChanged switches between list and grid layouts.
 * A MusicSelectConnector is given the same adapter and the select-mode layout.
 */
package com.ixronor.mkvvideoplayer.tabMusic.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.CONTRACT
import com.ixronor.mkvvideoplayer.core.NixonUtils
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
 * Bundle keys used both by newInstance to write the arguments and by onCreate to read them, so the
 * two must match.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class AllSongsFragment : VisionBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set only in onViewCreated; a call to notifyDatasetChanged before then throws here and ends
     * in that method's catch.
     */
    lateinit var recyclerView: RecyclerView


    override fun getLayout(): Int {
        return R.layout.fragment_music_queue
    }

    override fun doResortNow() {
        super.doResortNow()
        try {
            // Detaching and then re-attaching destroys and recreates the view, so onViewCreated
            // runs again and the observer re-sorts the list with the current sort settings.
            parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
        } catch (e: Exception) {

        }
    }

    override fun notifyDatasetChanged(isList: Boolean) {
        super.notifyDatasetChanged(isList)
        try {
            // A true value gives a single-column list; false gives a grid of CONTRACT.SPAN_COUNT
            // columns.
            recyclerView.layoutManager = if (isList) {
                LinearLayoutManager(requireContext())
            } else {
                GridLayoutManager(requireContext(), CONTRACT.SPAN_COUNT)
            }
            // Rebinds all rows so they are drawn again under the new layout manager.
            recyclerView.adapter?.notifyDataSetChanged()
        } catch (e: Throwable) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment was created without newInstance, arguments is null and both params
        // stay null.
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
        // The database lookup runs off the main thread, but LiveData.observe must be called on the
        // main thread, which is why withContext(Dispatchers.Main) follows.
        CoroutineScope(Dispatchers.IO).launch {
            val musicLiveData =
                NixonDatabase.getInstance(context).getDAO().getAllMusics()
            withContext(Dispatchers.Main) {
                try {
                    // Binding to viewLifecycleOwner removes the observer when the view is
                    // destroyed, for example by doResortNow, and the next onViewCreated adds a new
                    // one.
                    musicLiveData.observe(viewLifecycleOwner) {
                        val musics: List<ModelMusic> = it
                        // The cast expects the DAO to emit an ArrayList; on every emission the
                        // sorted result replaces the adapter's contents.
                        adapter.changeList(
                            NixonUtils.sortMusic(
                                requireContext(),
                                musics as ArrayList<ModelMusic>
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
        this.context?.let {
            val layoutSelectMode = view.findViewById<View>(R.id.layout_select_mode)
            MusicSelectConnector(it, adapter, layoutSelectMode)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AllSongsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
