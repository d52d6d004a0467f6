/*
 * Reports a failed track deletion to the optional listener, with a space between the fixed text
 * and the track path. A null listener makes this a no-op.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.models.ModelMusic

suspend fun reportMusicDeletionFailed(
    listener: DeleteTaskListener?,
    activity: Activity,
    modelMusic: ModelMusic
) {
    listener?.onDeletionFailed(activity, "Deletion failed " + modelMusic.path)
}
