package app.music.holders

import android.view.View
import app.music.adapters.MusicsAdapter

/**
 * A long press on a song row selects it, which turns on selection mode.
 */
class MusicLongClickListener(private val holder: ItemViewHolder, private val adapter: MusicsAdapter) :
    View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.selectItem(holder.adapterPosition)
        return true
    }
}
