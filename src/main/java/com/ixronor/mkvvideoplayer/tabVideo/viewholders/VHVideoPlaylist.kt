/*
 * Holds the name, count and more-button views of one playlist row, inflated from
 * item_playlist_video by getInstance. It sets no listeners itself; click handling, if any, goes
 * through the public rootView and btnMore.
 */
package com.ixronor.mkvvideoplayer.tabVideo.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

class VHVideoPlaylist(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var rootView: View

    var tvName: TextView
    var tvCount: TextView

    var btnMore: ImageView
    init {
        rootView = itemView.findViewById(R.id.root_view)

        tvName = itemView.findViewById(R.id.tv_name)
        tvCount = itemView.findViewById(R.id.tv_count)

        btnMore = itemView.findViewById(R.id.btn_more)

    }

    companion object {
        @JvmStatic
        fun getInstance(parent: ViewGroup): VHVideoPlaylist {
            // False keeps the view unattached, since RecyclerView adds it itself; the parent only
            // supplies its layout params.
            return VHVideoPlaylist(LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_video, parent, false))
        }
    }

}
