package app.music.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.multiselect.VideoSelectionListener
import app.selection.PlaylistSelectionListener
import app.ui.listeners.ItemViewHolder
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import ui.ItemClickListener

/**
 * The music playlists of the multi-select playlists dialog (app.multiselect.MusicPlaylistsDialog),
 * the music twin of app.playlist.PlaylistAdapter. A tap on a row hands the playlist to
 * selectionListener (add to or remove from it, by isSelected) and closes the dialog
 * (ui.ItemClickListener kind 1).
 */
class MusicPlaylistAdapter(
    val checkListener: PlaylistSelectionListener?,
    var dialog: DialogFragment?,
    var selectionListener: VideoSelectionListener?,
    val isSelected: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var playlists: ArrayList<ModelPlaylistMusic> = ArrayList()

    fun updateList(list: List<ModelPlaylistMusic>?) {
        playlists = if (list != null) ArrayList(list) else ArrayList()
    }

    override fun getItemCount(): Int = playlists.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val playlist = playlists[position]
        itemViewHolder.titleView.text = playlist.name
        val listener = checkListener
        if (listener != null) {
            itemViewHolder.checkBox.setOnCheckedChangeListener(null)
            itemViewHolder.checkBox.isChecked = listener.isInPlaylist(playlist.id)
            itemViewHolder.checkBox.setOnCheckedChangeListener { _, checked ->
                listener.onPlaylistToggled(playlist.id, checked)
            }
        } else {
            itemViewHolder.checkBox.visibility = View.GONE
            itemViewHolder.container.setOnClickListener(ItemClickListener(1, this, playlist))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Same row layout as app.playlist.PlaylistAdapter.
        val view = LayoutInflater.from(parent.context).inflate(2131558556, parent, false)
        return ItemViewHolder(view)
    }
}
