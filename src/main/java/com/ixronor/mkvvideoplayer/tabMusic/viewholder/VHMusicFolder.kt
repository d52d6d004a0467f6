/*
 * Holds the logo, name and icon views of one music-folder row inflated from item_music_folder.
 * Taps and long presses on the row are reported to a ClickListener with the adapter position read
 * at tap time; unlike VHMusic there is no more button.
 */
package com.ixronor.mkvvideoplayer.tabMusic.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.interfaces.ClickListener

class VHMusicFolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmStatic
        fun getInstance(parent: ViewGroup): VHMusicFolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_music_folder, parent, false)
            return VHMusicFolder(view)
        }
    }

    var rootView: View = itemView.findViewById(R.id.root_view)
    var ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
    var tvName: TextView = itemView.findViewById(R.id.tv_name)
    var tvIcon: TextView = itemView.findViewById(R.id.tv_icon)

    fun setOnClickListener(clickListener: ClickListener): RecyclerView.ViewHolder {
        rootView.setOnClickListener { clickListener.onClick(adapterPosition, it) }
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // plain click for the same touch.
        rootView.setOnLongClickListener { clickListener.onLongClick(adapterPosition, it); true }
        return this
    }
}
