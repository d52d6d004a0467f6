/*
 * Shows one VHOption row for each entry of options. A tap asks the listener to open that option,
 * passing its position and name.
 */
package app.music.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.music.fragments.NestedFragmentHost
import com.ixronor.mkvvideoplayer.models.PlayListOption
import com.ixronor.mkvvideoplayer.tabMusic.viewholder.VHOption

/**
 * The fixed options (favourites, recently played, ...) at the top of the audio tab's
 * PlaylistOptionsFragment, hosted by listener.
 */
class BuiltinOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: NestedFragmentHost? = null
    var options: ArrayList<PlayListOption> = ArrayList()

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VHOption) {
            holder.bind(options[position])
            // The position bound here is reused at tap time to index options, so rows must be
            // rebound if options changes. With no listener set, the tap does nothing.
            holder.rootView.setOnClickListener { listener?.openOption(position, options[position].name) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VHOption.getInstance(parent)
    }
}
