/*
 * Saves play queues and the item now playing through the database's DAO, off the main thread. Each
 * function launches its own coroutine on a new IO scope, fetches the DAO from NixonDatabase, and
 * then reports back to the listener on the main thread. No call waits for another, and nothing
 * cancels these scopes, so two quick calls may finish in either order. A null listener means the
 * result is simply dropped.
 */
package com.ixronor.mkvvideoplayer.core.database

import android.content.Context
import app.database.DatabaseDAO
import com.ixronor.mkvvideoplayer.interfaces.MusicIsPlayingListener
import com.ixronor.mkvvideoplayer.interfaces.MyListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.tabMusic.viewholder.VHMusic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QueueUpdater {

    companion object {

        /**
         * Any exception thrown while getting the database or writing the list is caught and
         * reported as onFailure instead of reaching the caller.
         */
        fun insertMusicQueue(context: Context, list: List<ModelMusic>, myListener: MyListener?) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val dbs = NixonDatabase.getInstance(context)
                    val dao: DatabaseDAO = dbs.getDAO()
                    dao.addMusicQueue(list)
                    // Switching back to Main makes the listener run on the main thread, whichever
                    // IO thread did the write.
                    withContext(Dispatchers.Main) {
                        myListener?.onSuccess()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        myListener?.onFailure()
                    }
                }
            }
        }

        /**
         * Works the same way as insertMusicQueue, but writes a list of ModelVideo.
         */
        fun insertVideoQueue(context: Context, list: List<ModelVideo>, myListener: MyListener?) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val dbs = NixonDatabase.getInstance(context)
                    val dao: DatabaseDAO = dbs.getDAO()
                    dao.addVideoQueue(list)
                    withContext(Dispatchers.Main) {
                        myListener?.onSuccess()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        myListener?.onFailure()
                    }
                }
            }
        }

        /**
         * The holder is never read here; it is handed on unchanged to onSuccess so the listener
         * knows which row the call was for. A failed write gives no callback at all.
         */
        fun setIsPlaying(
            context: Context,
            item: ModelMusic,
            holder: VHMusic?,
            myListener: MusicIsPlayingListener?
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val dbs = NixonDatabase.getInstance(context)
                    val dao: DatabaseDAO = dbs.getDAO()
                    dao.setPlaying(item)
                    withContext(Dispatchers.Main) {
                        myListener?.onSuccess(holder)
                    }
                } catch (e: Exception) {
                    // failures are silently ignored
                }
            }
        }

        /**
         * Has no holder, so the listener always receives null in onSuccess.
         */
        fun setIsPlaying(context: Context, item: ModelVideo, myListener: MusicIsPlayingListener?) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val dbs = NixonDatabase.getInstance(context)
                    val dao: DatabaseDAO = dbs.getDAO()
                    dao.setPlaying(item)
                    withContext(Dispatchers.Main) {
                        myListener?.onSuccess(null)
                    }
                } catch (e: Exception) {
                    // failures are silently ignored
                }
            }
        }
    }
}
