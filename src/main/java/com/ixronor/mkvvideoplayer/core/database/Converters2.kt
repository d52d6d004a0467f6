/*
 * Converts between an Int and its decimal text; fromString throws NumberFormatException on
 * non-numeric input.
 */
package com.ixronor.mkvvideoplayer.core.database

object Converters2 {
    fun toString(value: Int): String {
        return value.toString()
    }

    fun fromString(string: String): Int {
        return Integer.parseInt(string)
    }
}
