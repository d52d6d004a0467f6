package tasks

import android.view.View
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.tabVideo.FavouritesBrowserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the favourite videos on the caller's dispatcher, then shows them in FavouritesBrowserActivity's
 * list; the empty-list hint shows when there are none.
 */
class FavouriteVideoRefresh(private val activity: FavouritesBrowserActivity) {
    suspend fun refresh() {
        val videos = NixonDatabase.getInstance(activity.applicationContext).mediaDao().getFavouriteVideosList()
        withContext(Dispatchers.Main) {
            if (activity.recyclerView.adapter !== activity.videosAdapter) {
                activity.recyclerView.adapter = activity.videosAdapter
            }
            activity.videosAdapter.changeList(videos)
            activity.getBinding().swipeRefresh.isRefreshing = false
            activity.getBinding().emptyText.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
