/*
 * Saves the adapter's whole video list to the Room database, marks the video at the given position
 * as queued, and then opens the player screen and sends a broadcast. The database steps run in
 * whatever coroutine context calls run. Only the player launch is switched to the main thread.
 */
package app.playlist

import android.content.Intent

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import androidx.room.Room

class DeleteVideoAction(
    private val clickContext: VideosAdapter,
    private val position: Int
) {
    suspend fun run() {
        try {
            // Create the database singleton on first use
            if (NixonDatabase.instance == null) {
                val builder = Room.databaseBuilder(clickContext.context.applicationContext, NixonDatabase::class.java, "NixonDb")
                // If the stored schema version has no migration, Room drops and recreates the
                // tables, so saved data is lost.
                builder.fallbackToDestructiveMigration()
                NixonDatabase.instance = builder.build()
            }
            val database = NixonDatabase.instance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            database.getMediaDao().insertVideos(clickContext.videos)

            // An out-of-range position throws here and is caught below. The list is then already
            // stored, but nothing is queued and the player does not open.
            val videoToPlay = clickContext.videos[position]
            database.getMediaDao().setVideoInQueue(videoToPlay)

            withContext(Dispatchers.Main) { OpenPlayerAction(clickContext).run() }
        } catch (e: Exception) {
            // Failures are silently ignored
        }
    }

    private class OpenPlayerAction(private val clickContext: VideosAdapter) {
        suspend fun run() {
            clickContext.context.startActivity(Intent(clickContext.context, CustomPlayerActivity::class.java))
            clickContext.context.sendBroadcast(Intent("1"))
        }
    }
}
