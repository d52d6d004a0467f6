/*
 * Sends the listener a deletion-failed message that includes the video's path; with a null
 * listener nothing happens.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.models.ModelVideo

fun reportVideoDeleteFailed(listener: DeleteTaskListener?, activity: Activity, item: ModelVideo) {

    listener?.onDeletionFailed(
        activity,
        "Deletion failed\n${item.path}"
    )

}
