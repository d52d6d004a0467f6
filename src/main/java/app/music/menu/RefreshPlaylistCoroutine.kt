/*
 * Reloads the current playlist's tracks from the database and shows them in the activity. The
 * query runs on whatever dispatcher calls this function. Work then switches to Main, where the
 * list is sorted, handed to the adapter, the refresh spinner is stopped and the empty message is
 * toggled.
 */
package app.music.menu

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.tabMusic.MusicPlaylistActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshPlaylist(context: MusicPlaylistActivity) {
    val db = NixonDatabase.getInstance(context.applicationContext)
    val songs: List<ModelMusic> = db.mediaDao().getMusicById(context.playlistId)
    withContext(Dispatchers.Main)
    {
        // The cast assumes the DAO returns an ArrayList; any other List type throws
        // ClassCastException here.
        val arrayList: ArrayList<ModelMusic> = songs as ArrayList<ModelMusic>
        MediaUtils.sortMusicList(context, arrayList)

        context.musicAdapter.updateList(arrayList)
        (context.binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false

        if (arrayList.size < 1) {
            (context.binding.emptyTextView as TextView).apply {
                // Replaces the word video with audio in the existing empty text, so No video found
                // becomes No audio found. A second run changes nothing more.
                text = text.toString().replace("video", "audio")
                visibility = View.VISIBLE
            }
        } else {
            (context.binding.emptyTextView as TextView).visibility = View.GONE
        }
    }
}
