package app.playlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.filemenu.ActionClickListener
import app.filemenu.FileOpenClickListener
import app.holders.VideoCountHolder
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The video playlists of the playlists tab (app.ui.video.VideoPlaylistsFragment). context and playlists
 * are set by the fragment before the list is shown. A tap opens the playlist
 * (FileOpenClickListener), ⋮ asks to delete it (app.filemenu.ActionClickListener).
 */
class PlaylistAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var playlists: ArrayList<ModelPlaylistVideo>

    override fun getItemCount(): Int = playlists.size

    /**
     * Rows are bound again, reading their counts anew, whenever the playlists' items change; a
     * change while the list's view is stopped reaches it when the list is shown again.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = rebindOnChange(recyclerView, "playlists_items_video")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val playlist = playlists[position]
        if (holder is VideoCountHolder) {
            holder.titleView.text = playlist.name
            // The count is read off the main thread; VideoCountCallback shows it on the main thread.
            val callback = VideoCountCallback(holder)
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(context).mediaDao().getVideoCountInPlaylist(playlist.id) { count ->
                    holder.itemView.post {
                        if (playlists.getOrNull(holder.bindingAdapterPosition)?.id == playlist.id) callback.onCountUpdated(count)
                    }
                }
            }
            holder.containerView.setOnClickListener(FileOpenClickListener(this, playlist, 2))
            holder.moreButton.setOnClickListener(ActionClickListener(3, this, playlist))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoCountHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_video, parent, false))
    }
}

/** Binds the adapter's rows again whenever the table changes, for as long as the list's view lives. */
fun RecyclerView.Adapter<*>.rebindOnChange(recyclerView: RecyclerView, table: String) {
    val owner = recyclerView.findViewTreeLifecycleOwner() ?: return
    NixonDatabase.getInstance(recyclerView.context).invalidationTracker
        .createLiveData(arrayOf(table), false) { Unit }
        .observe(owner) { notifyDataSetChanged() }
}
