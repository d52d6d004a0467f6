package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * Orders videos by date added, newest first, by swapping the arguments to compareValues.
 */
class VideoSortByDateAddedDescending : Comparator<ModelVideo> {
    override fun compare(o1: ModelVideo, o2: ModelVideo): Int {
        return compareValues(o2.dateAdded, o1.dateAdded)
    }
}
