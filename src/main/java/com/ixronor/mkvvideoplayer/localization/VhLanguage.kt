/*
 * Row holder for a language entry, built only through getNewInstance, which inflates item_language
 * without attaching it to the parent. It then looks up the root and name views and colours the
 * name green while the root has focus and white otherwise.
 */
package com.ixronor.mkvvideoplayer.localization

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R

class VhLanguage private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rootView: View

    val tvName: TextView

    init {
        rootView = itemView.findViewById(R.id.root_view)
        tvName = itemView.findViewById(R.id.tv_name)
        // Any error while setting the colour is swallowed, so the name keeps its previous colour.
        rootView.setOnFocusChangeListener { v, hasFocus ->
            try {
                if (hasFocus) {
                    tvName.setTextColor(v.context.resources.getColor(R.color.green))
                } else {
                    tvName.setTextColor(Color.WHITE)
                }
            } catch (t: Throwable) {
            }
        }
    }

    companion object {

        fun getNewInstance(parent: ViewGroup): VhLanguage {
            val itemView: View = LayoutInflater.from(parent.context).inflate(
                R.layout.item_language,
                parent, false
            )
            return VhLanguage(itemView)
        }
    }
}
