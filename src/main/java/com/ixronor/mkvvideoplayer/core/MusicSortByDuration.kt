/*
 * Orders music items by duration, shortest first, using compareValues on the two durations.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelMusic

class MusicSortByDuration : Comparator<ModelMusic> {
    override fun compare(o1: ModelMusic, o2: ModelMusic): Int {
        return compareValues(o1.duration, o2.duration)
    }
}
