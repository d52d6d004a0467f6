package com.ixronor.mkvvideoplayer.multiselect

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
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.tabMusic.adapters.PlaylistDialogMusicAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * removeFromPlaylist and the click listener are handed straight to the adapter.
 */
class MultiSelectPlaylistsDialogMusic(
    var onPlaylistClickListener: multiSelectPlaylistListener?,
    var removeFromPlaylist: Boolean) : DialogFragment() {

    /** Used when the system makes the dialog anew; the selection that its listener acts on is gone by then. */
    constructor() : this(null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored dialog has no listener to act on, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_playlists, container, false)
    }

    /**
     * The adapter is built with a null list at construction and is filled once the playlists
     * arrive.
     */
    var videoAdapter: PlaylistDialogMusicAdapter? =
        PlaylistDialogMusicAdapter(null, this, onPlaylistClickListener, removeFromPlaylist)

    var recyclerView: RecyclerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val exampleString = "Playlists"
        val strBuilder1 = SpannableString(exampleString)
        // Doubles the text size across the whole title string.
        strBuilder1.setSpan(RelativeSizeSpan(2f), 0, exampleString.length, 0)
        view.findViewById<TextView>(R.id.tv_title).text = strBuilder1
        recyclerView = view.findViewById(R.id.recycler_view_properties)
        recyclerView?.adapter = videoAdapter
        // Query the playlists on the IO dispatcher, observe them on the main thread
        val appContext = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The DAO lookup runs off the main thread with the context captured beforehand.
            val playlists =
                NixonDatabase.getInstance(appContext).DAO.getMusicPlaylists()
            withContext(Dispatchers.Main) {
                // Bound to viewLifecycleOwner so updates stop when the dialog's view is destroyed.
                playlists?.observe(viewLifecycleOwner) { list ->
                    videoAdapter?.setList(list as ArrayList<ModelPlaylistMusic>)
                }
            }
        }
        view.findViewById<View>(R.id.btn_create_playlist)?.setOnClickListener {
            // The dialog closes before the create-playlist dialog is shown.
            dismiss()
            NixonUtils.showCreateMusicPlaylistDialog(context)
        }
    }
}
