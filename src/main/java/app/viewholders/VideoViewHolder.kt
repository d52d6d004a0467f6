/*
 * Holds the row's child views, each looked up once in the constructor, so binding a recycled row
 * only sets their contents. Kotlin checks each lookup against its non-null property type, so a row
 * layout missing any of these ids throws NullPointerException when the holder is created.
 */
package app.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

/**
 * One video row of app.playlist.VideosAdapter (layout list_item_video).
 */
class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val thumbnail: ImageView = itemView.findViewById(R.id.iv_logo)
    @JvmField val name: TextView = itemView.findViewById(R.id.tv_name)
    @JvmField val size: TextView = itemView.findViewById(R.id.tv_width_n_size)
    @JvmField val date: TextView = itemView.findViewById(R.id.tv_date)
    @JvmField val duration: TextView = itemView.findViewById(R.id.tv_duration)
    @JvmField val folder: TextView = itemView.findViewById(R.id.tv_folder)
    @JvmField val menuButton: ImageView = itemView.findViewById(R.id.btn_more)
    @JvmField val selectedIcon: View = itemView.findViewById(R.id.v_selected)
    @JvmField val newBadge: View = itemView.findViewById(R.id.tv_new_label)
}
