/*
 * Reports a failed track deletion like the single-line variant, but puts the path on its own line.
 * A null listener makes this a no-op.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.models.ModelMusic

suspend fun reportMusicDeletionFailedDetailed(
    listener: DeleteTaskListener?,
    activity: Activity,
    modelMusic: ModelMusic
) {
    listener?.onDeletionFailed(activity, "Deletion failed\n" + modelMusic.path)
}
