package com.ixronor.mkvvideoplayer.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A video playlist: one row of the table playlists_video (id, name).
 */
@Keep
data class ModelPlaylistVideo(
    var id: Int,
    var name: String?
) : Serializable
