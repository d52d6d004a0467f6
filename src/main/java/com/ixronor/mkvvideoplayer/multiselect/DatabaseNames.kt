package com.ixronor.mkvvideoplayer.multiselect

import app.database.DatabaseDAO
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.MyListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo
import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * The DAO under the name this layer reads (NixonDatabase is Java, so Kotlin sees its getDAO() as
 * `dao`).
 */
val NixonDatabase.DAO: DatabaseDAO
    get() = getDAO()

/**
 * Removes each music of the list from the playlist, then tells the listener; a failure (a null
 * item) stops the batch and reports onFailure. Call off the main thread.
 */
fun DatabaseDAO.removeMusicFromPlaylist(playlistId: Int, list: ArrayList<ModelMusic>, listener: MyListener) =
    eachThenTell(list, listener) { deleteMusicFromPlaylist(playlistId, it.id) }

/**
 * Adds each music of the list to the playlist, then tells the listener. Call off the main thread.
 */
fun DatabaseDAO.insertMusicsToPlaylist(playlistId: Int, list: ArrayList<ModelMusic>, listener: MyListener) =
    eachThenTell(list, listener) { insertMusicToPlaylist(ModelPlaylistItemsMusic(0, it.id, playlistId)) }

/**
 * Removes each video of the list from the playlist, then tells the listener. Call off the main
 * thread.
 */
fun DatabaseDAO.removeVideosFromPlaylist(playlistId: Int, list: ArrayList<ModelVideo>, listener: MyListener) =
    eachThenTell(list, listener) { deleteVideoFromPlaylist(playlistId, it.id) }

/**
 * Adds each video of the list to the playlist, then tells the listener. Call off the main thread.
 */
fun DatabaseDAO.insertVideosToPlaylist(playlistId: Int, list: ArrayList<ModelVideo>, listener: MyListener) =
    eachThenTell(list, listener) { insertVideoToPlaylist(ModelPlaylistItemsVideo(0, it.id, playlistId)) }

/** Runs action on each item, then tells the listener; a failure stops the batch and reports onFailure. */
private fun <T> eachThenTell(list: ArrayList<T>, listener: MyListener, action: (T) -> Unit) {
    try {
        list.forEach(action)
    } catch (th: Throwable) {
        listener.onFailure()
        return
    }
    listener.onSuccess()
}
