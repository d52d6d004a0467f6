/*
 * Orders music items by date added, oldest first, and compareValues puts null values first.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelMusic

class MusicSortByDateAdded : Comparator<ModelMusic> {
    override fun compare(o1: ModelMusic, o2: ModelMusic): Int {
        return compareValues(o1.dateAdded, o2.dateAdded)
    }
}
