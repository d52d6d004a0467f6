/*
 * Holds the views of one music row in a RecyclerView list and forwards its taps to a
 * ClickListener. getInstance inflates item_music; callers fill the exposed views and wire taps
 * through setOnClickListener, which returns this holder.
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
import com.nasibhaider.roundimageview.RoundCornersImageView

class VHMusic(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmStatic
        fun getInstance(parent: ViewGroup): VHMusic {
            // Passing the parent gives the row its layout params, and false leaves attaching it to
            // RecyclerView.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_music, parent, false)
            return VHMusic(view)
        }
    }

    var rootView: View = itemView.findViewById(R.id.root_view)
    /**
     * The cast throws ClassCastException if the layout's iv_logo is not a RoundCornersImageView.
     */
    var ivRound: RoundCornersImageView = itemView.findViewById(R.id.iv_logo) as RoundCornersImageView
    var ivLogo: ImageView? = ivRound.imageView
    var tvName: TextView = itemView.findViewById(R.id.tv_name)
    var size: TextView = itemView.findViewById(R.id.tv_size)
    var tvDate: TextView = itemView.findViewById(R.id.tv_date)
    var tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
    var tvFolder: TextView = itemView.findViewById(R.id.tv_folder)
    var btnMore: ImageView = itemView.findViewById(R.id.btn_more)
    var vSelected: View = itemView.findViewById(R.id.v_selected)

    fun setOnClickListener(clickListener: ClickListener): RecyclerView.ViewHolder {
        // The position is read at tap time, so listeners wired once still report the right row
        // after items move; it can be -1 while an update is pending.
        rootView.setOnClickListener { clickListener.onClick(adapterPosition, it) }
        // Returning true consumes the long press, so no plain click follows it.
        rootView.setOnLongClickListener { clickListener.onLongClick(adapterPosition, it); true }
        btnMore.setOnClickListener {
            clickListener.onMoreClick(adapterPosition, it)
        }
        return this
    }
}
