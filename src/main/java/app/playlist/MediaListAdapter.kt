/*
 * Shows either a video list or a music list as one-line text rows in the platform's simple list
 * layout. When both lists are given, the video list is used.
 */
package app.playlist

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * At least one list must be non-null, or the !! throws while the adapter is built. The base
 * adapter counts rows from the same list that getView reads, so positions stay in range.
 */
class MediaListAdapter(
    mContext: Activity,
    private val videoList: ArrayList<ModelVideo>?,
    private val musicList: List<ModelMusic>?
) : ArrayAdapter<Any>(mContext, 0, videoList ?: musicList!!) {

    private val context: Activity = mContext

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is offered; otherwise it inflates the platform layout.
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        if (videoList != null) {
            // Destructuring takes ModelVideo's second component as the row text.
            val (_, name) = videoList[position]
            view.findViewById<TextView>(android.R.id.text1).text = name
        } else if (musicList != null) {
            val item = musicList[position]
            view.findViewById<TextView>(android.R.id.text1).text = item.name
        }
        return view
    }
}
