/*
 * Shows the video folders and a recently added entry with its count, both read from the media
 * database. onViewCreated makes a coroutine scope for the view's lifetime, sets the adapter and
 * layout manager and starts refreshFolders; swipe-to-refresh, the scanning observer and refresh()
 * lead back to that load. Reads run on the IO dispatcher, results go to the main thread, and
 * onDestroyView cancels the scope.
 */
package app.ui.video

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ClickHandler
import app.listeners.MultiPurposeHandler
import app.playlist.VideoFoldersAdapter
import app.ui.listeners.CallbackDispatcher
import base.BaseFragment
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.Loader
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllFoldersFragment : BaseFragment() {



    lateinit var recyclerView: RecyclerView
    private lateinit var btnRecentlyAdded: View
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null

    private var adapter: VideoFoldersAdapter? = null

    /**
     * Lives from onViewCreated to onDestroyView; while it is null, refreshFolders does nothing.
     */
    private var viewScope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_all_folders
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SupervisorJob keeps one failed load from cancelling the others; plain launches run on
        // the UI thread.
        viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        val context = getContext()
        val dialog = ProgressDialog(context)
        recyclerView = view.findViewById(R.id.recycler_view_all)
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout)
        progressBar = view.findViewById(R.id.progress_bar)

        val ctx = getContext()
        // If there is no context, adapter stays null, so refreshFolders later skips the list
        // update.
        adapter = ctx?.let { context ->
            VideoFoldersAdapter().apply {
                this.context = context
                videos = arrayListOf()
            }
        }
        recyclerView.adapter = adapter

        swipeRefreshLayout?.setOnRefreshListener(CallbackDispatcher(this, 10))
        Loader.videoScanning.observe(viewLifecycleOwner, MultiPurposeHandler(this, 14))
        // This runs before btnRecentlyAdded is assigned; that holds only because the button is
        // touched in a main-thread block, which cannot run until onViewCreated returns.
        this.refreshFolders()


        btnRecentlyAdded = view.findViewById(R.id.btnRecentlyAdded)
        btnRecentlyAdded.setOnClickListener(ClickHandler(this, 12))

        context?.let {

            val toast = MediaUtils.currentToast
            val showFileFormats = MediaUtils.MediaHelpers.isListView(it)

            if (showFileFormats) {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
            } else {
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
            }

            // Setting the same adapter again makes the RecyclerView drop its current item views
            // and bind them afresh under the new layout manager.
            recyclerView.adapter = recyclerView.adapter
        }
    }

    override fun updateLayoutManager(listView: Boolean) {

        if (listView) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        } else {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        }

        recyclerView.adapter = recyclerView.adapter
    }
    override fun refresh() {
        this.refreshFolders()
    }

    /**
     * Cancelling before super.onDestroyView stops any load still in flight from writing to views
     * that are being torn down.
     */
    override fun onDestroyView() {
        viewScope?.cancel()
        viewScope = null
        super.onDestroyView()
    }


    

    // Loads the folders and the recently added count off the main thread, then updates the UI.
    fun refreshFolders() {

        viewScope?.launch(Dispatchers.IO) {
            val ctx = getContext()

            ctx?.let {
                val videos = NixonDatabase.getInstance(it).mediaDao().getFolders()


                // The folder list is posted to the main thread without waiting, so the recent
                // count query starts at once.
                launch(Dispatchers.Main) {
                    try {
                        // If the DAO result is not an ArrayList the cast throws, the catch
                        // swallows it and the adapter keeps its old list.
                        adapter?.let { adapter ->
                            adapter.videos = videos as ArrayList<ModelVideo>
                            adapter.notifyDataSetChanged()
                        }

                    } catch (e: Exception) {

                    }
                }

                val recentCount = NixonDatabase.getInstance(it).mediaDao().getRecentCount()


                withContext(Dispatchers.Main) {
                    try {
                        // The button follows the latest count; a later count of zero hides it.
                        if (recentCount > 0) {
                            btnRecentlyAdded.visibility = View.VISIBLE

                        } else {
                            btnRecentlyAdded.visibility = View.GONE
                        }

                        // The count text is set in both cases; for a count of 7 the button shows
                        // and reads 7.
                        val textView =
                            btnRecentlyAdded.findViewById<TextView>(R.id.folderItemCount)

                        textView.text = recentCount.toString()
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

}
