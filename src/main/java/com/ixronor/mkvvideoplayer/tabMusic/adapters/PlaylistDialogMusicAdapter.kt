/*
 * Lists music playlists by name and works in one of two modes, picked by whether a checker is set.
 * With a checker, each row's checkbox state comes from checker.shouldCheck, and toggles are
 * reported to checker.checkChanged with the playlist id. Without one, the checkbox is hidden, and
 * a tap on the row passes the id and removeFromPlaylist to the listener and then dismisses the
 * dialog.
 */
package com.ixronor.mkvvideoplayer.tabMusic.adapters

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.core.VHPlaylistDialog
import com.ixronor.mkvvideoplayer.interfaces.ShouldCheckListener
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.multiselect.multiSelectPlaylistListener

class PlaylistDialogMusicAdapter(
    var checker: ShouldCheckListener? = null,
    var dialog: DialogFragment? = null,
    var listener: multiSelectPlaylistListener? = null,
    var removeFromPlaylist: Boolean = false
) : RecyclerView.Adapter<VHPlaylistDialog>() {

    private var list: ArrayList<ModelPlaylistMusic>? = null

    override fun getItemCount(): Int {
        // list stays null until setList is called, and the !! then throws, so the count falls back
        // to 0.
        return try {
            list!!.size
        } catch (e: Exception) {
            0
        }
    }

    override fun onBindViewHolder(holder: VHPlaylistDialog, position: Int) {
        val music: ModelPlaylistMusic? = list?.get(position)
        holder.tvName.text = music?.name

        if (checker != null) {
            // Drop the listener of a recycled holder before restoring the checked state
            holder.checkBox.setOnCheckedChangeListener(null)
            // music is non-null here because rows exist only when the list holds items.
            holder.checkBox.isChecked = checker!!.shouldCheck(music!!.id)
            holder.checkBox.setOnCheckedChangeListener { button, checked ->
                if (checker != null) {
                    // The check is repeated inside the listener, so a checker cleared after
                    // binding stops receiving changes.
                    checker!!.checkChanged(checked, music.id)
                }

            }
        } else {
            // Listener mode: the id goes out once per tap and the dialog closes right after.
            holder.checkBox.visibility = View.GONE
            holder.rootView.setOnClickListener {
                if (listener != null) {
                    listener!!.addToPlaylist(music!!.id, removeFromPlaylist)
                }
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHPlaylistDialog {
        return VHPlaylistDialog.getInstance(parent)
    }

    /**
     * Stores the given reference as-is, and passing null empties the list. Every row is rebound,
     * which re-reads the checked states.
     */
    fun setList(list: ArrayList<ModelPlaylistMusic>?) {
        this.list = list
        notifyDataSetChanged()
    }


}
