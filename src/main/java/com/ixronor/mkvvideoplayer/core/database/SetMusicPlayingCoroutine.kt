package com.ixronor.mkvvideoplayer.core.database

import android.content.Context
import androidx.room.Room
import com.ixronor.mkvvideoplayer.models.ModelMusic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run as a launch block; it saves the track through updateMusicInQueue and never reports a
 * failure to the caller.
 */
class SetMusicPlayingCoroutine(private val context: Context, private val music: ModelMusic) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Create the shared database instance on first use
            synchronized(NixonDatabase.InstanceHolder::class.java) {
                if (NixonDatabase.instance == null) {
                    val builder = Room.databaseBuilder(context.applicationContext, NixonDatabase::class.java, "NixonDb")
                    builder.fallbackToDestructiveMigration()
                    NixonDatabase.instance = builder.build()
                }
            }
            val db = NixonDatabase.instance!!
            db.mediaDao().updateMusicInQueue(music)
        } catch (_: Exception) {
            // A failed build or save ends the call here, so the main-thread step is skipped.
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
