/*
 * Lets the user add one video to playlists or remove it from them, shown as a checklist.
 * onViewCreated reads the playlists (as LiveData) and all playlist-item rows on an IO coroutine,
 * then observes the playlists on the main thread through EventRouter. The playlists field is the
 * in-memory copy of those rows: isInPlaylist answers from it, and onPlaylistToggled changes it at
 * once and writes the same change to the database on its own IO coroutine. Both methods are the
 * listener handed to playlistAdapter.
 */
package app.dialogs

import app.playlist.PlaylistAdapter
import app.callbacks.EventRouter
import app.listeners.ClickHandler
import app.selection.PlaylistSelectionListener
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
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo
import com.ixronor.mkvvideoplayer.models.ModelVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The empty constructor is what the system uses to recreate a fragment; the values then come from
 * the saved arguments.
 */
class PlaylistsDialogVideo() : DialogFragment(), PlaylistSelectionListener {

    /** Both go into the arguments, so a dialog that the system makes anew shows the same video. */
    constructor(videoId: Int, modelVideo: ModelVideo) : this() {
        arguments = Bundle().apply {
            putInt("videoId", videoId)
            putSerializable("modelVideo", modelVideo)
        }
    }

    /**
     * Read lazily from the arguments; requireArguments throws if the dialog was made without them.
     */
    val videoId by lazy { requireArguments().getInt("videoId") }
    private val modelVideo by lazy { requireArguments().getSerializable("modelVideo") as ModelVideo }

    val playlistAdapter = PlaylistAdapter(this, null, null, false)

    /**
     * Holds rows for every video, so each check also compares videoId; null until the load in
     * onViewCreated ends.
     */
    private var playlists: List<ModelPlaylistItemsVideo>? = null

    override fun onPlaylistToggled(playlistId: Int, isPlaylistChecked: Boolean) {
        val appContext = requireContext().applicationContext
        if (isPlaylistChecked) {
            val playlistItem = ModelPlaylistItemsVideo(0, videoId,playlistId)
            // orEmpty lets a toggle made before the load still be recorded; a new list replaces
            // the old one.
            playlists = playlists.orEmpty() + playlistItem
            // The application context is taken while attached, since requireContext() throws if the
            // fragment has been detached by the time this coroutine runs.
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(appContext).mediaDao().insertPlaylistItem(playlistItem)
            }
        } else {
            // Removes every row for this video and playlist, duplicates included; a list not yet
            // loaded stays null.
            playlists = playlists?.filterNot { it.playlistId == playlistId && it.videoId == videoId }
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(appContext).mediaDao().deletePlaylistItem(videoId, playlistId)
            }
        }
    }

    override fun isInPlaylist(playlistId: Int): Boolean {
        // Returns on the first row matching both ids, so a duplicate row changes nothing.
        for (playlist in playlists!!) {
            if (playlist.playlistId == playlistId && playlist.videoId == videoId) {
                return true
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.layout_playlist_select_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val str = "Playlists\n${this.modelVideo.name}"
        val span = SpannableString(str)
        // "Playlists" is 9 characters, so only the heading is drawn at double size and the video
        // name after the newline keeps normal size.
        span.setSpan(RelativeSizeSpan(2f), 0, 9, 0)
        view.findViewById<TextView>(R.id.playlist_select_label).text = span

        val playlistSelectionRv = view.findViewById<RecyclerView>(R.id.playlist_selector_recyclerview)
        playlistSelectionRv?.adapter = playlistAdapter

        // The load ends with the view, so a dialog closed or made anew meanwhile observes nothing.
        val appContext = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Fetch playlists and playlist items
            val playlistsLiveData = NixonDatabase.getInstance(appContext).mediaDao().getAllVideoPlaylists()
            // Read once here; each toggle afterwards updates it.
            playlists = NixonDatabase.getInstance(appContext).mediaDao().getAllPlaylistItems()

            // LiveData.observe must be called on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                // Observe playlistsLiveData
                val observer = EventRouter(this@PlaylistsDialogVideo, 12)
                // Tied to the view's lifecycle, so updates stop once the view is destroyed.
                playlistsLiveData.observe(viewLifecycleOwner, observer)
            }

        }
        // The okay button is handled by ClickHandler with code 11.
        view.findViewById<View>(R.id.playlist_select_okay)?.setOnClickListener(
            ClickHandler(this, 11))
    }
}
