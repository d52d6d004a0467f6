/*
 * Passes the success string to the listener if there is one, then always sends a broadcast whose
 * action is the literal "22".
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Intent
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener

fun reportVideosDeleted(listener: DeleteTaskListener?, activity: Activity) {

    listener?.onDeletionSuccess(
        activity,
        activity.getString(
            R.string.success
        )
    )

    activity.sendBroadcast(Intent("22"))

}
