/*
 * Callback pair signalling either success or failure, with no data.
 */
package com.ixronor.mkvvideoplayer.interfaces

interface MyListener {
    fun onSuccess()
    fun onFailure()
}
