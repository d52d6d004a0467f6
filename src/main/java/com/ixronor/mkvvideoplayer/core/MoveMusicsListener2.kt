/*
 * Sends a broadcast with the fixed action "22" when invoked as a function.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Intent

class MoveMusicsListener2(private val context: Activity) : () -> Unit {
    override fun invoke() {
        context.sendBroadcast(Intent("22"))
    }
}
