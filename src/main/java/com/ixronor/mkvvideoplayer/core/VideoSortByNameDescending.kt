package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * Orders videos by name in reverse, by swapping the arguments to compareValues.
 */
class VideoSortByNameDescending : Comparator<ModelVideo> {
    override fun compare(o1: ModelVideo, o2: ModelVideo): Int {
        return compareValues(o2.name, o1.name)
    }
}
