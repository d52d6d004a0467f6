/*
 * Displays ModelTheme rows through VHTheme holders and shows a marker on the rows flagged as
 * selected. A tap clears every flag, marks the tapped row, passes its themeInt to the listener and
 * redraws the whole list.
 */
package com.ixronor.mkvvideoplayer.settings

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class ThemesAdapter(val list: ArrayList<ModelTheme>, val themeSelectedListener: ThemeSelectedListener) : RecyclerView.Adapter<VHTheme>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHTheme {
        return VHTheme.newInstance(parent)
    }

    override fun onBindViewHolder(holder: VHTheme, position: Int) {
        val theme=list[position]
        holder.tvName.text=list[position].themeName
        holder.tvName.setTextColor(theme.overlayColor)
        holder.ivTheme.setBackgroundResource(list[position].themeBackground)
        if (theme.isSelected){
            holder.vSelected.visibility=View.VISIBLE
        }else{
            holder.vSelected.visibility=View.GONE
        }
        // The click captures this position's theme object, so a recycled holder gets a fresh
        // listener on each bind.
        holder.itemView.setOnClickListener {
            deSelectAll()
            theme.isSelected=true
            themeSelectedListener.onThemeSelected(theme.themeInt)
            // Full refresh is used because the previously marked row may sit anywhere in the list,
            // including off-screen.
            notifyDataSetChanged()
        }
    }
    fun deSelectAll(){
      list.forEach {
          it.isSelected=false
      }
    }
    override fun getItemCount(): Int {
        return list.size
    }


}
