package app.playlistdialog

import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickHandler2
import app.ui.listeners.ItemViewHolder
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists every music playlist with a checkbox showing whether musicId is already in it. Ticking a
 * box inserts a playlist item on the IO dispatcher (PlaylistInsertCoroutine), and unticking it
 * deletes that item (PlaylistPositionCoroutine).
 */
class MusicDetailsDialog(@JvmField val musicId: Int, val modelMusic: ModelMusic) : DialogFragment() {

    /** The playlist items of every music, read once when the view is created. */
    var playlistsItems: List<ModelPlaylistItemsMusic>? = null

    val playlistAdapter = PlaylistsAdapter()

    /**
     * Returns true only if one item matches both ids. Items with a null id never match, and an
     * empty or not yet loaded list gives false.
     */
    fun shouldCheck(playlistId: Int): Boolean {
        val items = playlistsItems ?: return false
        for (item in items) {
            if (item.playlistId != null && item.playlistId == playlistId) {
                if (item.musicId != null && item.musicId == musicId) {
                    return true
                }
            }
        }
        return false
    }

    fun checkChanged(checked: Boolean, playlistId: Int) {
        if (checked) {
            val itemMusic = ModelPlaylistItemsMusic(0, musicId, playlistId)
            CoroutineScope(Dispatchers.IO).launch(block = PlaylistInsertCoroutine(this, itemMusic, null) as suspend CoroutineScope.() -> Unit)
        } else {
            CoroutineScope(Dispatchers.IO).launch(block = PlaylistPositionCoroutine(this, playlistId, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_playlist_select_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = "Playlists\n${modelMusic.name}"
        val span = SpannableString(title)
        // Only the "Playlists" heading (9 characters) is drawn at twice the size.
        span.setSpan(RelativeSizeSpan(2f), 0, "Playlists".length, 0)
        view.findViewById<TextView>(R.id.playlist_select_label)?.text = span

        val recyclerView = view.findViewById<RecyclerView>(R.id.playlist_selector_recyclerview)
        recyclerView?.adapter = playlistAdapter

        // The items are loaded before switching to Main, so rows bound by the observer find them.
        CoroutineScope(Dispatchers.IO).launch {
            val context = context ?: return@launch
            val dao = NixonDatabase.getInstance(context).mediaDao()
            val musicPlaylists = dao.getMusicPlaylists()
            playlistsItems = dao.getPlaylistItemsMusic()
            withContext(Dispatchers.Main) {
                // LiveData must be observed on the main thread; viewLifecycleOwner stops the
                // updates once the view is destroyed.
                musicPlaylists.observe(viewLifecycleOwner) { playlists ->
                    playlistAdapter.setList(playlists)
                }
            }
        }

        // Dismisses this dialog and opens the create-playlist dialog.
        view.findViewById<View>(R.id.playlist_select_okay)?.setOnClickListener(ClickHandler2(this, 4))
    }

    /** One row per music playlist: its name and a checkbox. */
    inner class PlaylistsAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        private var playlists: List<ModelPlaylistMusic> = emptyList()

        fun setList(list: List<ModelPlaylistMusic>?) {
            playlists = list ?: emptyList()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = playlists.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playlist, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val playlist = playlists[position]
            holder.titleView.text = playlist.name
            // The listener is cleared before setting the state, so binding does not report a
            // change.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = shouldCheck(playlist.id)
            holder.checkBox.setOnCheckedChangeListener { _, checked ->
                checkChanged(checked, playlist.id)
            }
        }
    }
}
