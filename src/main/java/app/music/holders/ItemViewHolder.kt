/*
 * Looks up every view of a song row once, when the holder is created. The adapter can then set the
 * texts, the album art, the ⋮ button and the selection marker through fields rather than repeated
 * searches.
 */
package app.music.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

/**
 * One song row of app.music.adapters.MusicsAdapter (layout song_item).
 */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val rowView: View = itemView.findViewById(R.id.root_view)
    @JvmField val albumArtView: ImageView = itemView.findViewById(R.id.iv_logo)
    @JvmField val titleView: TextView = itemView.findViewById(R.id.tv_name)
    @JvmField val sizeView: TextView = itemView.findViewById(R.id.tv_size)
    @JvmField val dateView: TextView = itemView.findViewById(R.id.tv_date)
    @JvmField val durationView: TextView = itemView.findViewById(R.id.tv_duration)
    @JvmField val folderView: TextView = itemView.findViewById(R.id.tv_folder)
    @JvmField val menuButton: ImageView = itemView.findViewById(R.id.btn_more)
    @JvmField val selectionIcon: View = itemView.findViewById(R.id.v_selected)
}
