/*
 * Holds the name and icon views of one option row from item_option and fills them from a
 * PlayListOption in bind.
 */
package com.ixronor.mkvvideoplayer.tabMusic.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.models.PlayListOption

class VHOption(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmStatic
        fun getInstance(parent: ViewGroup): VHOption {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_option, parent, false)
            return VHOption(view)
        }
    }

    var rootView: View = itemView.findViewById(R.id.root_view)
    /**
     * Nullable so that a layout without iv_logo still binds; bind then skips the icon and sets
     * only the name.
     */
    var ivLogo: ImageView? = itemView.findViewById(R.id.iv_logo)
    var tvName: TextView = itemView.findViewById(R.id.tv_name)

    fun bind(option: PlayListOption) {
        // option.icon is used as a drawable resource id.
        ivLogo?.setImageResource(option.icon)
        tvName.text = option.name
    }
}
