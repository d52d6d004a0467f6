/*
 * Holds the image, selection marker and name text of one inflated theme row. Holders can be made
 * only through newInstance, which inflates without attaching to the parent so that the
 * RecyclerView can add the view itself.
 */
package com.ixronor.mkvvideoplayer.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

class VHTheme private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivTheme: ImageView
    val vSelected: View
    val tvName: TextView

    companion object {
        fun newInstance(parent: ViewGroup): VHTheme {
            return VHTheme(LayoutInflater.from(parent.context).inflate(R.layout.item_theme, parent, false))
        }
    }

    /**
     * Views are looked up once here, so each bind only sets their contents.
     */
    init {
        ivTheme = itemView.findViewById(R.id.iv_theme)
        vSelected = itemView.findViewById(R.id.v_selected)
        tvName=itemView.findViewById(R.id.tv_name)

    }
}
