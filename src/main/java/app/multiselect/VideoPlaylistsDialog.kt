/*
 * Shows the video playlists in a dialog list. It also loads all video playlist items into a public
 * property. When the view is created, one IO coroutine first obtains the playlists observable,
 * then reads the items synchronously. Only after that does it switch to the main thread to observe
 * the playlists, refreshing the adapter and hiding the progress bar on each update. A dialog
 * rebuilt from saved state gets null and false from the no-argument constructor and dismisses
 * itself during onCreate.
 */
package app.multiselect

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
import app.listeners.ClickHandler
import app.playlist.PlaylistAdapter
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlaylistsDialog(
    onPlaylistClickListener: VideoSelectionListener?,
    isOnlyViewingPurpose: Boolean
) : DialogFragment() {
    /** Used when the system makes the dialog anew; the selection that its listener acts on is gone by then. */
    constructor() : this(null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored dialog has no listener to act on, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Built during construction, so it keeps the listener and flag from the primary constructor.
     */
    private val adapter = PlaylistAdapter(
        null,
        this,
        onPlaylistClickListener,
        isOnlyViewingPurpose
    )
    /**
     * Assigned on the IO coroutine; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playlistItems: List<ModelPlaylistItemsVideo>

    /**
     * Reuses the music playlist layout, so the title, list, progress bar and button ids below come
     * from it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.layout_dialog_music_playlist, container, false)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val s = SpannableString("Playlists")
        // Indexes 0 to 9 cover all nine letters of the title, doubling its text size.
        s.setSpan(RelativeSizeSpan(2f), 0, 9, 0)
        view.findViewById<TextView>(R.id.textView34)
            .text = s
        view.findViewById<RecyclerView>(R.id.rectMusicPlaylists)
            ?.adapter = adapter

        //fetch playlists from database
        val context = requireContext().applicationContext
        // The application context captured above lets the IO work reach the database without
        // touching the fragment; the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            val database = NixonDatabase.getInstance(context)
            // Only obtains the observable here; its values arrive later through the observer on
            // the main thread.
            val playlistFlow = database.mediaDao().getAllVideoPlaylists()

            //fetching playlistItems
            playlistItems = NixonDatabase.getInstance(context)
                .mediaDao().getAllVideoPlaylistItems()
            withContext(Dispatchers.Main) {
                // Unlike the music dialog there is no null check, and observation waits until the
                // items query above has finished.
                playlistFlow.observe(
                    viewLifecycleOwner
                ) { playlists: List<ModelPlaylistVideo>? ->
                    adapter.updateList(playlists)
                    // The whole list is redrawn on every emission.
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<View>(R.id.progressBar5).visibility = View.GONE
                }
            }
        }
        //create new playlist button click listener
        view.findViewById<View>(R.id.createNewPlaylistButton)
            ?.setOnClickListener(ClickHandler(this, 3))
    }

}
