/*
 * Holds a replaceable, possibly null list and an optional click listener; setList swaps the list
 * and redraws every row, and each bind gives the title a fresh click handler carrying that row's
 * item.
 */
package com.ixronor.mkvvideoplayer.tabVideo.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.masterwok.opensubtitlesandroid.models.OpenSubtitleItem

/**
 * Lists the online subtitle search results by file name; a tap on a row hands that result to the
 * click listener (OnlineSubtitlesDialog downloads it).
 */
class SubtitlesAdapter : RecyclerView.Adapter<SubtitlesAdapter.VHSubtitle>() {

    interface ClickListener {
        fun onClicked(openSubtitleItem: OpenSubtitleItem?)
    }

    private var list: List<OpenSubtitleItem>? = null
    private var clickListener: ClickListener? = null

    class VHSubtitle(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.title)
    }

    fun setList(list: List<OpenSubtitleItem>?) {
        this.list = list
        // Every row is rebound at once, so passing null simply empties the view.
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    override fun getItemCount(): Int {
        // A null list shows as empty.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: VHSubtitle, position: Int) {
        // The item is captured per bind, so a recycled holder always passes the row it currently
        // shows.
        val item = list?.get(position)
        holder.tvTitle.text = item?.subFileName
        // clickListener is read at tap time, so a listener set after binding still gets taps; with
        // none set, taps do nothing.
        holder.tvTitle.setOnClickListener {
            clickListener?.onClicked(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHSubtitle {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_online_subtitle, parent, false)
        return VHSubtitle(view)
    }
}
