/*
 * Holds one playlist row for a RecyclerView: getInstance inflates item_playlist, and the
 * constructor looks up the root view, name text and checkbox once, so binding code reuses them.
 */
package com.ixronor.mkvvideoplayer.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

class VHPlaylistDialog(itemView : View) : RecyclerView.ViewHolder(itemView) {
    var rootView: View = itemView.findViewById<View>(R.id.root_view)
    var tvName: TextView = itemView.findViewById<TextView>(R.id.tv_name)
    var checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.checkbox)

    companion object{
        @JvmStatic
        fun getInstance(parent : ViewGroup) : VHPlaylistDialog{
            // Inflated with attachToRoot false, since the RecyclerView adds the row itself.
            val mainView = LayoutInflater.from(parent.context).inflate(R.layout.item_playlist, parent,false)
            return VHPlaylistDialog(mainView)
        }
    }
}
