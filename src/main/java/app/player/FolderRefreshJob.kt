/*
 * Finds the media entry stored under the given folder path in the shared Room database, building
 * that database on first use. It then observes the returned data on the main dispatcher, with the
 * activity as lifecycle owner and a MultiPurposeHandler as observer.
 */
package app.player

import androidx.room.Room
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity
import app.listeners.MultiPurposeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderRefreshJob(
        private val activity: FolderBrowserActivity,
        private val path: String
) {
    suspend fun refresh() {
        // Builds the shared database on first use
        if (NixonDatabase.instance == null) {
            val builder = Room.databaseBuilder(activity.applicationContext, NixonDatabase::class.java, "NixonDb")
            // If the schema version changes and no migration is supplied, Room drops and recreates
            // the tables, so stored rows are lost.
            builder.fallbackToDestructiveMigration()
            NixonDatabase.instance = builder.build()
        }
        val database = NixonDatabase.instance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        val data = database.mediaDao.getMusicFlowByName(path)
        try {
            withContext(Dispatchers.Main) {
                data?.observe(activity, MultiPurposeHandler(activity, 11))
            }
        } catch (ignored: Exception) {
        }
    }
}
