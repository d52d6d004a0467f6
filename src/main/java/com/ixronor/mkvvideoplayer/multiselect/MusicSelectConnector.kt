/*
 * Keeps the current multi-selection of music items and the bar that acts on it. The constructor
 * registers this object with the adapter as its select listener, finds the bar's buttons in
 * selectView and wires cancel, select-range options, delete, playlist add/remove and share to the
 * selection. addItem and removeItem keep the list unique by id and refresh the count label.
 * startSelectMode shows the bar, and endSelectMode clears the list and hides it. The playlist
 * dialogs receive this object, and addToPlaylist runs the DAO work on the IO dispatcher and
 * reports back with toasts on Main.
 */
package com.ixronor.mkvvideoplayer.multiselect

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.BaseSelectConnectorMusic
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.interfaces.MyListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.tabMusic.adapters.MusicsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * activity is typed as Context but the handlers cast it: delete and share need an Activity, and
 * the playlist dialogs need an AppCompatActivity, or the cast throws ClassCastException when the
 * button is used.
 */
class MusicSelectConnector(
    var activity: Context,
    var musicsAdapter: MusicsAdapter?,
    var selectView: View?
) : BaseSelectConnectorMusic, multiSelectPlaylistListener {

    /**
     * The selection itself, holding at most one entry per id; the capacity of 5 only sizes the
     * first backing array.
     */
    val list: ArrayList<ModelMusic>
    /**
     * Stays null when selectView is null or has no tv_count, and then updatedAdapter changes
     * nothing.
     */
    var tvCount: TextView? = null

    init {
        this.list = ArrayList<ModelMusic>(5)
        musicsAdapter?.setSelectListener(this)

        val cancel = selectView?.findViewById<View>(R.id.btn_cancel)
        val options = selectView?.findViewById<View>(R.id.btn_options)
        val delete = selectView?.findViewById<View>(R.id.btn_delete)
        val addToPlaylist = selectView?.findViewById<View>(R.id.btn_add_to_playlist)
        val share = selectView?.findViewById<View>(R.id.btn_share)

        tvCount = selectView?.findViewById(R.id.tv_count)
        selectView?.setOnClickListener{
            NixonUtils.log("On MultiSelect layout click. Catching this click helps stop propagation of the click to the views behind this layout")
        }

        cancel?.setOnClickListener {
            musicsAdapter?.deSelectAll()
        }

        options?.setOnClickListener {

            val popup = PopupMenu(activity, it)
            popup.inflate(R.menu.select_popup)
            popup.show()

            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.item_select_above -> {
                        musicsAdapter?.selectAbove()
                    }
                    R.id.item_select_all -> {
                        musicsAdapter?.selectAll()
                    }
                    R.id.item_select_below -> {
                        musicsAdapter?.selectBelow()
                    }
                }
                // Returning true marks every menu click as handled, including ids none of the
                // branches match.
                return@setOnMenuItemClickListener true
            }

        }

        delete?.setOnClickListener {
            // The copy gives deleteMusics its own list, separate from list, which endSelectMode
            // clears as soon as that call returns.
            val onlySelected = arrayListOf<ModelMusic>()
            onlySelected.addAll(list)
            NixonUtils.deleteMusics(activity as Activity, onlySelected, object : DeleteTaskListener {
                override fun onDeletionProcess(context: Context, deleted: Int, total: Int) {
                    NixonUtils.showToast(activity, "Deleted $deleted")
                }

                override fun onDeletionFailed(context: Context, err: String) {
                    NixonUtils.showToast(activity, "Operation failed")
                }

                override fun onDeletionSuccess(context: Context, message: String) {
                    NixonUtils.showToast(activity, "success")
                }
            })
            // endSelectMode then empties list, sets the count to 0 and hides the bar.
            musicsAdapter?.deSelectAll()
            endSelectMode()
        }

        addToPlaylist?.setOnClickListener {
            try {
                // The try only covers building and showing the popup; the item listener runs later
                // on a click, outside it.
                val popup = PopupMenu(activity, it)
                popup.inflate(R.menu.playlist_popup)
                popup.show()

                popup.setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.item_add_to_playlist) {
                        // The false here and the true below are the only difference between the
                        // add and remove menu items.
                        val dialog = MultiSelectPlaylistsDialogMusic(this, false)
                        dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
                    } else if (item.itemId == R.id.item_remove_from_playlist) {
                        val dialog = MultiSelectPlaylistsDialogMusic(this, true)
                        dialog.show((activity as AppCompatActivity).supportFragmentManager, "")
                    }

                    return@setOnMenuItemClickListener true
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }

        share?.setOnClickListener {
            // Unlike delete, the live list is passed rather than a copy.
            NixonUtils.shareFiles(activity as Activity,list)
        }

    }

    /**
     * Linear scan by id, so a duplicate is ignored but the count is still refreshed; with ids [3,
     * 7], adding id 7 leaves size 2 and the label shows "2".
     */
    override fun addItem(modelVideo: ModelMusic?) {
        // A null item throws here, as a non-null parameter would.
        modelVideo!!
        var found = false
        list.forEach {
            if (it.id == modelVideo.id) {
                found = true
            }
        }

        if (!found) {
            list.add(modelVideo)
        }

        updatedAdapter()
    }

    /**
     * The scopes are created on the spot and tied to no lifecycle; the callbacks hop to Main
     * because they may run on the IO thread that made the DAO call.
     */
    override fun addToPlaylist(playlistId: Int, removeFromPlaylist: Boolean) {
        val selected = ArrayList(list)
        if (removeFromPlaylist) {

            NixonUtils.showToast(activity, "Removing from playlistID=$playlistId")
            NixonUtils.log("Removing from playlistID=$playlistId")
            // The DAO gets a copy of the selection, so later selection changes are not visible
            // to it.
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(activity)
                    .getDAO()
                    .removeMusicFromPlaylist(playlistId, selected, object : MyListener {
                        override fun onSuccess() {
                            CoroutineScope(Dispatchers.Main).launch {
                                NixonUtils.showToast(activity, "Operation successful")
                            }
                        }

                        override fun onFailure() {
                            CoroutineScope(Dispatchers.Main).launch {
                                NixonUtils.showToast(activity,  "Operation failed")
                            }
                        }
                    }
                )
            }

        } else {
            // The insert branch uses the same snapshot and toast pattern, without the toast shown
            // when removal starts.
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(activity)
                    .getDAO()
                    .insertMusicsToPlaylist(playlistId, selected, object : MyListener {
                        override fun onSuccess() {
                            CoroutineScope(Dispatchers.Main).launch {
                                NixonUtils.showToast(activity, "Operation successful")
                            }
                        }

                        override fun onFailure() {
                            CoroutineScope(Dispatchers.Main).launch {
                                NixonUtils.showToast(activity,  "Operation failed")
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Clearing before hiding resets the label to 0, so the next startSelectMode starts from an
     * empty selection.
     */
    override fun endSelectMode() {
        this.removeAll()
        selectView?.visibility = View.GONE
    }

    override fun removeAll() {
        list.clear()
        updatedAdapter()
    }

    /**
     * The scan keeps the last matching index, and addItem allows at most one per id; removing id 7
     * from [3, 7, 9] finds index 1 and leaves [3, 9], label "2", while an absent id leaves the
     * list unchanged.
     */
    override fun removeItem(modelVideo: ModelMusic?) {
        // A null item throws here, as a non-null parameter would.
        modelVideo!!
        var index = -1
        var currentIndex = 0
        list.forEach {
            if (it.id == modelVideo.id) {
                index = currentIndex
            }
            currentIndex++
        }
        if (index != -1) {
            list.removeAt(index)
        }

        updatedAdapter()
    }

    /**
     * Only shows the bar and leaves the list as it is.
     */
    override fun startSelectMode() {
        selectView?.visibility = View.VISIBLE
    }

    /**
     * Only the count label is updated; the adapter itself is not touched.
     */
    fun updatedAdapter() {
        tvCount?.text = list.size.toString()
    }

}
