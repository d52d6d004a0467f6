/*
 * Holds one video's metadata along with its queue, playback, new and favourite flags. It is
 * Serializable so an entry can be passed around whole, and equality and hashing look only at id.
 */
package com.ixronor.mkvvideoplayer.models

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ModelVideo(
        var id: Int,
        var name: String?,
        var folderPath: String?,
        var folderName: String?,
        var path: String?,
        var size: Long?,
        var duration: Long?,
        var dateAdded: Long?,
        var dateModified: Long?,
        var height: String?,
        var width: String?,
        var isInQueue: Boolean,
        var positionInQueue: Int,
        var isPlaying: Boolean,
        var isNew: Boolean,
        var isFavourite: Boolean
) : Serializable {
        /**
         * A video found by the library scan: not queued, not playing, not a favourite, and new
         * until it is opened.
         */
        constructor(
                id: Int,
                title: String?,
                parent: String?,
                folder: String?,
                path: String?,
                size: Long?,
                duration: Long?,
                dateLong: Long?,
                dateLongModified: Long?,
                height: String?,
                width: String?
        ) : this(id, title, parent, folder, path, size, duration, dateLong, dateLongModified, height, width, false, 0, false, true, false)

        /**
         * Replaces the data-class equality so only id is compared: two entries with id 7 are equal
         * even when name, path or any flag differ, and a copy() with changed flags still matches
         * the original in lists and sets.
         */
        override fun equals(other: Any?): Boolean {
                if (other == null) return false
                if (other !is ModelVideo) return false
                val video: ModelVideo = other
                return this.id == video.id
        }

        /**
         * Returning id itself keeps hashCode consistent with the id-only equals, so hash-based
         * collections treat same-id entries as one.
         */
        override fun hashCode(): Int = id

}
