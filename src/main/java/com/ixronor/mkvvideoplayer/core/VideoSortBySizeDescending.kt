package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * Orders videos by size, largest first, because the arguments to compareValues are swapped.
 */
class VideoSortBySizeDescending : Comparator<ModelVideo> {
    override fun compare(o1: ModelVideo, o2: ModelVideo): Int {
        return compareValues(o2.size, o1.size)
    }
}
