package app.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

/**
 * One video playlist row of app.playlist.PlaylistAdapter2 (layout item_playlist_video): name, the
 * number of videos (set by app.playlist.VideoCountUpdater) and the ⋮ button.
 */
class VideoCountHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val containerView: View = itemView.findViewById(R.id.root_view)
    @JvmField val titleView: TextView = itemView.findViewById(R.id.tv_name)
    @JvmField val countView: TextView = itemView.findViewById(R.id.tv_count)
    @JvmField val moreButton: ImageView = itemView.findViewById(R.id.btn_more)
}
