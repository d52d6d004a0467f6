/*
 * Asks whether a playlist id should be checked and reports changes to its check state.
 */
package com.ixronor.mkvvideoplayer.interfaces

interface ShouldCheckListener {
    fun shouldCheck(playlistId: Int): Boolean
    fun checkChanged(checked: Boolean, playlistId: Int)
}
