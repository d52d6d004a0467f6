package app.music.fragments

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the DAO call for the stored track id, then the happy moment on the main thread
suspend fun MusicNowPlayingFragment.nowPlayingDbCoroutine(){
    // Returns when detached, since requireContext would throw, or when sleepTimer holds no track
    // id (null or -1).
    if (context == null) return
    if (sleepTimer == null || sleepTimer!! == -1) return
    val db = NixonDatabase.get(requireContext())
    db.mediaDao.getMusicByIdAsync(sleepTimer!!)
    withContext(Dispatchers.Main) {
        HappyMomentCoroutine(this@nowPlayingDbCoroutine)
    }
}
