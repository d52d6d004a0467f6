package app.callbacks

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialogs.PlaylistsDialogVideo
import app.player.DurationUpdater
import app.player.PlaybackProgressUpdater
import app.ui.video.VideoListFragment
import com.ixronor.mkvvideoplayer.core.Loader
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.services.CustomService
import com.ixronor.mkvvideoplayer.services.NetworkService
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity

/**
 * One class serves two callback interfaces. `kind` picks the branch in onChanged, and
 * `target` is cast to whatever type each callback expects, so pairing the wrong target with a
 * callback fails with ClassCastException when the callback runs. Kind 13 is the refresh listener.
 */
class EventRouter(
    val target: Any?,
    val kind: Int
) : Observer<Any?>,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val fragment = target as VideoListFragment

        val loader = Loader.Companion
        val context = fragment.context

        // The library scan is started before the list reload is requested.
        fragment.run { loader.scanLibrary(context) }
        VideoListFragment.loadData(fragment)
    }

    override fun onChanged(value: Any?) {
        val dialog = target
        when (kind) {
            4 -> {
                // The list is only observed; nothing is done with it.
                val service = CustomService.DEFAULT_REQUEST_CODE
                val list = value as List<*>?
            }
            5 -> {
                val list = value
                val service = NetworkService.TAG
                (dialog as Function1<Any?, Any?>).invoke(list)
            }
            9 -> {
                val j = value
                val activity = CustomPlayerActivity.REQUEST_CODE
                (dialog as Function1<Any?, Any?>).invoke(j)
            }
            10 -> {
                val j = value
                val activity = CustomPlayerActivity.REQUEST_CODE
                (dialog as DurationUpdater).invoke(j)
            }
            11 -> {
                val j = value
                val activity = NetworkPlayerActivity.REQUEST_CODE
                (dialog as PlaybackProgressUpdater).invoke(j as Long?)
            }
            else -> {
                val videos = value as List<ModelPlaylistVideo>?
                val dlg = dialog as PlaylistsDialogVideo

                dlg.playlistAdapter?.also {
                    it.videos = videos as ArrayList<ModelPlaylistVideo>
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
