/*
 * Deletes each video's file and clears its database entry with updateVideo(obj, null), reporting
 * to the listener on the main dispatcher. A writable path is deleted directly, and any other path
 * is deleted through a persisted document-tree grant. A failed direct delete only sets deleteFlag
 * to false, while a failed tree delete reports failure and ends the loop.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Intent
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelVideo
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun deleteVideosNow(videos: ArrayList<ModelVideo>, activity: Activity, deleteFlag: Ref.BooleanRef, callback: DeleteTaskListener) {
    for ((index, obj) in videos.withIndex()) {
        val file = File(obj.path!!)
        if (file.canWrite()) {
            if (file.delete()) {
                NixonDatabase.getInstance(activity).mediaDao.updateVideo(obj, null)
            } else {
                // The loop carries on after this, and progress is still reported for this video.
                deleteFlag.element = false
            }
        } else {
            val tree = activity.contentResolver.persistedUriPermissions
            var sdCard = false
            if (tree.isNotEmpty()) {
                for (obj2 in tree) {
                    var documentFile = DocumentFile.fromTreeUri(activity, obj2.uri)!!
                    // Each segment that findFile matches becomes the directory to search next, and
                    // unmatched segments are skipped.
                    val filePaths = file.path.split(File.separator).toTypedArray()
                    // Walk down the granted tree along the file's path and delete the matching entry
                    for (filePath in filePaths) {
                        val tempFile = documentFile.findFile(filePath)
                        if (tempFile != null) {
                            if (file.name == tempFile.name) {
                                // Only an entry named like the file is deleted, and sdCard keeps
                                // the result of the last such delete across all grants.
                                sdCard = tempFile.delete()
                            }
                            documentFile = tempFile
                        }
                    }
                }
            } else {
                // With no grants, sdCard stays false, so the failure branch below ends the loop.
                MediaUtils.MediaHelpers.requestSdCardAccess(activity)
            }

            if (sdCard) {
                NixonDatabase.getInstance(activity).mediaDao.updateVideo(obj, null)
            } else {
                withContext(Dispatchers.Main) { callback.onDeletionFailed(activity, "Deletion failed\n${obj.path}") }
                break
            }
        }

        // This reports a count starting at one, so after the first of three videos it sends 1 and
        // 3.
        withContext(Dispatchers.Main) { callback.onDeletionProcess(activity, index + 1, videos.size) }
    }
    withContext(Dispatchers.Main) {
        callback.onDeletionSuccess(activity, activity.getString(R.string.delete_finish))
        activity.sendBroadcast(Intent("22"))
    }
}
