package com.ixronor.mkvvideoplayer.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Keep
@Entity
data class ModelMusic(
    @PrimaryKey var id: Int,
    var name: String?,
    var folderPath: String?,
    var folderName: String?,
    var path: String?,
    var size: Long?,
    var duration: Long?,
    var dateAdded: Long?,
    var dateModified: Long?,
    var isInQueue: Boolean,
    var isPlaying: Boolean,
    var isFavourite: Boolean,
    var timesPlayed: Int,
    var albumArt: String?,
    var positionInQueue: Int,
    var isNew: Boolean
) : Serializable {
    /**
     * A song found by the library scan: never played, not queued, not playing, not a favourite,
     * and new until it is played.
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
        artUri: String?
    ) : this(id, title, parent, folder, path, size, duration, dateLong, dateLongModified, false, false, false, 0, artUri, 0, true)
}
