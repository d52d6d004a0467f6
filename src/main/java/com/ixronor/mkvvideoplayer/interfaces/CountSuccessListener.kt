/*
 * Callback reporting success with a single integer value.
 */
package com.ixronor.mkvvideoplayer.interfaces

interface CountSuccessListener {
    fun onSuccess(message: Int)
}
