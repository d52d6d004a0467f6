/*
 * An ArrayAdapter that shows either videos or music items as plain one-line rows, using the
 * platform's simple_list_item_1 layout. Whichever list is non-null backs the adapter, and videos
 * take precedence when both are given.
 */
package com.ixronor.mkvvideoplayer.tabVideo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelVideo

class DeleteDialogAdapter(
    private val mContext: Context, private var list: List<ModelVideo>?,
    private var musicList: List<ModelMusic>? = null
) :
    ArrayAdapter<Any>(mContext, 0, list ?: musicList!!) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A recycled row is reused; a new one is inflated only when none is offered.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(
                android.R.layout.simple_list_item_1,
                parent,
                false
            )
        // This matches the constructor's choice: music rows are used only when the video list is
        // null.
        return if (list == null && musicList != null) {
            val video = musicList!![position]
            (convertView.findViewById<View>(android.R.id.text1) as TextView).text = video.name
            convertView
        } else {
            // The row text is the second destructured component of the ModelVideo.
            val (_, value) = list!![position]
            (convertView.findViewById<View>(android.R.id.text1) as TextView).text = value
            convertView
        }
    }
}
