/*
 * Holds the two text views of a music folder row, the name and its initial, found once when the
 * holder is created.
 */
package app.music.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

/**
 * One music folder row of app.music.adapters.MusicFoldersAdapter (layout folder_item).
 */
class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val folderNameView: TextView = itemView.findViewById(R.id.tv_name)
    @JvmField val initialView: TextView = itemView.findViewById(R.id.tv_icon)
}
