package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * Orders videos by duration, longest first, by comparing the second item against the first.
 */
class VideoSortByDurationDescending : Comparator<ModelVideo> {
    override fun compare(o1: ModelVideo, o2: ModelVideo): Int {
        return compareValues(o2.duration, o1.duration)
    }
}
