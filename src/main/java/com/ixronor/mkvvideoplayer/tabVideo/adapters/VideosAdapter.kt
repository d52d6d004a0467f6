/*
 * Shows a list of ModelVideo rows in a RecyclerView, with multi-select, search highlighting and a
 * green name for the video the database marks as playing. New lists arrive through changeList,
 * which computes the diff on a background coroutine and swaps the contents on the main thread.
 * Selection is kept in a SparseBooleanArray keyed by adapter position and mirrored to an optional
 * BaseSelectConnectorVideo. Binding a row checks on an IO coroutine whether its file still exists,
 * and the first such check also registers at most one observer on the playing-video LiveData,
 * which repaints the old and new playing rows. A tap outside select mode queues the whole list in
 * the database, marks the tapped video as playing and starts CustomPlayerActivity.
 */
package com.ixronor.mkvvideoplayer.tabVideo.adapters

import com.ixronor.mkvvideoplayer.multiselect.DAO
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.keyIterator
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.BaseSelectConnectorVideo
import com.ixronor.mkvvideoplayer.interfaces.ClickListener
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity
import com.ixronor.mkvvideoplayer.tabVideo.VideoBottomSheetFragment
import com.ixronor.mkvvideoplayer.tabVideo.viewholders.VHVideo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context must also be a LifecycleOwner for the playing observer to register, and an
 * AppCompatActivity for onMoreClick, which casts it without a check.
 */
class VideosAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isInSelectMode = false
    private var selectListener: BaseSelectConnectorVideo? = null
    /**
     * Keys are adapter positions. Deselected positions stay in the array as false entries, so
     * size() counts positions ever touched since the last clear, and every lookup must check the
     * value.
     */
    var spareBooleanArray: SparseBooleanArray = SparseBooleanArray()
    var list: ArrayList<ModelVideo> = ArrayList()
    /**
     * Last non-null value seen from the playing-video LiveData, compared with equals to skip
     * repeats.
     */
    var isPlayingItem: ModelVideo? = null
    /**
     * Position of the row last bound as playing, or -1, so that row can be repainted when another
     * video starts playing.
     */
    var lastPlayingIndex = -1
    private var color: Int? = null
    private var query: String? = null
    /**
     * Incremented by every changeList call, so only the newest pending diff is applied.
     */
    private var listGeneration = 0
    /**
     * Read and set only on the main thread, so concurrent binds register at most one observer.
     */
    private var isPlayingObserved = false

    fun setSelectListener(selectListener: BaseSelectConnectorVideo) {
        this.selectListener = selectListener
    }

    fun setQuery(query: String?) {
        this.query = query
    }

    private fun isSelected(position: Int): Boolean {
        return spareBooleanArray.get(position)
    }

    /**
     * The diff reads a copy of the current list on a background thread. The list is only cleared
     * and refilled afterwards, on the main thread, so the callback sees the old contents.
     */
    fun changeList(newList: ArrayList<ModelVideo>) {
        val oldList = ArrayList(list)
        // Two quick calls give generations 1 and 2; when diff 1 finishes later, its check fails
        // and it is dropped.
        val generation = ++listGeneration
        CoroutineScope(Dispatchers.Default).launch {
            val userDiffUtilCallback = VideosDiffUtilCallback(oldList, newList)
            val productDiffResult = DiffUtil.calculateDiff(userDiffUtilCallback)

            // Update UI on Main thread
            withContext(Dispatchers.Main) {
                if (generation != listGeneration) return@withContext
                // Runs before the list is cleared, so removeItem still receives the old items, and
                // no stale position stays selected against the new contents.
                deSelectAll()
                list.clear()
                list.addAll(newList)
                productDiffResult.dispatchUpdatesTo(this@VideosAdapter)
            }
        }
    }

    private fun getFirstSelectedPosition(): Int {
        // SparseBooleanArray iterates keys in ascending order, so the first key holding true is
        // the smallest selected position.
        for (key in spareBooleanArray.keyIterator()) {
            if (spareBooleanArray.get(key)) {
                return key
            }
        }
        return -1
    }

    private fun getLastSelectedPosition(): Int {
        var index = -1
        // Keeps overwriting index, ending with the largest key that holds true.
        for (key in spareBooleanArray.keyIterator()) {
            if (spareBooleanArray.get(key)) {
                index = key
                continue
            }
        }
        return index
    }

    fun select(position: Int) {
        try {
            selectListener?.let {
                // An out-of-range position throws here, before the put, and the catch below
                // swallows it, so the selection stays unchanged.
                it.addItem(list[position])
            }
            spareBooleanArray.put(position, true)
            notifyItemChanged(position)
            startSelectMode()
        } catch (e: Throwable) {

        }
    }

    fun deSelect(position: Int) {
        try {
            selectListener?.let {
                val item = list[position]
                it.removeItem(item)
            }
            spareBooleanArray.put(position, false)
            notifyItemChanged(position)
            // A negative result means no position is still true, so select mode ends and the array
            // is emptied.
            val id = spareBooleanArray.indexOfValue(true)
            if (id < 0) {
                endSelectMode()
            }
        } catch (e: Throwable) {

        }
    }

    fun startSelectMode() {
        isInSelectMode = true
        selectListener?.startSelectMode()
    }

    fun endSelectMode() {
        isInSelectMode = false
        spareBooleanArray.clear()
        selectListener?.endSelectMode()
    }

    fun selectAll() {
        for (i in 0 until list.size) {
            select(i)
        }
    }

    fun selectAbove() {
        // If position 3 is the first selected, positions 0, 1 and 2 get selected; the inner check
        // always passes inside this range.
        val _position = getFirstSelectedPosition()
        if (_position < 0) return
        for (i in 0 until _position) {
            if (i < _position) {
                select(i)
            } else if (i >= _position) break
        }
    }

    fun selectBelow() {
        // With position 5 last selected and 8 items, the loop skips 5 and selects 6 and 7.
        val _position = getLastSelectedPosition()
        if (_position < 0) return
        for (i in _position until list.size) {
            if (i > _position) {
                select(i)
            }
        }
    }

    fun selectInBetween() {
        // This size includes false entries, so the first and last checks below still decide
        // whether anything is selected.
        if (spareBooleanArray.size() < 2) return
        val firstSelectedPosition = getFirstSelectedPosition()
        val lastSelectedPosition = getLastSelectedPosition()
        if (firstSelectedPosition < 0 || lastSelectedPosition < 0) return
        if (firstSelectedPosition > lastSelectedPosition) return
        try {
            // With 2 and 6 selected, positions 2 to 6 are all selected, including both ends.
            for (i in firstSelectedPosition..lastSelectedPosition) {
                select(i)
            }
        } catch (_: Throwable) {
        }
    }

    fun deSelectAll() {
        // When the last true entry is cleared, deSelect calls endSelectMode, which empties the
        // array, and the iteration stops.
        for (key in spareBooleanArray.keyIterator()) {
            deSelect(key)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        item.path?.let {
            // Runs on every bind of a row with a path, so the file check is repeated each time the
            // row scrolls back into view.
            CoroutineScope(Dispatchers.IO).launch {
                // drop videos whose file no longer exists
                if (!File(it).exists()) {
                    val db = NixonDatabase.getInstance(context)
                    val dao = db.DAO
                    // Only the database entry is removed; this list keeps the item until
                    // changeList is called.
                    dao.deleteVideo(item, null)
                }
                CoroutineScope(Dispatchers.IO).launch {
                    val db = NixonDatabase.getInstance(context)
                    val dao = db.DAO
                    val isPlayingLD = dao.getIsPlayingVideo()
                    withContext(Dispatchers.Main) {
                        // Every bind still fetches the LiveData, but only the first to reach this
                        // point observes it.
                        if (isPlayingObserved) return@withContext
                        isPlayingObserved = true
                        try {
                            isPlayingLD?.observe(context as LifecycleOwner) {
                                if (it == null) return@observe
                                // Skips repeated emissions, so rows are repainted only when the
                                // playing video changes.
                                if (it == isPlayingItem) return@observe
                                this@VideosAdapter.isPlayingItem = it
                                // A playing video absent from this list gives -1, and only the
                                // previous row is repainted.
                                val itemIndex = list.indexOf(it)
                                // notify last item
                                if (lastPlayingIndex > -1 && lastPlayingIndex < list.size) {
                                    notifyItemChanged(lastPlayingIndex)
                                }
                                // notify current playing item
                                if (itemIndex > -1 && itemIndex < list.size) {
                                    notifyItemChanged(itemIndex)
                                }
                            }
                        } catch (_: Throwable) {
                        }
                    }
                }
            }
        }
        if (holder is VHVideo) {
            if (color == null) {
                // The text colour of the first row ever bound is reused for rows that are not
                // playing. Dark gray is used until then.
                color = holder.tvName.currentTextColor
            }
            // Rows are matched by path, not object equality; a match also records this position
            // for the observer to repaint later.
            if (isPlayingItem?.path?.equals(item.path) == true) {
                holder.tvName.setTextColor(Color.parseColor("#00D500"))
                lastPlayingIndex = position
            } else {
                holder.tvName.setTextColor(color ?: Color.DKGRAY)
            }
            if (isSelected(position))
                holder.vSelected.visibility = View.VISIBLE
            else
                holder.vSelected.visibility = View.GONE
            holder.tvName.text = item.name
            // The stored value is multiplied by 1000 before being formatted as day-month-year.
            holder.tvDate.text = item.dateAdded?.let { NixonUtils.getDate(it * 1000, "dd-MM-yyyy") }
            holder.tvDuration.text = item.duration?.let { NixonUtils.formatMillis(it) }
            holder.tvFolder.text = item.folderName
            NixonUtils.loadGlideWithVideoLogo(holder.ivLogo!!, item.path)
            val currentHeight = item.height
            val currentSize = item.size
            holder.tvWidthSize.text = "${currentHeight}p | ${currentSize?.let { NixonUtils.convertToStringRepresentation(it) }}"
            NixonUtils.setHighlightedQuery(holder.tvName, holder.tvFolder, item.name, item.folderName, query)
            holder.tvNewLabel.visibility = if (item.isNew) View.VISIBLE else View.GONE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VHVideo.getInstance(parent).setOnClickListener(
            object : ClickListener {
                override fun onClick(position: Int, v: View) {
                    // The check on true entries keeps a tap on a row from toggling selection once
                    // none is selected, even if the flag were still set.
                    if (isInSelectMode && spareBooleanArray.indexOfValue(true) > -1) {
                        if (isSelected(position)) {
                            deSelect(position)
                        } else select(position)
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val db = NixonDatabase.getInstance(context)
                                val dao = db.DAO
                                // The whole current list becomes the queue before the tapped item
                                // is marked playing, so the player can find it.
                                dao.addVideoQueue(list)
                                val videoItem = list[position]
                                dao.setPlaying(videoItem)
                                withContext(Dispatchers.Main) {
                                    context.startActivity(
                                        Intent(
                                            context, CustomPlayerActivity::class.java
                                        )
                                    )
                                    // Sent after the player activity is started; any exception
                                    // from the database or launch is swallowed, so a failed tap
                                    // does nothing.
                                    context.sendBroadcast(Intent("1"))
                                }

                            } catch (_: Exception) {

                            }
                        }
                    }
                }

                override fun onLongClick(position: Int, v: View) {
                    // Both branches select the row, so a long press on an already selected row
                    // never deselects it.
                    if (!isInSelectMode) {
                        startSelectMode()
                        select(position)
                    } else select(position)
                }

                override fun onMoreClick(position: Int, v: View) {
                    // The bottom sheet is blocked during multi-select; a toast is shown instead.
                    if (isInSelectMode) {
                        NixonUtils.showToast(
                            context, R.string.in_mulit_select
                        )
                        return
                    }
                    // The fragment receives the item at this position from the current list.
                    VideoBottomSheetFragment(list[position]).show(
                        (context as AppCompatActivity).supportFragmentManager, ""
                    )
                }
            }
        )
    }
}
