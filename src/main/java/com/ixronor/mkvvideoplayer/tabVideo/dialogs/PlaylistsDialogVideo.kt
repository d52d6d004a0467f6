/*
 * Shows a dialog where the user ticks the playlists that should hold one video, and saves each
 * tick or untick straight to the database. The video id and model come from the fragment
 * arguments. onViewCreated loads every playlist item into playlistsItems on an IO coroutine, then
 * observes the playlist list and hands it to the adapter. The adapter asks shouldCheck whether a
 * row is ticked and reports toggles through checkChanged. checkChanged updates playlistsItems in
 * memory at once and starts the database write in the background. shouldCheck reads playlistsItems
 * with !!, so it may run only after the load has assigned it.
 */
package com.ixronor.mkvvideoplayer.tabVideo.dialogs

import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.ShouldCheckListener
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.tabVideo.adapters.PlaylistDialogVideoAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistsDialogVideo(): DialogFragment(), ShouldCheckListener {

    /** Both go into the arguments, so a dialog that the system makes anew shows the same video. */
    constructor(videoId: Int, modelVideo: ModelVideo) : this() {
        arguments = Bundle().apply {
            putInt("videoId", videoId)
            putSerializable("modelVideo", modelVideo)
        }
    }

    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if the no-argument
     * constructor was used and nothing was set.
     */
    val videoId by lazy { requireArguments().getInt("videoId") }
    val modelVideo by lazy { requireArguments().getSerializable("modelVideo") as ModelVideo }
    var recyclerView: RecyclerView? = null
    /**
     * The dialog passes itself, since it implements ShouldCheckListener, to receive shouldCheck
     * and checkChanged calls.
     */
    var videoAdapter: PlaylistDialogVideoAdapter? = PlaylistDialogVideoAdapter(this)
    var playlistsItems: List<ModelPlaylistItemsVideo>? = null
    /**
     * True only when one item matches both ids; an item with a null id never matches. With items
     * [(playlist 1, video 5)], asking for (1, 5) gives true and (2, 5) gives false.
     */
    private fun shouldCheck(playlistId: Int, videoId: Int, itemsList: List<ModelPlaylistItemsVideo>): Boolean {
        for (video in itemsList) {
            if (video.playlistId != null && video.playlistId == playlistId) {
                if (video.videoId != null && video.videoId == videoId) {
                    return true
                }
            }
        }
        return false
    }

    override fun checkChanged(checked: Boolean, playlistId: Int) {
        // The application context is taken here so the background write needs no reference to the
        // fragment.
        val appContext = requireContext().applicationContext
        if (checked) {
            val video = ModelPlaylistItemsVideo(0, videoId, playlistId)
            // The in-memory list changes at once, so shouldCheck sees the new state without
            // waiting for the insert; orEmpty covers a list that has not loaded yet.
            playlistsItems = playlistsItems.orEmpty() + video
            // This scope is not tied to the dialog's lifecycle, so the write still finishes if the
            // dialog is dismissed.
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(appContext).dao.insertVideoToPlaylist(video)
            }
        } else {
            // If the list has not loaded yet, it stays null.
            playlistsItems = playlistsItems?.filterNot { it.playlistId == playlistId && it.videoId == videoId }
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(appContext)
                    .dao.deleteVideoFromPlaylist(playlistId, videoId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_playlists, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = "Playlists\n${modelVideo.name}"
        val sp = SpannableString(text)
        // Enlarge the "Playlists" heading above the video name
        sp.setSpan(RelativeSizeSpan(2f), 0, 9, 0)
        view.findViewById<TextView>(R.id.tv_title).text = sp
        recyclerView = view.findViewById(R.id.recycler_view_properties)
        recyclerView?.adapter = videoAdapter
        val appContext = requireContext().applicationContext
        // The database reads run on IO, but LiveData.observe must be called on the main thread,
        // hence the switch below.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val videoPlaylists = NixonDatabase.getInstance(appContext).dao.getVideoPlaylists()

            // This is assigned before the observer is registered, so the items are already loaded
            // when the adapter gets its first list.
            playlistsItems =
                NixonDatabase.getInstance(appContext).dao.getAllPlaylistItems()

            withContext(Dispatchers.Main){
                videoPlaylists.observe(viewLifecycleOwner) {
                    videoAdapter?.setList(it as ArrayList<ModelPlaylistVideo>)
                }
            }
        }

        view.findViewById<View>(R.id.btn_create_playlist)?.setOnClickListener {
            // The dialog is dismissed first, so the create dialog does not open on top of it.
            dismiss()
            NixonUtils.showCreateVideoPlaylistDialog(context)
        }
    }

    override fun shouldCheck(playlistId: Int): Boolean {
        val videoId = videoId
        val itemsList = playlistsItems!!
        return shouldCheck(playlistId, videoId, itemsList)
    }
}
