/*
 * Reloads the videos from the database, passes the list to MediaHelpers.sortMusicListReversed, and
 * on the main thread hands it to the fragment's adapter and stops the swipe-refresh spinner.
 */
package app.ui.video

import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshVideosJob(private val fragment: VideoListFragment) {

    suspend fun run() {

        // With no context attached the job returns at once; any error in the load or update is
        // caught and dropped.
        val context = fragment.context

        context?.let { ctx ->


            try {
                val database = NixonDatabase.getInstance(ctx)

                val videos = database.mediaDao().getVideos()

                val toast = MediaUtils.currentToast
                MediaUtils.MediaHelpers.sortMusicListReversed(fragment.requireContext(), videos)

                withContext(Dispatchers.Main) {

                    videos?.let { list ->
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        fragment.adapter?.let {
                            it.changeList(list)
                        }
                    }

                }
            } catch (e: Throwable) {

            }
        }
    }
}
