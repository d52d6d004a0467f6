/*
 * Shows the music playlists in a dialog list. The adapter is built once from the constructor
 * arguments. Once the view exists, the playlists are fetched off the main thread and observed on
 * the main thread, and each update refreshes the list and hides the progress bar. A dialog rebuilt
 * from saved state uses the no-argument constructor, which passes null and false, and it dismisses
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
import app.music.adapters.MusicPlaylistAdapter
import app.ui.listeners.ClickDispatcher
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicPlaylistsDialog(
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
     * Built during construction, so it holds the listener and flag given to the primary
     * constructor; for a rebuilt dialog these are null and false.
     */
    private val musicPlaylistsAdapter = MusicPlaylistAdapter(
        null, this, onPlaylistClickListener, isOnlyViewingPurpose
    )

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
            ?.adapter = musicPlaylistsAdapter

        // load from the database off the main thread, observe on the main thread
        val context = requireContext()
        // The context is captured before launching so the IO work never calls requireContext, and
        // the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val database = NixonDatabase.getInstance(context)
            val musicPlaylists = database.mediaDao().getAllMusicPlaylists()
            withContext(Dispatchers.Main) {
                // When the query returns null nothing is observed, so the progress bar stays
                // visible. Observation stops with the view's lifecycle.
                musicPlaylists?.observe(
                    viewLifecycleOwner
                ) { mediaPlaylistItems: List<ModelPlaylistMusic>? ->
                    musicPlaylistsAdapter.updateList(mediaPlaylistItems)
                    // The whole list is redrawn on every emission, not just the changed rows.
                    musicPlaylistsAdapter.notifyDataSetChanged()
                    requireView().findViewById<View>(R.id.progressBar5).visibility = View.GONE
                }
            }
        }
        //create new playlist button click listener
        view.findViewById<View>(R.id.createNewPlaylistButton)
            ?.setOnClickListener(ClickDispatcher(this, 2))
    }
}
