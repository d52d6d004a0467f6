/*
 * Turns a popup menu choice into a music playlist dialog shown on the connector's activity.
 * Creating a new playlist passes false as the dialog's second argument, and adding to a playlist
 * passes true.
 */
package app.multiselect

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import com.ixronor.mkvvideoplayer.R

class MusicPlaylistMenuListener(val fragment: MusicSelectConnector) :
    PopupMenu.OnMenuItemClickListener {

    /**
     * The connector's context must be an AppCompatActivity, or the cast throws before any dialog
     * appears.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.createNewPlaylist -> {
                MusicPlaylistsDialog(fragment, false)
                    .show((fragment.context as AppCompatActivity).supportFragmentManager, "")
            }

            R.id.addToPlaylist -> {
                MusicPlaylistsDialog(fragment, true)
                    .show((fragment.context as AppCompatActivity).supportFragmentManager, "")

            }
        }
        // Every item counts as handled, even ids not matched above.
        return true
    }

}
