/*
 * Routes a view click to one of four behaviours chosen by kind, with first and second cast to the
 * adapter or listener and the item each branch needs. Kind 0 saves a language tag and restarts
 * into the splash activity, kind 1 reports a playlist selection and closes a dialog, kind 2 opens
 * an options sheet for a song, and any other kind toggles a video's selection or opens it.
 */
package ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.music.adapters.MusicPlaylistAdapter
import app.music.adapters.MusicsAdapter
import app.music.menu.MusicOptionsSheet
import app.playlist.VideosAdapter
import com.ixronor.mkvvideoplayer.localization.Language
import com.ixronor.mkvvideoplayer.localization.LanguagesAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import app.music.holders.ItemViewHolder
import app.viewholders.VideoViewHolder

class ItemClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                (first as LanguagesAdapter).let {
                    var languageItem = second as Language
                    val listener = it.languageListener
                    if (listener != null) {
                        val activity = listener.activity
                        val code = languageItem.tag
                        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                        // commit writes synchronously, so the tag is stored before finishAffinity
                        // closes the activities and the restarted app reads it.
                        sharedPreferences.edit().putString("language", code).commit()
                        // restart the app so the new language is applied
                        activity.finishAffinity()
                        activity.startActivity(Intent(activity, PHSplashActivity::class.java))
                    }
                }
            }
            1 -> {
                (first as MusicPlaylistAdapter).let {
                    if (it.selectionListener != null) {
                        // The flag passed is the adapter's single isSelected value, not one looked
                        // up for this playlist.
                        it.selectionListener!!.setItemSelected(
                            (second as ModelPlaylistMusic).id,
                            it.isSelected
                        )
                    }
                    if (it.dialog != null) {
                        it.dialog!!.dismiss()
                    }
                }
            }
            2 -> {
                (first as MusicsAdapter.SelectionClickHolder).let {
                    var songs = it.adapter.songs
                    // The song is taken by the holder's current adapter position, so it follows
                    // any moves since the row was bound.
                    var adapterPosition = (second as ItemViewHolder).adapterPosition
                    var music = songs[adapterPosition]
                    val optionsSheet = MusicOptionsSheet(music as ModelMusic)
                    // The adapter's context must be an AppCompatActivity for its fragment manager;
                    // the sheet is shown with an empty tag.
                    optionsSheet.show(
                        (it.adapter.context as AppCompatActivity).supportFragmentManager,
                        ""
                    )
                }
            }
            else -> {
                (first as VideosAdapter.ClickListener).let {
                    var item = (second as VideoViewHolder).adapterPosition
                    val adapter = it.adapter
                    // in selection mode a click toggles the item instead of opening it
                    if (adapter.selectionMode && adapter.selectedItems.indexOfValue(true) > -1) {
                        // This branch needs both selection mode and at least one selected item
                        // (indexOfValue(true) > -1), so once none remain a click opens the video;
                        // here the item's current flag decides between removing and adding it.
                        if (adapter.selectedItems.get(item)) {
                            adapter.removeSelection(item)
                        } else {
                            adapter.addSelection(item)
                        }
                    } else {
                        // Launching on the main dispatcher means onClick returns before openVideo
                        // runs.
                        CoroutineScope(Dispatchers.Main).launch {
                            adapter.openVideo(item)
                        }
                    }
                }
            }
        }
    }
}
