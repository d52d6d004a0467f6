/*
 * Orders music items by size, smallest first, using compareValues on the two sizes.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelMusic

class MusicSortBySize : Comparator<ModelMusic> {
    override fun compare(o1: ModelMusic, o2: ModelMusic): Int {
        return compareValues(o1.size, o2.size)
    }
}
