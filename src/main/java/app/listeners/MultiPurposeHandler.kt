/*
 * Acts as one LiveData-style Observer whose onChanged picks an action by `kind`, casting `target`
 * and the emitted value to the types that kind expects. Most kinds push the new value into the UI:
 * a visibility flag, a sorted music list, a playlist adapter, a video scale reset or the end of a
 * refresh. Kind 8 drives playback. When the service's current path differs from the emitted song's
 * path, it loads the new song into the player, starts a background insert on the IO dispatcher,
 * and only then records the path, so both checks compare against the previous song.
 */
package app.listeners

import android.net.Uri
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import app.ui.video.AllFoldersFragment
import app.ui.video.VideoPlaylistsFragment
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.services.MusicService
import com.ixronor.mkvvideoplayer.services.InsertFolderCoroutine
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiPurposeHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            // Only true makes the view visible; false leaves its visibility unchanged.
            0 -> if (data as Boolean) {
                (target as View).visibility = View.VISIBLE
            }

            8 -> {
                val item = data as ModelMusic?
                val ambumService = target as MusicService
                // A null song or null path is ignored, and currentPath is left as it was.
                if (item != null) {
                    val uri = item.path
                    if (uri != null) {
                        // Emitting the same path again does not reload or restart the player.
                        if (ambumService.currentPath != uri) {
                            val player = ambumService.player
                            if (player != null) {
                                val dataSourceFactory = DefaultDataSource.Factory(ambumService)
                                val extractorsFactory = DefaultExtractorsFactory()
                                val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
                                val mediaItem = MediaItem.fromUri(Uri.parse(uri))
                                mediaItem.localConfiguration!!
                                // The source is progressive with default error handling; loading
                                // is re-checked every 1048576 bytes (1024 × 1024, i.e. 1 MiB).
                                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                                    .setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(
                                    1048576,
                                ).createMediaSource(mediaItem)
                                val track = Collections.singletonList<MediaSource>(mediaSource)
                                // setMediaSources replaces the player's whole list with this
                                // single song.
                                player.setMediaSources(track)
                            }
                            // prepare runs whenever the path changed; the safe call skips it if
                            // the service has no player.
                            ambumService.player?.prepare()
                        }

                        val currentPath = ambumService.currentPath
                        // currentPath still holds the old value here, so this is true for the
                        // first song (null) and for every change. The try only covers launching
                        // the coroutine; errors thrown inside it are not caught here.
                        if (currentPath == null || currentPath != uri) {
                            try {
                                CoroutineScope(Dispatchers.IO).launch(block = InsertFolderCoroutine(ambumService, uri, null) as suspend CoroutineScope.() -> Unit)
                            } catch (error: Throwable) {
                            }
                        }

                        // Updated last so that both checks above compare against the previous
                        // path.
                        ambumService.currentPath = uri
                    }
                }
            }

            11 -> {
                val list = data as List<ModelMusic>?
                val items = list as java.util.ArrayList<ModelMusic>
                val activity = target as FolderBrowserActivity
                MediaUtils.sortMusicList(activity, items)
                activity.musicsAdapter.updateList(items)
            }

            12 -> {
                val playerActivity = target as NetworkPlayerActivity
                // Each emission resets the scale to HundredPercent before applying it.
                playerActivity.videoScale = NetworkPlayerActivity.VideoScale.HundredPercent
                playerActivity.applyVideoScale(false)
                // Picture-in-picture exists only from Android O (API 26), so the params are
                // refreshed only there and only while in that mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (playerActivity.isInPictureInPictureMode) {
                        playerActivity.updatePictureInPictureParams()
                    }
                }
            }

            14 -> {
                val fragment = target as AllFoldersFragment
                // Both views are nullable, so a fragment without them is left untouched.
                fragment.progressBar?.visibility = View.GONE
                fragment.swipeRefreshLayout?.isRefreshing = false
            }

            else -> {
                // Every other kind, not just one, lands here; the adapter's list is replaced and
                // all rows are redrawn, unless the adapter is null.
                val list = data as List<ModelPlaylistVideo>?
                val adapter = (target as VideoPlaylistsFragment).adapter
                if (adapter != null) {
                    adapter.playlists = list as ArrayList<ModelPlaylistVideo>
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

}
