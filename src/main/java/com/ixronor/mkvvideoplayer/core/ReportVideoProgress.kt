/*
 * Reports one-based progress to the listener: after the item at index 0 of a five-item list, it
 * passes 1 and 5.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.models.ModelVideo

fun reportVideoProgress(
    listener: DeleteTaskListener?,
    activity: Activity, index: Int,
    modelVideoList: MutableList<ModelVideo>
) {
    listener?.onDeletionProcess(
        activity,
        index + 1,
        modelVideoList.size
    )
}
