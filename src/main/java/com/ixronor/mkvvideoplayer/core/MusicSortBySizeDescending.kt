/*
 * Orders music items by size, largest first, because the arguments to compareValues are swapped.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelMusic

class MusicSortBySizeDescending : Comparator<ModelMusic> {
    override fun compare(o1: ModelMusic, o2: ModelMusic): Int {
        return compareValues(o2.size, o1.size)
    }
}
