/*
 * Reports a finished rename to the listener, passing the activity and the localized success
 * string. Nothing happens when the listener is null.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.interfaces.RenameTaskListener

suspend fun notifyRenameSuccess(listener: RenameTaskListener?, activity: Activity) {
    if (listener != null) {
        listener.onRenameSuccess(activity, (activity.getString(R.string.success)))
    }
}
