/*
 * Tells the optional listener that deletion succeeded with a localized message, then sends a
 * broadcast.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Intent
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener

suspend fun reportMusicDeletionSuccess(
    listener: DeleteTaskListener?,
    activity: Activity
) {
    listener?.onDeletionSuccess(activity, activity.getString(R.string.success))
    // The broadcast with action "22" is sent even when the listener is null.
    activity.sendBroadcast(Intent("22"))
}
