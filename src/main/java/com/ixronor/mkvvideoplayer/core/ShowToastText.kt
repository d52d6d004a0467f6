/*
 * Shows a short text toast. It first cancels the toast kept in NixonUtils.shownToast, so only the
 * newest message stays visible.
 */
package com.ixronor.mkvvideoplayer.core

import android.content.Context
import android.widget.Toast

suspend fun showToastText(context: Context?, msg: String?) {
    try {
        NixonUtils.shownToast?.cancel()

        NixonUtils.shownToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        NixonUtils.shownToast?.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
