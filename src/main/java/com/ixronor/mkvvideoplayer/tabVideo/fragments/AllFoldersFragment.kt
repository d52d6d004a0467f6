/*
 * Shows the video folders stored in the database as a list or grid, with swipe-to-refresh and a
 * "Recently Added" button whose visibility and badge follow a database count. onViewCreated
 * creates a coroutine scope tied to the view, wires the views and adapter, and picks the layout
 * from a saved setting. refreshFolders reads folders and the count on the IO dispatcher, then
 * applies them on the main thread. onDestroyView cancels and clears the scope, so a refresh
 * started after that launches nothing.
 */
package com.ixronor.mkvvideoplayer.tabVideo.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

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
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity
import com.ixronor.mkvvideoplayer.tabVideo.adapters.VideoFoldersAdapter
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AllFoldersFragment : VisionBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    var adapterVideo: VideoFoldersAdapter? = null
    var dialog: ProgressDialog? = null
    var progressBar: ProgressBar? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    lateinit var recyclerView: RecyclerView
    lateinit var btnRecentlyAdded: View
    private var viewScope: CoroutineScope? = null

    /**
     * Rebuilds the layout manager when the list/grid mode changes: true gives one column, false
     * gives a grid with CONTRACT.SPAN_COUNT columns.
     */
    override fun notifyDatasetChanged(isList: Boolean) {
        super.notifyDatasetChanged(isList)

        if (isList) {
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext())
        } else {
            recyclerView.layoutManager =
                GridLayoutManager(requireContext(), CONTRACT.SPAN_COUNT)
        }
        // Reassigning the same adapter makes RecyclerView drop its current item views and bind
        // them again under the new layout manager.
        recyclerView.adapter = recyclerView.adapter
    }

    override fun getLayout(): Int {
        return R.layout.fragment_video_folders
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SupervisorJob keeps one failing child coroutine from cancelling the rest, and Main is
        // the default dispatcher for launched work.
        viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        dialog = ProgressDialog(context)
        recyclerView = view.findViewById(R.id.recycler_view_music_queue)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        progressBar = view.findViewById(R.id.progress_bar_music_queue)

        adapterVideo = context?.let { VideoFoldersAdapter(it) }
        recyclerView.adapter = adapterVideo

        // A pull rescans the library and reloads the folder list right away. The spinner keeps
        // spinning until the loading LiveData below emits.
        swipeRefreshLayout?.setOnRefreshListener {
            // Rescan videos and reload the folder list
            Loader.scanLibrary(context)
            refreshFolders()
        }

        // Any emitted value, true or false, hides both the progress bar and the refresh spinner.
        Loader.allVideosIsLoading.observe(viewLifecycleOwner){
            progressBar?.visibility = View.GONE
            // Hide the refresh indicator
            swipeRefreshLayout?.isRefreshing = false
        }

        refreshFolders()

        btnRecentlyAdded = view.findViewById(R.id.btn_recently_added)
        btnRecentlyAdded.setOnClickListener {
            // Handle "Recently Added" button click
            val intent = Intent(context, FolderBrowserActivity::class.java)
            intent.putExtra("Folder_Name", "Recently Added")
            // These two extras are how FolderBrowserActivity receives the folder to open.
            intent.putExtra("Folder_Path", "recently_added") // Use a special path identifier
            context?.let { ctx ->
                ctx.startActivity(intent)
            }
        }

        context?.let {
            // Same list-or-grid choice as notifyDatasetChanged, but read from the saved setting on
            // first display.
            if (NixonUtils.getListview(it)){
                recyclerView.layoutManager =
                    LinearLayoutManager(requireContext())
            }else{
                recyclerView.layoutManager =
                    GridLayoutManager(requireContext(), CONTRACT.SPAN_COUNT)
            }
            recyclerView.adapter = recyclerView.adapter
        }

    }

    override fun onDestroyView() {
        // Cancelling before super stops in-flight refresh coroutines, so they do not touch views
        // that are being torn down.
        viewScope?.cancel()
        viewScope = null
        super.onDestroyView()
    }

    // Loads folders and the recent-new count off the main thread, then updates the UI
    fun refreshFolders(){
        viewScope?.launch(Dispatchers.IO) {
            // If the fragment is detached, context is null and nothing is loaded or shown.
            context?.let { ctx ->
                val allVideoFolders = NixonDatabase.getInstance(ctx).getDAO().getAllVideoFolders()

                // A child launch posts the folder list to the UI without waiting. Meanwhile the IO
                // coroutine goes on to the count query.
                launch(Dispatchers.Main) {
                    try {
                        adapterVideo?.changeList(allVideoFolders as ArrayList<ModelVideo>)
                    }catch (_:Exception){

                    }
                }

                // The count query runs only after the folder query, on the same IO coroutine.
                val recentNewCount = NixonDatabase.getInstance(ctx).getDAO().getRecentNewCount()

                // withContext suspends until the button update finishes, so the IO coroutine ends
                // after the UI is updated.
                withContext(Dispatchers.Main) {
                    try {
                        // Show the "Recently Added" button only if count > 0
                        if (recentNewCount > 0) {
                            // Visibility follows the latest count, so a later zero count hides
                            // the button again.
                            btnRecentlyAdded.visibility = View.VISIBLE
                        } else {
                            btnRecentlyAdded.visibility = View.GONE
                        }

                        // Update count badge
                        val countBadge = btnRecentlyAdded.findViewById<TextView>(R.id.tv_recent_new_count)
                        // The badge text is set even when the button is hidden; for example, a
                        // count of 0 writes "0" behind a GONE button.
                        countBadge.text = recentNewCount.toString()
                    }catch (_:Throwable){

                    }
                }
            }
        }
    }

    /**
     * The base class calls this refresh hook, and here it reloads the folders only, without a
     * library rescan.
     */
    override fun refreshList() {
        refreshFolders()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AllFoldersFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
