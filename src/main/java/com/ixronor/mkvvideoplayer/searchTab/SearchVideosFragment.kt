/*
 * Shows the video records whose database search matches a query, in a list with a multi-select
 * bar. The query comes in through the arguments from newInstance and is read back in onCreate.
 * onViewCreated queries the DAO on an IO coroutine, then launches on the main thread to observe
 * the result with the view lifecycle. Each emitted list goes to the adapter together with the
 * query. showInParent forces the view to be rebuilt, which repeats the search.
 */
package com.ixronor.mkvvideoplayer.searchTab

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelVideo
import app.multiselect.VideoSelectConnector
import app.playlist.VideosAdapter
import base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SearchVideosFragment : BaseFragment() {
    private var param2: String? = null
    lateinit var recyclerView: RecyclerView
    var adapter: VideosAdapter? = null
    var dialog: ProgressDialog? = null
    var query: String? = null

    /**
     * Detach then attach recreates the view, so the search runs again with the current query;
     * exceptions are swallowed.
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
        dialog = ProgressDialog(context)

        recyclerView = view.findViewById(R.id.recycler_view_music_queue)
        // With no context the adapter stays null, and the list and the select connector then
        // receive null.
        adapter = context?.let { VideosAdapter(it) }
        recyclerView.adapter = adapter
        CoroutineScope(Dispatchers.IO).launch {
            // The context is checked again inside the coroutine, and the search is skipped if the
            // fragment has been detached by then.
            context?.let {
                val video =
                    NixonDatabase.getInstance(it).getDAO().searchVideos("%$query%")
                // Observation is started from a separate main-thread scope, and any Throwable
                // raised there is discarded.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        video?.observe(viewLifecycleOwner) {
                            // The query is set on the adapter before each new list is passed to
                            // it.
                            adapter?.filterText = query
                            adapter?.changeList(it as ArrayList<ModelVideo>)
                        }
                    } catch (e: Throwable) {
                    }

                }
            }
        }

        context?.let {
            VideoSelectConnector(it, adapter, view.findViewById(R.id.layout_select_mode))

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(query: String, param2: String) =
            SearchVideosFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, query)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
