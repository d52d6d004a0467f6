package tasks

import android.view.View
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.tabVideo.FavouritesBrowserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the favourite songs on the caller's dispatcher, then shows them in FavouritesBrowserActivity's
 * list; the empty-list hint shows when there are none.
 */
class FavouriteMusicRefresh(private val activity: FavouritesBrowserActivity) {
    suspend fun refresh() {
        val musics = NixonDatabase.getInstance(activity.applicationContext).mediaDao().getFavouriteMusicsNotLive()
        withContext(Dispatchers.Main) {
            if (activity.recyclerView.adapter !== activity.musicsAdapter) {
                activity.recyclerView.adapter = activity.musicsAdapter
            }
            activity.musicsAdapter.updateList(musics)
            activity.getBinding().swipeRefresh.isRefreshing = false
            activity.getBinding().emptyText.visibility = if (musics.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
