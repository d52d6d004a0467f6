/*
 * Orders music items by name in reverse, by swapping the arguments to compareValues.
 */
package com.ixronor.mkvvideoplayer.core

import com.ixronor.mkvvideoplayer.models.ModelMusic

class MusicSortByNameDescending : Comparator<ModelMusic> {
    override fun compare(o1: ModelMusic, o2: ModelMusic): Int {
        return compareValues(o2.name, o1.name)
    }
}
