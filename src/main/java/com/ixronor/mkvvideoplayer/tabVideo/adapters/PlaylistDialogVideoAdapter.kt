/*
 * A RecyclerView adapter for the playlist dialog, with two modes chosen by whether a checker is
 * supplied. With a checker, each row's checkbox takes its state from the checker and reports
 * changes back to it, both keyed by playlist id. Without one, the checkbox is hidden, and a row
 * tap passes the id and the remove flag to the listener and then dismisses the dialog. Rows appear
 * only after setList supplies a list.
 */
package com.ixronor.mkvvideoplayer.tabVideo.adapters

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.ixronor.mkvvideoplayer.core.VHPlaylistDialog
import com.ixronor.mkvvideoplayer.interfaces.ShouldCheckListener
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.multiselect.multiSelectPlaylistListener

class PlaylistDialogVideoAdapter(
    var checker: ShouldCheckListener? = null,
    var dialog: DialogFragment? = null, var listener: multiSelectPlaylistListener? = null,
    var remove: Boolean = false
) :
    RecyclerView.Adapter<VHPlaylistDialog>() {
    private var list: ArrayList<ModelPlaylistVideo>? = null

    override fun getItemCount(): Int {
        return try {
            // A null list makes the !! throw; the catch turns that into a count of 0.
            list?.size!!
        } catch (e: Exception) {
            0
        }
    }


    override fun onBindViewHolder(holder: VHPlaylistDialog, position: Int) {
        val video = list?.get(position)
        holder.tvName.text = video?.name
        if (checker != null) {
            // The old listener is removed first, so setting isChecked on a recycled holder does
            // not call checkChanged for the previous row.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = checker?.shouldCheck(video!!.id)!!
            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                checker?.checkChanged(isChecked, video!!.id)
            }
        } else {

            holder.checkBox.visibility = View.GONE
            holder.rootView.setOnClickListener {
                listener?.addToPlaylist(video!!.id, remove)
                dialog?.dismiss()

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHPlaylistDialog {
        return VHPlaylistDialog.getInstance(parent)
    }

    fun setList(list: ArrayList<ModelPlaylistVideo>?) {
        this.list = list
        // The whole list is redrawn, because no item-level change is computed.
        notifyDataSetChanged()
    }

}
