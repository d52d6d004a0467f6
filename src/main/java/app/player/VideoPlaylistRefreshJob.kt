/*
 * Reloads the videos of the activity's current playlist from the shared Room database, building
 * the database on first use, and pushes them into the activity's list on the main dispatcher. The
 * list is sorted with sortMusicListReversed and handed to the adapter. The swipe-refresh spinner
 * is then stopped and the empty-state view is toggled.
 */
package app.player

import android.view.View
import androidx.room.Room
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.tabVideo.VideoPlaylistActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoPlaylistRefreshJob(private val activity: VideoPlaylistActivity) {
    suspend fun refresh() {
        val applicationContext = activity.applicationContext
        // Builds the shared database on first use
        if (NixonDatabase.instance == null) {
            val builder = Room.databaseBuilder(applicationContext.applicationContext, NixonDatabase::class.java, "NixonDb")
            builder.fallbackToDestructiveMigration()
            NixonDatabase.instance = builder.build()
        }
        val database = NixonDatabase.instance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        val playlistMusicById = database.mediaDao
        // The playlist query runs on whatever dispatcher called refresh; only the UI updates below
        // switch to Main.
        val musicItems = playlistMusicById.getPlaylistVideos(activity.playlistId)
        withContext(Dispatchers.Main) {
            // The cast needs the DAO to return an ArrayList; any other List type throws a
            // ClassCastException here, on the main thread.
            val videoList = musicItems as ArrayList<ModelVideo>
            MediaUtils.MediaHelpers.sortMusicListReversed(activity, videoList)
            activity.videoAdapter.changeList(videoList)
            activity.swipeRefresh.isRefreshing = false
            // An empty result of size 0 shows the no_item_raw view; one or more videos hide it.
            if (videoList.size < 1) {
                activity.findViewById<View>(R.id.no_item_raw)?.visibility = View.VISIBLE
            } else {
                activity.findViewById<View>(R.id.no_item_raw)?.visibility = View.GONE
            }
        }
    }
}
