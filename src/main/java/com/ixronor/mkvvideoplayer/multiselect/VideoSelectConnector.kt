/*
 * Connects a video adapter's multi-selection to an action bar view that counts, deletes, shares or
 * adds to playlists the chosen videos. The adapter reports selection changes through addItem,
 * removeItem and removeAll, which keep a list of selected videos with no repeated ids and refresh
 * the count label. startSelectMode and endSelectMode show and hide the bar. The bar's buttons read
 * that shared list, and the playlist dialog is given this object as listener, with addToPlaylist
 * receiving a playlist id and a remove flag. The context is cast to Activity for delete and share,
 * and to AppCompatActivity for the playlist dialogs.
 */
package com.ixronor.mkvvideoplayer.multiselect

import app.multiselect.VideoPlaylistsDialog as MultiSelectPlaylistsDialogVideo
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.BaseSelectConnectorVideo
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.interfaces.MyListener
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.tabVideo.adapters.VideosAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoSelectConnector(
    var activity: Context,
    var videosAdapter: VideosAdapter?,
    var selectView: View?,
) : BaseSelectConnectorVideo, multiSelectPlaylistListener {
    /**
     * Selected videos in selection order, with each id at most once; the capacity of 5 only sizes
     * the first backing array.
     */
    val list = ArrayList<ModelVideo>(5)
    /**
     * Set from the select view in init; stays null when there is no view or no such child, and
     * updatedAdapter then skips the label.
     */
    var tvCount: TextView? = null

    init {
        // Registering first lets the adapter's selection callbacks reach this list.
        videosAdapter?.setSelectListener(this)

        val cancel = selectView?.findViewById<View>(R.id.btn_cancel)
        val options = selectView?.findViewById<View>(R.id.btn_options)
        val delete = selectView?.findViewById<View>(R.id.btn_delete)
        val add_to_playlist = selectView?.findViewById<View>(R.id.btn_add_to_playlist)
        val share = selectView?.findViewById<View>(R.id.btn_share)

        tvCount = selectView?.findViewById(R.id.tv_count)

        selectView?.setOnClickListener {
            NixonUtils.log("On MultiSelect layout click. Catching this click helps stop propagation of the click to the views behind this layout")
        }
        // Cancel goes through the adapter instead of clearing the list directly, so the list
        // changes only through the adapter's callbacks.
        cancel?.setOnClickListener {
            videosAdapter?.deSelectAll()
        }
        options?.setOnClickListener { view ->
            val popupMenu = PopupMenu(activity, view)
            popupMenu.inflate(R.menu.select_popup)
            popupMenu.show()

            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_select_all -> videosAdapter?.selectAll()
                    R.id.item_in_between -> videosAdapter?.selectInBetween()
                    R.id.item_select_above -> videosAdapter?.selectAbove()
                    R.id.item_select_below -> videosAdapter?.selectBelow()
                }
                true
            }
        }
        delete?.setOnClickListener {
            // A copy is passed because endSelectMode below empties the list right after this call;
            // with three videos selected, temp still holds three after the list is cleared.
            val temp = ArrayList<ModelVideo>()
            temp.addAll(list)
            NixonUtils.deleteVideos(
                activity as Activity,
                temp,
                object : DeleteTaskListener {
                    override fun onDeletionSuccess(context: Context, message: String) {
                        NixonUtils.showToast(activity, R.string.success)
                    }

                    override fun onDeletionProcess(context: Context, deleted: Int, total: Int) {
                        NixonUtils.showToast(activity, "Deleted $deleted")
                    }

                    override fun onDeletionFailed(context: Context, err: String) {
                        NixonUtils.showToast(activity, R.string.failure)
                    }
                }
            )

            // The selection is dropped as soon as deletion is started, not when it finishes, so
            // the listener's toasts can appear after the bar is hidden.
            videosAdapter?.deSelectAll()
            endSelectMode()
        }
        add_to_playlist?.setOnClickListener { view ->
            try {
                val popupMenu = PopupMenu(activity, view)
                popupMenu.inflate(R.menu.playlist_popup)
                popupMenu.show()

                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.item_add_to_playlist -> {
                            // Add and remove open the same dialog, differing only in the boolean:
                            // false for the add item, true for the remove item.
                            val df = MultiSelectPlaylistsDialogVideo(this, false)
                            df.show((activity as AppCompatActivity).supportFragmentManager, "")
                        }
                        R.id.item_remove_from_playlist -> {
                            val dr = MultiSelectPlaylistsDialogVideo(this, true)
                            dr.show((activity as AppCompatActivity).supportFragmentManager, "")
                        }
                    }
                    true
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        share?.setOnClickListener {
            // The live list is passed, not a copy as in delete.
            NixonUtils.shareFiles(activity as Activity, list)
        }
    }

    override fun addItem(modelVideo: ModelVideo?) {
        // A null item throws here, as a non-null parameter would.
        modelVideo!!
        // A linear scan by id, so adding a video already present leaves the list as it was, though
        // the count label is still refreshed.
        var result = false
        for (video in list) {
            if (video.id == modelVideo.id) {
                result = true
            }
        }

        if (!result) {
            list.add(modelVideo)
        }
        updatedAdapter()
    }

    override fun addToPlaylist(playlistId: Int, removeFromPlaylist: Boolean) {
        // A snapshot taken on the calling thread, so selection changes made while the IO coroutine
        // runs do not alter the playlist update.
        val selected = ArrayList<ModelVideo>(list)
        if (removeFromPlaylist) {
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(activity).DAO.removeVideosFromPlaylist(
                    playlistId,
                    selected,
                    object : MyListener {
                        override fun onFailure() {
                            // The database call runs on the IO dispatcher, so each toast is posted
                            // to the main dispatcher.
                            CoroutineScope(Dispatchers.Main).launch {
                                NixonUtils.showToast(activity, R.string.failure)
                            }
                        }

                        override fun onSuccess() {
                            CoroutineScope(Dispatchers.Main).launch {
                                NixonUtils.showToast(activity, R.string.success)
                            }
                        }
                    }
                )
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                NixonDatabase.getInstance(activity).DAO.insertVideosToPlaylist(
                    playlistId,
                    selected,
                    object : MyListener {
                        override fun onFailure() {
                            CoroutineScope(Dispatchers.Main).launch {
                                NixonUtils.showToast(activity, R.string.failure)
                            }
                        }

                        override fun onSuccess() {
                            CoroutineScope(Dispatchers.Main).launch {
                                NixonUtils.showToast(activity, R.string.success)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun endSelectMode() {
        // Clearing before hiding resets the count label to 0 for the next time the bar is shown.
        removeAll()
        selectView?.visibility = View.GONE
    }

    override fun removeAll() {
        list.clear()
        updatedAdapter()
    }

    override fun removeItem(modelVideo: ModelVideo?) {
        // A null item throws here, as a non-null parameter would.
        modelVideo!!
        // The scan runs to the end, so remPos ends at the last matching index; with ids [4, 7],
        // removing 7 gives remPos 1.
        var counter = 0
        var remPos = -1
        for (video in list) {
            if (video.id == modelVideo.id) {
                remPos = counter
            }
            counter++
        }
        // An id that is not present leaves remPos at -1 and the list unchanged.
        if (remPos != -1) {
            list.removeAt(remPos)
        }
        updatedAdapter()
    }

    override fun startSelectMode() {
        selectView?.visibility = View.VISIBLE
    }

    /**
     * Shows the current selection size, for example "2" after two distinct videos are added.
     */
    fun updatedAdapter() {
        tvCount?.text = (list.size).toString()
    }
}
