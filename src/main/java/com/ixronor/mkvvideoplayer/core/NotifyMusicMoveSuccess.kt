/*
 * Calls onSuccess on the listener, and does nothing when the listener is null.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.interfaces.MyListener

internal fun notifyMusicMoveSuccess(myListener: MyListener?) {
    myListener?.onSuccess()
}
