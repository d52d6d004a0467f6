/*
 * Walks the keys of a SparseBooleanArray by index, from 0 to size, as a Kotlin IntIterator. It
 * returns the keys only, not their boolean values.
 */
package util;

import android.util.SparseBooleanArray;

import kotlin.collections.IntIterator;

public final class SparseKeyIterator extends IntIterator {
    public final SparseBooleanArray keys;
    public int index;

    public SparseKeyIterator(SparseBooleanArray keys) {
        this.keys = keys;
    }

    @Override
    public final int nextInt() {
        int i = this.index;
        this.index = i + 1;
        // Index order in a SparseBooleanArray is ascending key order, so keys come out sorted.
        return this.keys.keyAt(i);
    }

    @Override
    public final boolean hasNext() {
        // Size is read on each call, so entries added or removed while iterating change where
        // iteration stops.
        return this.index < this.keys.size();
    }
}
