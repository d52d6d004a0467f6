package app.music.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.playlist.rebindOnChange
import app.filemenu.FileOpenClickListener
import app.home.ActionClickListener
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.tabMusic.viewholder.VHMusicPlaylist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The music playlists of the audio tab (app.music.fragments.PlaylistOptionsFragment). A tap opens
 * the playlist (app.home.ActionClickListener kind 1), ⋮ asks to delete it (FileOpenClickListener
 * kind 1).
 */
class MusicPlaylistHolder(@JvmField val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var playlists: ArrayList<ModelPlaylistMusic> = ArrayList()

    fun updateRecordsList(list: ArrayList<ModelPlaylistMusic>?) {
        playlists = list ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = playlists.size

    /**
     * Rows are bound again, reading their counts anew, whenever the playlists' items change; a
     * change while the list's view is stopped reaches it when the list is shown again.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = rebindOnChange(recyclerView, "playlists_items_music")

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val playlist = playlists[position]
        if (holder is VHMusicPlaylist) {
            holder.tvName.text = playlist.name
            // The count is read off the main thread and shown on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(context).mediaDao().getMusicCountInPlaylist(playlist.id) { count ->
                    CoroutineScope(Dispatchers.Main).launch {
                        if (playlists.getOrNull(holder.adapterPosition)?.id == playlist.id) {
                            holder.tvCount.text = "$count audios"
                        }
                    }
                }
            }
            holder.rootView.setOnClickListener(ActionClickListener(1, this, playlist))
            holder.btnMore.setOnClickListener(FileOpenClickListener(this, playlist, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VHMusicPlaylist.getInstance(parent)
    }
}
