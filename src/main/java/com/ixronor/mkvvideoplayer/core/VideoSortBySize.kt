package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * Orders videos by size, smallest first, using compareValues on the two sizes.
 */
class VideoSortBySize : Comparator<ModelVideo> {
    override fun compare(o1: ModelVideo, o2: ModelVideo): Int {
        return compareValues(o1.size, o2.size)
    }
}
