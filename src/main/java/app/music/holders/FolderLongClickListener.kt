/*
 * Shows a delete popup on a long press of a music folder row. The chosen folder's path goes to
 * NixonUtils.deleteFolder with the hosting Activity; unlike the video folder listener, false is
 * passed as the last argument.
 */
package app.music.holders

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import app.music.adapters.MusicFoldersAdapter
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils

/**
 * A long press on a music folder offers to delete the folder (Android 11 and later).
 */
class FolderLongClickListener(private val holder: FolderViewHolder, private val adapter: MusicFoldersAdapter) :
    View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Before Android 11 the long press is consumed without showing a popup.
        if (!NixonUtils.android11()) return true
        val popup = PopupMenu(adapter.context, view)
        popup.inflate(R.menu.folder_popup)
        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.item_delete) {
                val position = holder.adapterPosition
                // The position is checked at the moment of choosing, because the folder list may
                // have shrunk since the popup opened.
                if (position < 0 || position >= adapter.folders.size) return@setOnMenuItemClickListener true
                val path = adapter.folders[position].folderPath
                if (path != null) {
                    NixonUtils.deleteFolder(adapter.context as Activity, path, null, false)
                }
            }
            true
        }
        popup.show()
        return true
    }
}
