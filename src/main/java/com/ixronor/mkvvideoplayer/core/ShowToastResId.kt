/*
 * Shows a short toast from a string resource id and prints any failure instead of throwing it.
 */
package com.ixronor.mkvvideoplayer.core

import android.content.Context
import android.widget.Toast

suspend fun showToastResId(context: Context?, msg: Int) {
    try {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
