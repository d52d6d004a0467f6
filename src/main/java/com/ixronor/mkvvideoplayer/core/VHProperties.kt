/*
 * Holds one property row for a RecyclerView: getInstance inflates item_properties against the
 * given parent, and the constructor finds the root, title, subtitle and separator views once, so
 * an adapter binding each position uses these cached fields.
 */
package com.ixronor.mkvvideoplayer.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

class VHProperties(itemView: View) : RecyclerView.ViewHolder(itemView) {


    var rootView: View = itemView.findViewById<View>(R.id.root_view)
    var tvTitle: TextView = itemView.findViewById<TextView>(R.id.tv_title)
    var tvSubtitle: TextView = itemView.findViewById<TextView>(R.id.tv_subtitle)
    var vSeparator: View = itemView.findViewById<View>(R.id.view_separator)

    companion object {
        @JvmStatic
        fun getInstance(parent: ViewGroup): VHProperties {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val mainView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_properties, parent, false)
            return VHProperties(mainView)
        }
    }
}
