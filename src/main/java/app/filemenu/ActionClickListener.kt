/*
 * Runs one of four click actions chosen by an integer kind, with target and payload kept as
 * untyped fields and cast inside each branch. Kind 0 deletes a file for the private folder lister.
 * Kind 2 either toggles a music row's selection or hands a snapshot of the song list to
 * MusicRemovalCoroutine on an IO coroutine. Kind 1 shows a music details dialog, and any other
 * kind asks for confirmation before a playlist video action runs. The caller must pair kind with
 * matching target and payload types, because a wrong pairing fails only when the view is clicked.
 */
package app.filemenu

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.music.adapters.MusicRemovalCoroutine
import app.music.adapters.MusicsAdapter
import app.music.fragments.MusicNowPlayingFragment
import app.music.holders.ItemViewHolder
import app.playlist.PlaylistAdapter2
import app.playlistdialog.MusicInfoDialog
import app.ui.listeners.DismissAlertListener
import app.ui.listeners.PlaylistVideoActionListener
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener : View.OnClickListener {

    /**
     * Stores the three values without checking them, so a kind of 3 or more always reaches the
     * playlist video branch.
     */
    constructor(kind: Int, target: Any?, payload: Any) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * The music row click of MusicsAdapter: kind 2 with the adapter (in a SelectionClickHolder) as
     * target and the row holder as payload.
     */
    constructor(holder: ItemViewHolder, adapter: MusicsAdapter) : this(2, MusicsAdapter.SelectionClickHolder(adapter), holder)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val file = payload as File
                target as PrivateListerActivity.SelectionListener
                // The options bar is hidden before the delete is attempted, so it closes whether
                // or not the delete succeeds.
                target.outer.optionsLayout.visibility = View.GONE

                // File.delete reports failure by returning false rather than throwing, and only a
                // successful delete resets the selection, refreshes the toolbar and reloads the
                // file list, in that order.
                if (file.delete()) {
                    Toast.makeText(
                        target.outer, "deleted", Toast.LENGTH_SHORT
                    ).show()
                    target.outer.resetSelection()
                    target.outer.refreshToolbar()
                    target.outer.reloadFiles()
                } else {
                    Toast.makeText(
                        target.outer, "deletion failed", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                val musicHolder = payload as ItemViewHolder
                // The position is read when the click happens, so it is the row's current place in
                // the adapter and not the place it had when it was bound.
                val pos = musicHolder.adapterPosition
                val holder = target as MusicsAdapter.SelectionClickHolder

                val adapter = holder.adapter
                // In selection mode with a selection present, a click toggles the item
                if (adapter.inSelectionMode
                    && holder.adapter.selectedItems.indexOfValue(true) > -1
                ) {
                    if (holder.adapter.selectedItems[pos]) {
                        holder.adapter.deselectItem(pos)
                    } else {
                        holder.adapter.selectItem(pos)
                    }
                } else {
                    // Copying into a new list gives the coroutine its own snapshot, which later
                    // changes to adapter.songs on the main thread cannot alter.
                    val songs = ArrayList(adapter.songs)
                    // The scope is created per click and not kept, so nothing here can cancel the
                    // launched job.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = { MusicRemovalCoroutine(adapter, pos, songs) }
                    )
                }
            }

            1 -> {
                val music = payload as ModelMusic
                val frag = target as MusicNowPlayingFragment
                val builder = frag.requireActivity()
                // This may be null once the fragment is detached, while requireActivity above
                // throws in that case instead.
                val windowManager = frag.activity?.windowManager
                val dialogK = MusicInfoDialog(builder, windowManager)
                dialogK.showMusicDetails(music)
                dialogK.show()
            }

            else -> {
                val video = payload as ModelPlaylistVideo
                val adapter = target as PlaylistAdapter2

                val builder = AlertDialog.Builder(adapter.context as Activity)
                val title = adapter.context.getString(R.string.txt_confirm)

                val message = title ?: ""
                builder.setTitle(message)
                builder.setNegativeButton(
                    adapter.context.getString(R.string.txt_cancel),
                    DismissAlertListener(0)
                )
                // Only the positive button passes the activity and video on, while cancel just
                // uses a DismissAlertListener.
                builder.setPositiveButton(
                    adapter.context.getString(R.string.txt_delete),
                    PlaylistVideoActionListener(
                        adapter.context as Activity,
                        video
                    )
                )
                builder.create().show()
            }
        }
    }

    /**
     * These fields are public to Java callers and are fixed when the listener is constructed.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val payload: Any
}
