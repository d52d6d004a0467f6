package app.music.adapters

import android.content.Intent
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.services.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the song list (a copy of the adapter's, taken at the tap) back, updates the queue entry of
 * the song at position, sends the "6" broadcast and starts MusicService. Any exception, such as a
 * null context or an out-of-range position, is logged and skips the remaining steps.
 */
suspend fun MusicRemovalCoroutine(adapter: MusicsAdapter, position: Int, songs: List<ModelMusic>) {
    try {
        val database = NixonDatabase.getInstance(adapter.context!!)
        val mediaDao = database.mediaDao
        mediaDao.insertMusicList(songs)
        val song = songs[position]

        song.let {
            mediaDao.updateMusicInQueue(song)
        }
        val intent = Intent("6")
        adapter.context?.sendBroadcast(intent)

        // startService is called on the main dispatcher.
        withContext(
            Dispatchers.Main,
        ) {
            adapter.context?.let { context ->
                context.startService(
                    Intent(
                        context,
                        MusicService::class.java
                    )
                )
            }
        }

    } catch (e: Exception) {
        NixonUtils.log("Music playback failed: ${e.message}")
    }
}
