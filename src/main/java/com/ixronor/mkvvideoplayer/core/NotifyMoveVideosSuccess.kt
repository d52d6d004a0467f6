/*
 * Calls the listener's onSuccess on the current dispatcher; a null listener is ignored.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.interfaces.MyListener

suspend fun notifyMoveVideosSuccess(myListener: MyListener?) {
    if (myListener != null) {
        myListener.onSuccess()
    }
}
