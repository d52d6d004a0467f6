/*
 * Passes a playlist video to the shared database's mediaDao through insertPlaylistVideoItem, then
 * shows a track-deleted toast on the given activity.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Context
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo

class DeleteVideoPlaylistCoroutine(private val activity: Activity, private var video: ModelPlaylistVideo){
    suspend fun run(){
        database(activity).mediaDao.insertPlaylistVideoItem(video)
        MediaUtils.showToast(activity, R.string.track_deleted)
    }


    /**
     * Creates the shared singleton on first use from the application context.
     */
    private fun database(context: Context): NixonDatabase {
        if(NixonDatabase.instance == null){
            NixonDatabase.instance = NixonDatabase.getInstance(context.applicationContext)
        }
        return NixonDatabase.instance!!
    }
}
