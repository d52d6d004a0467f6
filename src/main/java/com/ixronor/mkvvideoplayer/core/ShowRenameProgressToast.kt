/*
 * Shows the localized rename-in-progress text as a toast through NixonUtils.showToast.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.ixronor.mkvvideoplayer.R

suspend fun showRenameProgressToast(activity: Activity) {
    NixonUtils.showToast(activity, activity.getString(R.string.ren_progress))
}
