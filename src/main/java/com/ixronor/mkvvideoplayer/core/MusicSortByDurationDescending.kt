/*
 * Orders music items by duration, longest first, by comparing the second item against the first.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelMusic

class MusicSortByDurationDescending : Comparator<ModelMusic> {
    override fun compare(o1: ModelMusic, o2: ModelMusic): Int {
        return compareValues(o2.duration, o1.duration)
    }
}
