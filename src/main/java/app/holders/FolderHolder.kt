/*
 * Finds the row's container, name, initial and count-badge views once, when the holder is built,
 * so the adapter's binding code reads them from fields instead of searching the layout on every
 * bind.
 */
package app.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

/**
 * One video folder row of app.playlist.VideoFoldersAdapter (layouts item_folder_list / item_folder_grid).
 */
class FolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val containerView: View = itemView.findViewById(R.id.root_view)
    @JvmField val title: TextView = itemView.findViewById(R.id.tv_name)
    @JvmField val initial: TextView = itemView.findViewById(R.id.tv_icon)
    @JvmField val badge: TextView = itemView.findViewById(R.id.tv_new_count)
}
