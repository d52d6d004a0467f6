/*
 * Forwards deletion progress to the optional listener as a one-based position plus the list's
 * total size.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.models.ModelMusic

suspend fun reportMusicDeletionProgress(
    listener: DeleteTaskListener?,
    activity: Activity,
    positionIndex: Int,
    musicList: List<ModelMusic>
) {
    // The zero-based index becomes a count, so index 0 in a five-track list reports 1 of 5.
    listener?.onDeletionProcess(activity, positionIndex + 1, musicList.size)
}
