/*
 * Shows a delete popup on a long press of a video folder row. When the delete item is picked, it
 * takes that folder's path from the adapter's videos list and passes it to
 * NixonUtils.deleteFolder, with the adapter's context cast to an Activity.
 */
package app.holders

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import app.playlist.VideoFoldersAdapter
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils

/**
 * A long press on a video folder offers to delete the folder (Android 11 and later).
 */
class FolderLongClickListener(
    private val folderListener: VideoFoldersAdapter.FolderClickListener,
    private val holder: FolderHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Below Android 11 the press is still reported as handled, so no popup opens and no plain
        // click follows it.
        if (!NixonUtils.android11()) return true
        val adapter = folderListener.adapter
        val popup = PopupMenu(adapter.context, view)
        popup.inflate(R.menu.folder_popup)
        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.item_delete) {
                val position = holder.adapterPosition
                // The position is read when the menu item is chosen, not when the row was pressed.
                // If the row was removed meanwhile, the position is -1 or past the list, and the
                // menu just closes.
                if (position < 0 || position >= adapter.videos.size) return@setOnMenuItemClickListener true
                val path = adapter.videos[position].folderPath
                if (path != null) {
                    NixonUtils.deleteFolder(adapter.context as Activity, path, null, true)
                }
            }
            true
        }
        popup.show()
        return true
    }
}
