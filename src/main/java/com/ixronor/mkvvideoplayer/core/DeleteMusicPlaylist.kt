/*
 * Deletes a music playlist through the database DAO, then shows a confirmation toast. Being
 * suspend, it must run inside a coroutine.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic

suspend fun deleteMusicPlaylist(
    activity: Activity,
    modelPlaylistMusic: ModelPlaylistMusic
) {
    // If this call throws, the toast below is never shown.
    NixonDatabase.getInstance(activity).getDAO().deletePlaylistMusic(modelPlaylistMusic)
    NixonUtils.showToast(activity, R.string.playlist_deleted)
}
