/*
 * Deletes a list of music files one by one inside a suspend function and reports each step to a
 * DeleteTaskListener on the main thread through small nested runner classes. A writable file is
 * deleted directly. Otherwise the code walks each persisted tree-URI grant with DocumentFile.
 * After each successful deletion the item is passed to the shared database's mediaDao, and then
 * progress is reported. A file that no grant can reach stops the loop.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import androidx.documentfile.provider.DocumentFile

class DeleteMusicsCoroutine(var musics: ArrayList<ModelMusic>, var activity: Activity, var callback: DeleteTaskListener){
    suspend fun run(){
        for ((position, music) in musics.withIndex()){
            // music.path must be non-null; the `!!` throws otherwise and ends the whole run.
            val onElement = File(music.path!!)
            if(onElement.canWrite()){
                if (onElement.delete()) {
                    database(activity).mediaDao.insertMusicWithCallback(music, null)
                } else {
                    withContext(Dispatchers.Main){
                        DeleteFailedCoroutine(callback, activity, music).run()
                    }
                }
            } else {
                // This branch runs only when direct write is refused. If no persisted grants
                // exist, SD card access is requested and the file counts as not deleted.
                val sdCardUriList = activity.contentResolver.persistedUriPermissions
                val idaAle = if(sdCardUriList.isNotEmpty()){
                    var isDeleted = false
                    for(uriSd in sdCardUriList){
                        uriSd.toString()
                        var document = DocumentFile.fromTreeUri(activity, uriSd.uri)!!
                        val v = onElement.path
                        val relativePath = v.split(File.separator)
                        for (s in relativePath){
                        }
                        // Walk the granted tree along the file's path segments and delete the matching entry
                        for (path in relativePath){
                            // Segments with no matching child are skipped and the cursor stays
                            // put. For example, "/storage/X/Music/a.mp3" splits into "", storage,
                            // X, Music and a.mp3. Deletion is tried only when a child's name
                            // equals the file's name, and isDeleted keeps the result of the last
                            // such attempt across all grants.
                            val child = document.findFile(path)
                            if(child != null){
                                if(onElement.name == child.name){
                                    isDeleted = child.delete()
                                }
                                document = child
                            }
                        }
                    }
                    isDeleted
                } else {
                    MediaUtils.requestSdCardAccess(activity)
                    false
                }
                // A no-access failure reports once and breaks out of the loop, so the later items
                // are not tried. Execution still continues to the done report after the loop.
                if (!idaAle) {
                    withContext(Dispatchers.Main){
                        DeleteFailedNoAccessCoroutine(callback, activity, music).run()
                    }
                    break
                }
                database(activity).mediaDao.insertMusicWithCallback(music, null)
            }
            withContext(Dispatchers.Main){
                DeleteProgressCoroutine(callback, activity, position, musics).run()
            }
        }
        withContext(Dispatchers.Main){
            DeleteDoneCoroutine(callback, activity).run()
        }
    }

    class DeleteDoneCoroutine(var callback: DeleteTaskListener, var activity: Activity){
        suspend fun run(){
            callback.onDeletionSuccess(activity, activity.getString(R.string.deleted_successfully))
            activity.sendBroadcast(Intent("22"))
        }
    }

    class DeleteProgressCoroutine(var callback: DeleteTaskListener, var activity: Activity, var position: Int, var musics: ArrayList<ModelMusic>){
        suspend fun run(){
            // position is zero-based, so the first item of three reports 1 of 3.
            callback.onDeletionProcess(activity, position + 1, musics.size)
        }
    }

    class DeleteFailedCoroutine(var callback: DeleteTaskListener, var activity: Activity, var music: ModelMusic){
        suspend fun run(){
            val message = "Deletion failed ${music.path}"
            callback.onDeletionFailed(activity, message)
        }
    }

    class DeleteFailedNoAccessCoroutine(var callback: DeleteTaskListener, var activity: Activity, var music: ModelMusic){
        suspend fun run(){
            // This message differs from the plain failure message only by the line break before
            // the path.
            val message = "Deletion failed\n${music.path}"
            callback.onDeletionFailed(activity, message)
        }
    }

    /**
     * Creates the shared singleton on first use from the application context, not the Activity,
     * and later calls reuse it.
     */
    private fun database(context: Context): NixonDatabase {
        if(NixonDatabase.instance == null){
            NixonDatabase.instance = NixonDatabase.getInstance(context.applicationContext)
        }
        return NixonDatabase.instance!!
    }
}
