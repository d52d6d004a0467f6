package com.ixronor.mkvvideoplayer.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A music playlist: one row of the table playlists_music (id, name).
 */
@Keep
data class ModelPlaylistMusic(
    var id: Int,
    var name: String?
) : Serializable
