package app.playlist

import android.content.Context
import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelVideo
import app.multiselect.VideoSelectConnector
import app.player.VideoOptionsSheet
import app.viewholders.VideoViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import util.SparseKeyIterator

class VideosAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var selectionListener: VideoSelectConnector? = null

    @JvmField val videos = ArrayList<ModelVideo>()
    @JvmField val selectedPositions = SparseBooleanArray()
    var hasSelection: Boolean = false

var filterText: String? = null

    // --- HIGHLIGHTING PROPERTIES ---
    private var highlightedVideo: ModelVideo? = null
    private var highlightedPosition: Int = -1
    private var defaultTextColor: Int? = null
    private var highlightObserved = false

// Run comparison on the main thread
    fun changeList(newList: ArrayList<ModelVideo>) {
        val oldList = videos
    
        // oldList is the same ArrayList as videos, so the diff must finish before videos is
        // cleared; it does, because both run on the main thread, one list change after another.
        CoroutineScope(Dispatchers.Main).launch {
    
            val diffCallback = VideoDiffCallback(oldList, newList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
    
            // Update UI on Main Thread
                // Clear selection state BEFORE updating the list data.
                clearSelection() 

                videos.clear()
                videos.addAll(newList)
                diffResult.dispatchUpdatesTo(this@VideosAdapter)
        }
    }

    // Removes the last selected entry with the same id
    fun deselectItem(position: Int) {
        try {
            selectionListener?.apply {
                val video = videos[position]
                // Only the last entry with this id is removed; selectItem never adds a second
                // entry with the same id.
                val index = selectedVideos.indexOfLast { it.id == video.id }
                if (index != -1) {
                    selectedVideos.removeAt(index)
                }
                countText?.text = selectedVideos.size.toString()
            }
            selectedPositions.put(position, false)
            notifyItemChanged(position)

            // Once no position is still marked selected, the whole selection state is reset and
            // the callback is told.
            if (selectedPositions.indexOfValue(true) < 0) {
                hasSelection = false
                selectedPositions.clear()
                selectionListener?.clearSelection()
            }
        } catch (e: Throwable) {
        }
    }

    fun clearSelection() {
        val keys = SparseKeyIterator(selectedPositions)
        while (keys.hasNext()) {
            val position = keys.next()
            deselectItem(position)
        }
    }

    fun selectItem(position: Int) {
        try {
            selectionListener?.apply {
                val video = videos[position]
                // Ids are kept unique, so repeated long-presses on one row count it only once.
                if (!selectedVideos.any { it.id == video.id }) {
                    selectedVideos.add(video)
                }
                countText?.text = selectedVideos.size.toString()
            }
            selectedPositions.put(position, true)
            notifyItemChanged(position)
            hasSelection = true
            selectionListener?.container?.visibility = View.VISIBLE
        } catch (e: Throwable) {
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = videos[position]

        // CHECK IF FILE EXISTS, IF NOT REMOVE FROM DB
        val path = item.path
        if (path != null) {
            // Each bind checks off the main thread whether the file still exists, and removes the
            // record from the database if it does not.
            val observeHighlight = !highlightObserved
            highlightObserved = true
            CoroutineScope(Dispatchers.IO).launch {
                if (!File(path).exists()) {
                    NixonDatabase.getInstance(context).mediaDao().deleteVideo(item, null)
                }
                // Highlight observation is started once, from the first bind, after the existence check.
                if (observeHighlight) CoroutineScope(Dispatchers.IO).launch { grabHighlight() }
            }

        }

        if (holder is VideoViewHolder) {

            // 1. Cache the default color from the first bound holder
            if (defaultTextColor == null) {
                // The colour of the first bound holder, freshly inflated and not yet coloured,
                // stands in as the default.
                defaultTextColor = holder.name.currentTextColor
            }

            // 2. Apply Highlight Logic
            if (highlightedVideo?.path?.equals(item.path) == true) {
                holder.name.setTextColor(Color.parseColor("#00D500")) 
                highlightedPosition = position
            } else {
                holder.name.setTextColor(defaultTextColor ?: Color.DKGRAY) 
            }

            // --- NORMAL ADAPTER LOGIC ---
            if (selectedPositions.get(position)) {
                holder.selectedIcon.visibility = View.VISIBLE
            } else {
                holder.selectedIcon.visibility = View.GONE
            }

            holder.name.text = item.name
            // dateAdded is in seconds and is turned into milliseconds for formatting, e.g. 60
            // becomes 60000.
            holder.date.text = item.dateAdded?.toLong()?.let { it * 1000 }?.let { MediaUtils.formatDate(it) }
            holder.duration.text = item.duration?.toLong()?.let { MediaUtils.formatDuration(it) }
            holder.folder.text = item.folderName

            Glide.with(holder.thumbnail)
                .load(item.path)
                .placeholder(R.drawable.dark_image_item_bg)
                .into(holder.thumbnail)

            // Shows the height and the formatted size, e.g. "1080p | " followed by the size.
            holder.size.text = "${item.height}p | ${item.size?.toLong()?.let { MediaUtils.formatFileSize(it) }}"

            MediaUtils.highlightMatch(holder.name, holder.folder, item.name, item.folderName, filterText)

            holder.newBadge.visibility = if (item.isNew) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_video, parent, false)
        val viewHolder = VideoViewHolder(view)
        viewHolder.itemView.setOnClickListener { v ->
            if (hasSelection) {
                val currentPosition = viewHolder.adapterPosition
                if (selectedPositions[currentPosition]) {
                    deselectItem(currentPosition)
                } else {
                    selectItem(currentPosition)
                }
            } else {
                // Queues this list, marks the tapped video as playing and opens the player, which
                // plays the video the database marks as playing.
                val position = viewHolder.adapterPosition
                CoroutineScope(Dispatchers.IO).launch { DeleteVideoAction(this@VideosAdapter, position).run() }
            }
        }

        viewHolder.menuButton.setOnClickListener {
            val model = videos[viewHolder.adapterPosition]
            if (model != null) {
                // The options sheet (play, add to playlist, share, rename, delete, ...) of this video.
                VideoOptionsSheet(model).show((context as AppCompatActivity).supportFragmentManager, "")
            }
        }

        viewHolder.itemView.setOnLongClickListener {
            // A long-press selects the row, which turns on selection mode.
            selectItem(viewHolder.adapterPosition)
            true
        }

        return viewHolder
    }

    /** ui.ItemClickListener's row-tap case holds the adapter in this. */
    class ClickListener(@JvmField val adapter: VideosAdapter)

    /** The names ui.ItemClickListener uses for the selection state and the row actions. */
    val selectionMode: Boolean
        get() = hasSelection
    val selectedItems: SparseBooleanArray
        get() = selectedPositions

    fun addSelection(position: Int) = selectItem(position)

    fun removeSelection(position: Int) = deselectItem(position)

    /** Queues this list and plays the video at position (see DeleteVideoAction). */
    suspend fun openVideo(position: Int) = DeleteVideoAction(this, position).run()

    private suspend fun grabHighlight() {
        val flow = NixonDatabase.getInstance(context).mediaDao().getFavouriteMusicFlow()
        withContext(
            Dispatchers.Main
        ) {
            try {
                // The cast requires the context to be a LifecycleOwner; if it fails, the error is
                // swallowed and no highlight is shown.
                flow?.observe((context as LifecycleOwner)) { media ->
                    if (media != null) {
                        if (media != highlightedVideo) {
                            highlightedVideo = media

                            // indexOf relies on ModelVideo equality, and -1 means the media is not
                            // in this list.
                            val newIndex = videos.indexOf(media)

                            // Refreshes the previously highlighted row so it returns to the normal
                            // colour.
                            if (highlightedPosition > -1 && highlightedPosition < videos.size) {
                                notifyItemChanged(highlightedPosition)
                            }

                            if (newIndex > -1 && newIndex < videos.size) {
                                notifyItemChanged(newIndex)
                            }
                        }
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
    }
}
