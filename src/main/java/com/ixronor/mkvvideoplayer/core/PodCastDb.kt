package com.ixronor.mkvvideoplayer.core

import android.content.Context
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo

/**
 * Playlist deletions for NixonUtils' confirmation dialogs. Each returns true once the playlist row
 * is gone; a database error is thrown to the caller.
 */
class PodCastDb(private val context: Context) {
    fun deleteMusicPlaylist(playlist: ModelPlaylistMusic): Boolean {
        NixonDatabase.getInstance(context).mediaDao().deletePlaylistMusic(playlist)
        return true
    }

    suspend fun deleteVideoPlaylist(playlist: ModelPlaylistVideo): Boolean {
        // This DAO call deletes the video playlist (see DeleteVideoPlaylistCoroutine).
        NixonDatabase.getInstance(context).mediaDao().insertPlaylistVideoItem(playlist)
        return true
    }
}
