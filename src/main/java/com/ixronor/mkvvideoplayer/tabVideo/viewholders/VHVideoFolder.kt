/*
 * Holds the views of one video-folder item in a RecyclerView, shown either as a list row or a grid
 * cell. getInstance picks the layout from NixonUtils.getListview for the parent's context, and the
 * init block looks up the child views once. setOnClickListener passes taps and long presses on the
 * whole item to a ClickListener with the current adapter position.
 */
package com.ixronor.mkvvideoplayer.tabVideo.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.interfaces.ClickListener

class VHVideoFolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var rootView: View

    var ivLogo: ImageView
    var tvName: TextView
    var tvIcon: TextView

    var tvNewCount: TextView

    init {
        // Both item_folder_list and item_folder_grid must define these ids, since the same lookups
        // run whichever layout was inflated.
        rootView = itemView.findViewById(R.id.root_view)

        ivLogo = itemView.findViewById(R.id.iv_logo)
        tvName = itemView.findViewById(R.id.tv_name)
        tvIcon = itemView.findViewById(R.id.tv_icon)

        tvNewCount = itemView.findViewById(R.id.tv_new_count)

    }


    fun setOnClickListener(clickListener: ClickListener): RecyclerView.ViewHolder {
        rootView.setOnClickListener {
            clickListener.onClick(adapterPosition, it)
        }
        rootView.setOnLongClickListener {
            clickListener.onLongClick(adapterPosition, it)
            true
        }
        return this
    }

    companion object {
        @JvmStatic
        fun getInstance(parent: ViewGroup): VHVideoFolder {
            return VHVideoFolder(
                LayoutInflater.from(parent.context).inflate(
                    if (NixonUtils.getListview(parent.context)) R.layout.item_folder_list else R.layout.item_folder_grid,
                    parent,
                    false
                )
            )
        }
    }
}
