/*
 * Holds the views of one video row in a RecyclerView. getInstance inflates item_video_list for the
 * parent, and the init block looks up each child once so binding code can set them directly.
 * setOnClickListener sends row taps, long presses and more-button taps to one ClickListener along
 * with the holder's current adapter position. Because it returns the holder, it can be chained
 * onto getInstance when the holder is created.
 */
package com.ixronor.mkvvideoplayer.tabVideo.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.interfaces.ClickListener
import com.nasibhaider.roundimageview.RoundCornersImageView

class VHVideo(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var rootView: View
    var ivRound: RoundCornersImageView

    /**
     * Taken from ivRound's own imageView property rather than looked up in the layout, and
     * declared nullable, so callers must check it before use.
     */
    var ivLogo: ImageView?

    var tvName: TextView
    var tvWidthSize: TextView
    var tvDate: TextView
    var tvDuration: TextView

    var tvFolder: TextView

    var btnMore: ImageView

    var vSelected: View
    var tvNewLabel: View

    var ad_container: FrameLayout

    init {
        rootView = itemView.findViewById(R.id.root_view)

        ivRound = itemView.findViewById(R.id.iv_logo)
        ivLogo = ivRound.imageView

        tvName = itemView.findViewById(R.id.tv_name)
        tvWidthSize = itemView.findViewById(R.id.tv_width_n_size)
        tvDate = itemView.findViewById(R.id.tv_date)
        tvDuration = itemView.findViewById(R.id.tv_duration)
        tvFolder = itemView.findViewById(R.id.tv_folder)


        btnMore = itemView.findViewById(R.id.btn_more)
        vSelected = itemView.findViewById(R.id.v_selected)
        tvNewLabel = itemView.findViewById(R.id.tv_new_label)

        ad_container = itemView.findViewById(R.id.ad_container)
    }

    fun setOnClickListener(clickListener: ClickListener): RecyclerView.ViewHolder {
        rootView.setOnClickListener {
            // The position is read when the tap happens, so it reflects moves made after the
            // listener was set.
            clickListener.onClick(adapterPosition, it)
        }
        btnMore.setOnClickListener {
            clickListener.onMoreClick(adapterPosition, it)
        }
        rootView.setOnLongClickListener {
            clickListener.onLongClick(adapterPosition, it)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }
        return this
    }

    companion object {
        @JvmStatic
        fun getInstance(parent: ViewGroup): VHVideo {
            return VHVideo(LayoutInflater.from(parent.context).inflate(R.layout.item_video_list, parent, false))
        }
    }

}
