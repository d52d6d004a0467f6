/*
 * Callbacks to start and end a selection mode and add, remove or clear ModelMusic items.
 */
package com.ixronor.mkvvideoplayer.interfaces

import com.ixronor.mkvvideoplayer.models.ModelMusic

interface BaseSelectConnectorMusic {
    fun startSelectMode()
    fun endSelectMode()
    fun addItem(modelVideo: ModelMusic?)
    fun removeItem(modelVideo: ModelMusic?)
    fun removeAll()
}
