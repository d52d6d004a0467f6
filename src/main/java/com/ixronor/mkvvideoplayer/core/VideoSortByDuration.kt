package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * Orders videos by duration, shortest first, using compareValues on the two durations.
 */
class VideoSortByDuration : Comparator<ModelVideo> {
    override fun compare(o1: ModelVideo, o2: ModelVideo): Int {
        return compareValues(o1.duration, o2.duration)
    }
}
