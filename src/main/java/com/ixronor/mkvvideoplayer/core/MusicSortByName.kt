/*
 * Orders music items by name in ascending order, and compareValues treats null as smallest.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelMusic

class MusicSortByName : Comparator<ModelMusic> {
    override fun compare(o1: ModelMusic, o2: ModelMusic): Int {
        return compareValues(o1.name, o2.name)
    }
}
