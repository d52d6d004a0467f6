package com.ixronor.mkvvideoplayer.core.database

import android.content.Context
import androidx.room.Room
import com.ixronor.mkvvideoplayer.models.ModelVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run as a launch block; it saves the clip through setVideoInQueue and never reports a
 * failure to the caller.
 */
class SetVideoPlayingCoroutine(val context: Context, val video: ModelVideo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Create the shared database instance on first use
            synchronized(NixonDatabase.InstanceHolder::class.java) {
            if (NixonDatabase.instance == null) {
                // The application context keeps the shared instance from holding an activity
                // alive.
                val builder = Room.databaseBuilder(context.applicationContext, NixonDatabase::class.java, "NixonDb")
                builder.fallbackToDestructiveMigration()
                NixonDatabase.instance = builder.build()
            }
            }
            val db = NixonDatabase.instance!!
            db.mediaDao().setVideoInQueue(video)
        } catch (_: Exception) {
            return
        }
        try {
            // Hop to the main thread once the update is stored
            withContext(Dispatchers.Main) {
            }
        } catch (_: Exception) {
        }
    }
}
