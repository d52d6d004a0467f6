/*
 * Holds the name, count and more-button views of one playlist row inflated from
 * item_playlist_music. It attaches no listeners itself, so any taps on rootView or btnMore must be
 * wired by whoever uses these fields.
 */
package com.ixronor.mkvvideoplayer.tabMusic.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixronor.mkvvideoplayer.R

class VHMusicPlaylist(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmStatic
        fun getInstance(parent: ViewGroup): VHMusicPlaylist {
            // Passing false lets RecyclerView attach the row itself when laying it out.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playlist_music, parent, false)
            return VHMusicPlaylist(view)
        }
    }

    var rootView: View = itemView.findViewById(R.id.root_view)
    var tvName: TextView = itemView.findViewById(R.id.tv_name)
    var tvCount: TextView = itemView.findViewById(R.id.tv_count)
    var btnMore: ImageView = itemView.findViewById(R.id.btn_more)
}
