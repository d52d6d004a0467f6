/*
 * Forwards each observed value to the target callback picked by kind: kind 8 hands the raw value
 * to a ProgressTextUpdater, and kind 9 casts it to Long? for a PlaybackTimeUpdater.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.player.PlaybackTimeUpdater
import app.player.ProgressTextUpdater
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity

class RequestRouter(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val dialog = target
        // Any other kind drops the value, and a target of the wrong type throws ClassCastException
        // only when a value arrives.
        when (kind) {
            8 -> {
                val activity = CustomPlayerActivity.REQUEST_CODE
                (dialog as ProgressTextUpdater).invoke(value)
            }
            9 -> {
                val activity = NetworkPlayerActivity.REQUEST_CODE
                (dialog as PlaybackTimeUpdater).invoke(value as Long?)
            }
        }
    }
}
