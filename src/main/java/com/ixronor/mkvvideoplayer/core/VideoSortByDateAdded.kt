package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * Orders videos by date added, oldest first, and compareValues puts null values first.
 */
class VideoSortByDateAdded : Comparator<ModelVideo> {
    override fun compare(o1: ModelVideo, o2: ModelVideo): Int {
        return compareValues(o1.dateAdded, o2.dateAdded)
    }
}
