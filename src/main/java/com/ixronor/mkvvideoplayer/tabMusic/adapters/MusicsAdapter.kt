/*
 * Adapter for a RecyclerView of music entries that shows each entry's details, plays a tapped song
 * and supports multi-selection. onCreateViewHolder wires each row's clicks: in select mode a tap
 * toggles selection; otherwise the whole list is stored as the play queue, the tapped song is
 * marked playing and MusicService is started. Selection lives in spareBooleanArray, keyed by
 * adapter position, and is mirrored to selectListener through addItem/removeItem and its start and
 * end select mode calls. Binding also deletes the database record of any entry whose file path no
 * longer exists.
 */
package com.ixronor.mkvvideoplayer.tabMusic.adapters

import android.content.Context
import android.content.Intent
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.keyIterator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.BaseSelectConnectorMusic
import com.ixronor.mkvvideoplayer.interfaces.ClickListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.multiselect.MusicSelectConnector
import com.ixronor.mkvvideoplayer.services.MusicService
import app.music.menu.MusicOptionsSheet as MusicBottomSheetFragment
import app.music.adapters.SongDiffCallback as MusicDiffUtilCallback
import com.ixronor.mkvvideoplayer.tabMusic.viewholder.VHMusic
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onMoreClick casts context to AppCompatActivity, so the adapter must be built with an activity
 * context for the options sheet to open.
 */
class MusicsAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row data. Selection keys are positions in this list, not items, so they refer to whatever
     * sits at that index.
     */
    var list: ArrayList<ModelMusic> = ArrayList()

    /**
     * Used only by setOnly, where it ends up holding a single position set to true.
     */
    private val sparseArray = SparseBooleanArray()
    /**
     * Passed to setHighlightedQuery on each bind so the matching text in the name and folder views
     * is highlighted.
     */
    var query: String? = null

    var isInSelectMode = false
    /**
     * Maps adapter position to selected state. Deselected positions stay as false entries, which
     * is why the code tests indexOfValue(true) rather than size.
     */
    private val spareBooleanArray = SparseBooleanArray()
    var selectListener: BaseSelectConnectorMusic? = null

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val model: ModelMusic = list[position]

        // Check if the music file exists for the given path
        model.path?.let { musicPath ->
            CoroutineScope(Dispatchers.IO).launch {
                val file = File(musicPath)
                if (!file.exists()) {
                    // If file doesn't exist, remove it from the database
                    NixonDatabase.getInstance(context).getDAO().deleteMusic(model)
                }
            }
        }

        // Only VHMusic holders are filled in; any other holder type is left as it is.
        if (holder is VHMusic) {
            if (isSelected(position)) {
                holder.vSelected.visibility = View.VISIBLE
            } else {
                holder.vSelected.visibility = View.GONE
            }
            holder.tvName.text = model.name
            // dateAdded is multiplied by 1000 before formatting, e.g. 1700000000 becomes
            // 1700000000000.
            holder.tvDate.text = model.dateAdded?.let { NixonUtils.getDate(it * 1000, "dd-MM-yyyy") }
            holder.tvDuration.text = model.duration?.let { NixonUtils.formatMillis(it) }
            holder.tvFolder.text = model.folderName
            NixonUtils.loadGlideWithAudioLogo(holder.ivLogo!!, model.albumArt)
            holder.size.text = model.size?.let { NixonUtils.convertToStringRepresentation(it) }
            // The row background follows model.isPlaying: highlight when playing, ripple_videos
            // otherwise.
            setIfPlayingOrNot(holder, model)
            NixonUtils.setHighlightedQuery(
                holder.tvName,
                holder.tvFolder,
                model.name,
                model.folderName,
                query
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Delegates to super, which ignores the payloads and calls the full onBindViewHolder
        // above.
        super.onBindViewHolder(holder, position, payloads)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VHMusic.getInstance(parent).setOnClickListener(object : ClickListener {
            override fun onClick(position: Int, v: View) {
                NixonUtils.log("Music item clicked")
                // A tap toggles selection only when select mode is on and at least one position is
                // still true; otherwise it falls through to playback.
                if (isInSelectMode && spareBooleanArray.indexOfValue(true) > -1) {
                        if (isSelected(position)) {
                            deSelect(position)
                        } else {
                            select(position)
                        }

                } else {
                    // A snapshot is taken on the main thread, so queue[position] reads from the
                    // same contents the user tapped even if list is replaced before the coroutine
                    // runs.
                    val queue = ArrayList(list)
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val db = NixonDatabase.getInstance(context).getDAO()
                            // Order matters: the queue is stored first, then the tapped song is
                            // marked playing, an Intent with action "6" is broadcast, and the
                            // service starts last on the main thread.
                            db.addMusicQueue(queue)
                            val song = queue[position]
                            db.setPlaying(song)
                            context.sendBroadcast(Intent("6"))

                            withContext(Dispatchers.Main) {
                                context.startService(Intent(context,
                                    MusicService::class.java))
                            }
                        }
                        catch (e:Exception){
                            // Any failure in the database calls or the service start is only
                            // logged; nothing is played and nothing is reported to the user.
                            NixonUtils.log("Music playback failed: ${e.message}")
                        }
                    }

                }
            }

            override fun onLongClick(position: Int, v: View) {
                // A long press enters select mode if needed and always adds the pressed row; it
                // never deselects.
                if (!isInSelectMode) {
                    startSelectMode()
                    select(position)
                } else {

                    select(position)
                }
            }

            override fun onMoreClick(position: Int, v: View) {
                val model = list[position]
                val musicBottomSheetFragment = MusicBottomSheetFragment(model)
                musicBottomSheetFragment.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    ""
                )
            }

        })
    }

    fun changeList(newList: ArrayList<ModelMusic>) {
        // The diff is computed while list still holds the old rows; clearing list first would make
        // the callback compare against the new contents.
        val diffCallback = MusicDiffUtilCallback(list, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // Apply the changes to your adapter's data list
        list.clear()
        list.addAll(newList)

        diffResult.dispatchUpdatesTo(this)
    }

    fun setSelectListener(musicSelectConnector: MusicSelectConnector) {
        this.selectListener = musicSelectConnector
    }

    /**
     * Tells the listener, marks the position, redraws the row and calls startSelectMode again on
     * each call. Any exception, such as an out-of-range position, is swallowed.
     */
    fun select(position: Int) {
        try {
            if (selectListener != null) {
                val item: ModelMusic = list[position]
                (selectListener as BaseSelectConnectorMusic).addItem(item)
            }
            spareBooleanArray.put(position, true)
            notifyItemChanged(position)
            startSelectMode()
        } catch (ignored: Throwable) {

        }
    }

    /**
     * Keys iterate in ascending order, so the last true key wins, e.g. {2:true, 5:false, 7:true}
     * returns 7. Returns -1 when nothing is selected.
     */
    private fun getLastSelectedPosition(): Int {
        var lastSelected = -1
        val iterator = spareBooleanArray.keyIterator()
        while (iterator.hasNext()) {
            val itemChecked = iterator.nextInt()
            if (spareBooleanArray.get(itemChecked)) {
                lastSelected = itemChecked
            }
        }
        return lastSelected
    }

    /**
     * Returns the lowest true key, e.g. 2 for {2:true, 5:false, 7:true}, or -1 if none.
     */
    private fun getFirstSelectedPosition(): Int {
        val iterator = spareBooleanArray.keyIterator()
        while (iterator.hasNext()) {
            val itemChecked = iterator.nextInt()
            if (spareBooleanArray.get(itemChecked)) {
                return itemChecked
            }
        }
        return -1
    }

    fun endSelectMode() {
        isInSelectMode = false
        // Clears every position, so all rows count as unselected on their next bind.
        spareBooleanArray.clear()
        if (null != selectListener) selectListener!!.endSelectMode()
    }

    fun startSelectMode() {
        isInSelectMode = true
        if (selectListener != null) selectListener!!.startSelectMode()
    }

    fun deSelect(position: Int) {
        try {

            if (selectListener != null) {
                val item: ModelMusic = list[position]
                (selectListener as BaseSelectConnectorMusic).removeItem(item)
            }
            spareBooleanArray.put(position, false)
            notifyItemChanged(position)

            // Select mode ends automatically once no position is left true.
            if (spareBooleanArray.indexOfValue(true) < 0) {
                endSelectMode()
            }
        } catch (ignored: Throwable) {
        }
    }

    fun deSelectAll() {
        // Calls deSelect for every key in the array, including keys already false.
        val iterator = spareBooleanArray.keyIterator()
        while (iterator.hasNext()) {
            deSelect(iterator.nextInt())
        }
    }

    private fun isSelected(position: Int): Boolean {
        return spareBooleanArray.get(position)
    }

    /**
     * Selects every row after the last selected one, e.g. last = 3 with 6 rows selects 4 and 5.
     * Does nothing when nothing is selected.
     */
    fun selectBelow() {
        val lastSelectedPos = getLastSelectedPosition()
        if (lastSelectedPos < 0) return
        for (i in list.indices) {
            if (i > lastSelectedPos) select(i)
        }
    }

    /**
     * Selects every row before the first selected one, e.g. first = 3 selects 0, 1 and 2, then
     * stops at index 3.
     */
    fun selectAbove() {
        val firstSelectedPos = getFirstSelectedPosition()
        if (firstSelectedPos < 0) return
        for (i in list.indices) {

            if (i < firstSelectedPos) {
                select(i)
            } else if (i >= firstSelectedPos) {
                break
            }
        }
    }

    fun selectAll() {
        for (i in list.indices) {
            select(i)
        }
    }


    /**
     * Sets every stored key to false and then keeps only position as true. The holder's background
     * is switched to the unselected look once per old key and then to the highlight.
     */
    private fun setOnly(musicVH: VHMusic?, position: Int) {
        val iterator = sparseArray.keyIterator()
        while (iterator.hasNext()) {
            val another: Int = iterator.nextInt()
            sparseArray.put(another, false)
            musicVH?.let {
                setIfPlayingOrNot(it, false)
            }
        }
        sparseArray.clear()
        sparseArray.put(position, true)
        musicVH?.let {
            setIfPlayingOrNot(it, true)
        }
    }

    /**
     * Chooses the background from the model's isPlaying flag; a null model gets the non-playing
     * background.
     */
    private fun setIfPlayingOrNot(holder: RecyclerView.ViewHolder, model: ModelMusic?) {
        if (holder is VHMusic) {
            if (model != null && model.isPlaying) {
                holder.rootView.setBackgroundResource(R.drawable.highlight)

            } else {
                holder.rootView.setBackgroundResource(R.drawable.ripple_videos)
            }
        }
    }

    /**
     * Same backgrounds as the overload above, but chosen by an explicit flag.
     */
    private fun setIfPlayingOrNot(holder: RecyclerView.ViewHolder, select: Boolean) {
        if (holder is VHMusic) {
            if (select) {
                holder.rootView.setBackgroundResource(R.drawable.highlight)
            } else {
                holder.rootView.setBackgroundResource(R.drawable.ripple_videos)
            }
        }
    }
}
