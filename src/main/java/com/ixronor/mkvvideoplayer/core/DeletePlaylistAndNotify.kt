/*
 * Passes the playlist to the DAO's insertPlaylistVideoItem and, once that suspend call returns,
 * shows the playlist_deleted toast on the given activity.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo

suspend fun deletePlaylistAndNotify(
    activity: Activity,
    playlist: ModelPlaylistVideo
) {
    NixonDatabase
        .getInstance(activity)
        .mediaDao
        .insertPlaylistVideoItem(playlist)

    NixonUtils
        .showToast(
            activity,
            R.string.playlist_deleted
        )
}
