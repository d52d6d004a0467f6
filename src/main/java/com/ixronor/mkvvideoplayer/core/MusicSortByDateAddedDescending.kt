/*
 * Orders music items by date added, newest first, by swapping the arguments to compareValues.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelMusic

class MusicSortByDateAddedDescending : Comparator<ModelMusic> {
    override fun compare(o1: ModelMusic, o2: ModelMusic): Int {
        return compareValues(o2.dateAdded, o1.dateAdded)
    }
}
