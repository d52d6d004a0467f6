/*
 * Callback reporting success with a possibly null VHMusic view holder.
 */
package com.ixronor.mkvvideoplayer.interfaces

import com.ixronor.mkvvideoplayer.tabMusic.viewholder.VHMusic

interface MusicIsPlayingListener {
    fun onSuccess(holder: VHMusic?)
}
