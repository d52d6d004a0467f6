/*
 * Shows the playlist options in a RecyclerView and sends a tap on a row to one of five callback
 * methods, chosen by the row's position rather than by the option's content. changeList swaps in a
 * whole new list and redraws every row, and all rows use the single VHOption holder type.
 */
package com.ixronor.mkvvideoplayer.tabMusic.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.models.PlayListOption
import com.ixronor.mkvvideoplayer.tabMusic.OptionChosenCallback
import com.ixronor.mkvvideoplayer.tabMusic.viewholder.VHOption

class OptionsAdapter(var context: Context, var callback: OptionChosenCallback?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * changeList replaces this reference with the caller's own list rather than copying it, so
     * later edits by the caller show up here.
     */
    var list = ArrayList<PlayListOption>()

    fun changeList(list: ArrayList<PlayListOption>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = list[position]

        // A holder of any other type is left unbound and gets no click listener.
        if (holder is VHOption) {
            val vh: VHOption = holder
            vh.bind(option)
            // The option's position decides which callback is fired
            vh.rootView.setOnClickListener {
                // position is captured when the row is bound. Rows 0 to 4 map to the five
                // callbacks in order, and rows 5 and above match no branch, so tapping them does
                // nothing. With a null callback, no tap does anything.
                when (position) {
                    0 -> {
                        callback?.onAllSongClick()
                    }

                    1 -> {
                        callback?.onFavouriteClick()
                    }

                    2 -> {
                        callback?.onRecentlyAddedClick()
                    }

                    3 -> {
                        callback?.onMostPlayedClick()
                    }

                    4 -> {
                        callback?.onNeverPlayedClick()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because every row shares one layout.
        return VHOption.getInstance(parent)
    }
}
