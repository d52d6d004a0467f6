/*
 * Shows the library's videos in a list or grid that can be swiped to refresh. On view creation it
 * picks the layout from the flag returned by NixonUtils.getListview, attaches a VideosAdapter,
 * wires multi-select through VideoSelectConnector and loads the videos. Loading reads every video
 * from NixonDatabase on a background coroutine, sorts them and hands the result to the adapter on
 * the main thread. A swipe also asks Loader to rescan first. The base-class hooks refreshList,
 * notifyDatasetChanged and doResortNow reload the videos, switch the layout or rebuild the view.
 */
package com.ixronor.mkvvideoplayer.tabVideo.fragments

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.CONTRACT
import com.ixronor.mkvvideoplayer.core.Loader
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.multiselect.VideoSelectConnector
import com.ixronor.mkvvideoplayer.tabVideo.adapters.VideosAdapter
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AllVideosFragment : VisionBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var recyclerView: RecyclerView
    var adapter: VideosAdapter? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun getLayout(): Int {
        return R.layout.fragment_video_folders
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view_music_queue)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        progressBar = view.findViewById(R.id.progress_bar_music_queue)
        context?.let {
            // This runs before the adapter is created below, so the adapter reassignment inside
            // notifyDatasetChanged has no effect on this first call.
            notifyDatasetChanged(NixonUtils.getListview(it))
        }

        adapter = context?.let { VideosAdapter(it) }
        recyclerView.adapter = adapter

        swipeRefreshLayout?.setOnRefreshListener {
            Loader.scanLibrary(context)
            refreshVideos()
        }

        // Any emission, whatever its value, hides the progress bar and stops the refresh spinner.
        Loader.allVideosIsLoading.observe(viewLifecycleOwner, Observer {
            progressBar?.visibility = View.GONE
            swipeRefreshLayout?.isRefreshing = false
        })
        refreshVideos()
        context?.let { VideoSelectConnector(it, adapter, view.findViewById(R.id.layout_select_mode)) }

    }

    override fun refreshList() {
        super.refreshList()
        refreshVideos()
    }

     private fun refreshVideos(scanToo: Boolean = false) {
        CoroutineScope(Dispatchers.Default).launch {
            // The fragment may be detached by the time the coroutine starts; with no context there
            // is nothing to load into.
            val contxt = context ?: return@launch
            try {
                val list = NixonDatabase.getInstance(contxt).getDAO().getAllVideos()
                // A null result from sortVideos leaves the adapter's current list unchanged.
                val svl  = NixonUtils.sortVideos(
                        requireContext(), list as ArrayList<ModelVideo>)
                // View and adapter updates must happen on the main thread, so only the finished
                // list crosses over.
                withContext(Dispatchers.Main) {
                    svl?.let {
                        swipeRefreshLayout?.isRefreshing = false
                        adapter?.changeList(it)
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun notifyDatasetChanged(isList: Boolean) {
        super.notifyDatasetChanged(isList)
        if (isList) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        } else {
            recyclerView.layoutManager =
                    GridLayoutManager(requireContext(), CONTRACT.SPAN_COUNT)
        }
        // Assigning the same adapter again makes existing item views be rebound under the new
        // layout manager.
        recyclerView.adapter = recyclerView.adapter
    }

    override fun doResortNow() {
        super.doResortNow()
        try {
            // Detaching and reattaching rebuilds the view, so onViewCreated runs again and reloads
            // the videos in the new sort order. Exceptions from the commit are swallowed.
            parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
        } catch (ignored: Exception) {

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                AllVideosFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
