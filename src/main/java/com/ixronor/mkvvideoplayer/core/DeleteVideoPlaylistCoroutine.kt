package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Context
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo

class DeleteVideoPlaylistCoroutine(private val activity: Activity, private var video: ModelPlaylistVideo){
    suspend fun run(){
        // Stores the playlist item through the dao before the toast is shown.
        database(activity).mediaDao.insertPlaylistVideoItem(video)
        MediaHelpers.showToast(activity, R.string.track_deleted)
    }


    /**
     * Same lazily built shared instance as the other database users.
     */
    private fun database(context: Context): NixonDatabase {
        if(NixonDatabase.instance == null){
            val builder = m0.m_2.a(context.applicationContext, NixonDatabase::class.java, "NixonDb")
            builder.c()
            NixonDatabase.instance = builder.b()
        }
        return NixonDatabase.instance!!
    }
}
