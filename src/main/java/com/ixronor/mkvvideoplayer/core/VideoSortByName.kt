package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * Orders videos by name in ascending order, and compareValues treats null as smallest.
 */
class VideoSortByName : Comparator<ModelVideo> {
    override fun compare(o1: ModelVideo, o2: ModelVideo): Int {
        return compareValues(o1.name, o2.name)
    }
}
