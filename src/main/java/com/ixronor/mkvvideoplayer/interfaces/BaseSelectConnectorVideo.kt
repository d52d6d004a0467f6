/*
 * Callbacks to start and end a selection mode and add, remove or clear ModelVideo items.
 */
package com.ixronor.mkvvideoplayer.interfaces

import com.ixronor.mkvvideoplayer.models.ModelVideo

interface BaseSelectConnectorVideo {
    fun startSelectMode()
    fun endSelectMode()
    fun addItem(modelVideo: ModelVideo?)
    fun removeItem(modelVideo: ModelVideo?)
    fun removeAll()
}
