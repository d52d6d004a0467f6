/*
 * Shows the music records whose database search matches a query, in a list with a multi-select
 * bar. newInstance puts the query in the arguments, and onCreate reads it back. onViewCreated runs
 * the search on an IO coroutine, then observes the result on the main thread and feeds each
 * emitted list to the adapter. showInParent rebuilds the view so the search runs again.
 * onDestroyView cancels any search that is still pending.
 */
package com.ixronor.mkvvideoplayer.searchTab

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import app.multiselect.MusicSelectConnector
import app.music.adapters.MusicsAdapter
import base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SearchMusicFragment : BaseFragment() {
    var query: String? = null
    private var param2: String? = null
    lateinit var recyclerView: RecyclerView
    private var searchJob: Job? = null

    /**
     * Detaching and reattaching in one transaction recreates the view, so onViewCreated runs the
     * search again; a failing commit is ignored.
     */
    override fun showInParent() {
        super.showInParent()
        try {
            parentFragmentManager.beginTransaction()
                .detach(this)
                .attach(this)
                .commit()
        } catch (e: Exception) {

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_music_queue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            query = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view_music_queue)
        val adapter = MusicsAdapter(requireContext())
        recyclerView.adapter = adapter
        // The context is read here while the fragment is attached, because requireContext throws
        // once it is not.
        val dbContext = requireContext()
        searchJob = CoroutineScope(Dispatchers.IO).launch {
            val searchMusic =
                NixonDatabase.getInstance(dbContext).getDAO().searchMusics("%$query%")
            withContext(Dispatchers.Main) {
                try {
                    // Observing with viewLifecycleOwner ties the subscription to this view's
                    // lifetime; each emission is cast to ArrayList.
                    searchMusic?.observe(viewLifecycleOwner) {
                        adapter.query = query
                        adapter.updateList(it as ArrayList<ModelMusic>)
                    }
                } catch (e: Exception) {

                }
            }

        }

        context?.let {
            MusicSelectConnector(it, adapter, view.findViewById(R.id.layout_select_mode))
        }
    }

    override fun onDestroyView() {
        // The search is cancelled before the view goes away, so a result that arrives later is not
        // observed.
        searchJob?.cancel()
        super.onDestroyView()
    }
    companion object {
        @JvmStatic
        fun newInstance(query: String, param2: String) =
            SearchMusicFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, query)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
