/*
 * Observes a LiveData list of videos and pushes it into the adapter of the FolderBrowserActivity
 * held in value. If the owner string contains "recently_added" (any case), the list goes in
 * unchanged; otherwise it first goes through the reversed-sort helper.
 */
package app.events

import androidx.lifecycle.Observer
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity

/**
 * Shared callback; [kind] selects the behaviour of [invoke] and [then],
 * [owner] and [value] are the captured arguments.
 */
class EventCallback(val kind: Int, val owner: Any, val value: Any) : Observer<Any?> {

    /**
     * A null or non-List value fails the cast and throws.
     */
    override fun onChanged(t: Any?) {
        (t as List<*>).let { list ->
            if ((this.owner as String).contains("recently_added", true)) {
                (this.value as FolderBrowserActivity).adapter.changeList(list as ArrayList<ModelVideo>)
            }else {
                // The same list object is then handed to the adapter, so any in-place reordering
                // by this helper is what the adapter shows.
                MediaUtils.MediaHelpers.sortMusicListReversed(
                    (this.value as FolderBrowserActivity),
                    list as ArrayList<ModelVideo>
                )
                (this.value as FolderBrowserActivity).adapter.changeList(list)
            }
        }
    }
}
