/*
 * Backs a RecyclerView of songs with a multi-select mode that mirrors chosen rows into a
 * MusicSelectConnector. updateList diffs the old and new lists and dispatches granular changes.
 * selectItem and deselectItem flip selectedItems by position, keep the connector's selectedSongs
 * unique by id, and show or hide its bar. Binding fills each ItemViewHolder from the song's fields
 * and hands a missing song file to the media DAO on an IO coroutine.
 */
package app.music.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.filemenu.ActionClickListener
import app.multiselect.MusicSelectConnector
import app.music.holders.ItemViewHolder
import app.music.holders.MusicLongClickListener
import com.bumptech.glide.Glide
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import ui.ItemClickListener

class MusicsAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed unchanged to highlightMatch on every bind, so a new value reaches only rows bound
     * afterwards.
     */
    var query: String? = null
    @JvmField val songs = ArrayList<ModelMusic>()

    fun updateList(newList: ArrayList<ModelMusic>) {
        // The diff must be computed before clear(), because the callback holds this same songs
        // list; clearing first would diff the new list against itself.
        val diffCallback = SongDiffCallback(songs, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        songs.clear()
        songs.addAll(newList)
        diffResult.dispatchUpdatesTo(this@MusicsAdapter)
    }

    private val itemStates = SparseBooleanArray()
    @JvmField val selectedItems = SparseBooleanArray()
    @JvmField var selectionBar: MusicSelectConnector? = null
    var inSelectionMode = false

    /**
     * There are two guarded stages. If the first throws, for instance on an out-of-range position,
     * the method returns before selectedItems is touched.
     */
    fun deselectItem(position: Int) {
        try {
            selectionBar?.let { selectionBar ->
                val selectedSongs = selectionBar.selectedSongs
                val newSong = songs[position]

                // indexOfLast removes a single entry even if the id appears more than once;
                // selectItem itself adds no duplicates.
                val index = selectedSongs
                    .indexOfLast { it.id == newSong.id }

                if (index != -1) {
                    selectedSongs.removeAt(index)
                }

                selectionBar.counterView?.text = selectedSongs.size.toString()
            }
        } catch (e: Throwable) {
            return
        }

        try {
            selectedItems.put(position, false)
            notifyItemChanged(position)
            // indexOfValue(true) is negative once no position is still true. For example, with
            // only position 3 selected, deselecting 3 leaves {3=false}, so selection mode ends,
            // the connector list is emptied and its bar is hidden.
            if (selectedItems.indexOfValue(true) < 0) {
                inSelectionMode = false
                selectedItems.clear()
                selectionBar?.run {
                    selectedSongs.clear()
                    counterView?.text = selectedSongs.size.toString()
                    rootView?.visibility = View.GONE
                }
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Without a connector the row is still marked and selection mode starts. An exception from
     * songs[position] silently stops every step after it.
     */
    fun selectItem(position: Int) {
        try {
            selectionBar?.let { selectionBar ->
                val selectedSongs = selectionBar.selectedSongs
                val newSong = songs[position]

                if (selectedSongs.none { it.id == newSong.id }) {
                    selectedSongs += newSong
                }
                selectionBar.counterView?.text = selectedSongs.size.toString()
            }
            selectedItems.put(position, true)
            notifyItemChanged(position)
            inSelectionMode = true
            selectionBar?.rootView?.visibility = View.VISIBLE
        } catch (e: Throwable) {

        }

    }

    override fun getItemCount(): Int {
        return songs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val song = songs[position]
        song.path?.let { value ->
            CoroutineScope(Dispatchers.IO).launch {
                val file = File(value)
                // The song's file is missing on disk
                if (!file.exists()) {
                    val mediaDao =
                        NixonDatabase.getInstance(context!!).mediaDao
                    mediaDao.insertMusicWithCallback(song, null)
                }
            }
        }

        if (holder is ItemViewHolder) {
            // Both branches set the icon, so a recycled holder does not keep another row's
            // selection state. SparseBooleanArray.get returns false for positions never stored.
            if (selectedItems.get(position)) {
                holder.selectionIcon.visibility = View.VISIBLE
            } else {
                holder.selectionIcon.visibility = View.GONE
            }
            song.name.let {
                holder.titleView.text = it
            }

            song.dateAdded.let {
                // dateAdded is converted to Long before the multiply, so 3,000,000 becomes
                // 3,000,000,000 without Int overflow. A null value sets null text, which empties
                // the view.
                holder.dateView.text = it?.let { date -> MediaUtils.formatDate(date.toLong() * 1000) }
            }

            song.duration.let {
                holder.durationView.text = it?.let { duration -> MediaUtils.formatDuration(duration.toLong()) }
            }

            song.folderName.let {
                holder.folderView.text = it
            }

            song.albumArt.let {
                Glide.with(holder.albumArtView).load(it)
                    .placeholder(R.drawable.disc_icon)
                    .into(holder.albumArtView)
            }

            song.size.let {
                holder.sizeView.text = it?.let { size -> MediaUtils.formatFileSize(size.toLong()) }
            }

            if (holder is ItemViewHolder) {
                // Both branches set the background, so a recycled row drops the playing background
                // when it is bound to another song.
                if (song.isPlaying) {
                    holder.rowView.setBackgroundResource(R.drawable.playing_drawable)
                } else {
                    holder.rowView.setBackgroundResource(R.drawable.song_item_drawable)
                }
            }

            // This runs last, after the title and folder texts are set, so those setText calls
            // cannot overwrite what it applies.
            MediaUtils.highlightMatch(
                holder.titleView,
                holder.folderView,
                song.name,
                song.folderName,
                query
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.song_item, parent, false)
        )
        holder.rowView.run {
            setOnClickListener(ActionClickListener(holder, this@MusicsAdapter))
            setOnLongClickListener(MusicLongClickListener(holder, this@MusicsAdapter))
        }
        holder.menuButton.run {
            setOnClickListener(ItemClickListener(2, SelectionClickHolder(this@MusicsAdapter), holder))
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The default implementation delegates to the two-argument bind, so payload updates rebind
        // the whole row.
        super.onBindViewHolder(holder, position, payloads)
    }

    /** The ⋮ button of a row: ui.ItemClickListener kind 2 opens MusicOptionsSheet for the row's song. */
    class SelectionClickHolder(@JvmField val adapter: MusicsAdapter)

}
