/*
 * Opens FolderBrowserActivity for the tapped music folder, passing its name, its path and the
 * media type Type_Music as extras.
 */
package app.music.holders

import android.content.Intent
import android.view.View
import app.music.adapters.MusicFoldersAdapter
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity

/**
 * A tap on a music folder opens it in FolderBrowserActivity as a music folder.
 */
class ButtonClickListener(private val holder: FolderViewHolder, private val adapter: MusicFoldersAdapter) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Any failure is swallowed, so the tap does nothing. Examples are a -1 position for a row
        // being removed, or a failed activity start.
        try {
            val folder = adapter.folders[holder.adapterPosition]
            val intent = Intent(adapter.context, FolderBrowserActivity::class.java)
            intent.putExtra("Folder_Name", folder.folderName)
            intent.putExtra("Folder_Path", folder.folderPath)
            intent.putExtra("Media_Type", "Type_Music")
            adapter.context.startActivity(intent)
        } catch (e: Throwable) {
        }
    }
}
