/*
 * Renames a video or music file on storage and then updates its database record. It first tries
 * the given DocumentFile directly; if that is not writable, it walks each persisted tree
 * permission down the file's path segments, looking for a document with the file's name. On
 * success it notifies the listener on the main thread, rewrites the model's name and path, saves
 * it, and sends a broadcast a second later; otherwise it reports through onRenameFailed.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.documentfile.provider.DocumentFile
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.RenameTaskListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelVideo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renameNow(documentFile: DocumentFile, newName: String, tobeRenamed: Any, activity: Activity, renameTaskListener: RenameTaskListener?) {
    var success = false
    withContext(Dispatchers.Main) {
        showRenameProgressToast(activity)
    }
    var fileFound = false
    var currentFile: DocumentFile? = null
    // A writable document is renamed in place, and the tree walk below is skipped.
    if (documentFile.canWrite()) {
        success = documentFile.renameTo(newName)
    } else {
        val inputPath: String
        when (tobeRenamed) {
            is ModelVideo -> {
                fileFound = true
                inputPath = tobeRenamed.path!!
            }
            is ModelMusic -> {
                fileFound = true
                inputPath = tobeRenamed.path!!
            }
            else -> return
        }
        val directFile = File(inputPath)
        DocumentFile.fromFile(directFile)
        val uriPermissions = activity.contentResolver.persistedUriPermissions
        if (uriPermissions.isNotEmpty()) {
            // Walk each granted tree down the file's path to find and rename it
            for (persistedUriPermission in uriPermissions) {
                currentFile = DocumentFile.fromTreeUri(activity, persistedUriPermission.uri)
                // Splitting "/storage/x/a.mkv" gives "", "storage", "x" and "a.mkv", each looked
                // up as a child of the current tree node.
                for (fileName in directFile.path.split(File.separator).toTypedArray()) {
                    val file = currentFile ?: break
                    val fsTree = file.findFile(fileName)
                    if (fsTree != null) {
                        // Only the segment equal to the file's own name triggers the rename;
                        // earlier segments just descend the tree.
                        if (directFile.name == fsTree.name) {
                            success = fsTree.renameTo(newName)
                        }
                        // currentFile advances to each match, so it ends on the last matched node,
                        // whose name is later copied into the model.
                        currentFile = fsTree
                    } else {
                        // A missing segment leaves currentFile unchanged, so the next segment is
                        // searched from the same node.
                        NixonUtils.log("no file found for $fileName")
                    }
                }
                if (success) break
            }
        } else {
            // With no granted trees success stays false, so the failure callback below also fires.
            NixonUtils.askTheUserToGrantPermissions(activity)
        }
    }
    if(success)
    {
        withContext(Dispatchers.Main) {
            notifyRenameSuccess(renameTaskListener, activity)
        }
        when(tobeRenamed)
        {
            is ModelVideo -> {
                // The tree-walk result is used when the fallback path ran; otherwise the directly
                // renamed documentFile supplies the name.
                tobeRenamed.name = if (fileFound && currentFile != null) currentFile.name else documentFile.name
                // The path is rebuilt as folderPath, separator and new name, so the folder stays
                // the same.
                tobeRenamed.path = tobeRenamed.folderPath + File.separator + if (fileFound && currentFile != null) currentFile.name else documentFile.name
                val db = NixonDatabase.getInstance(activity)
                db.mediaDao.updateVideo(tobeRenamed)
            }
            is ModelMusic -> {
                tobeRenamed.name = if (fileFound && currentFile != null) currentFile.name else documentFile.name
                tobeRenamed.path = tobeRenamed.folderPath + File.separator + if (fileFound && currentFile != null) currentFile.name else documentFile.name
                val db = NixonDatabase.getInstance(activity)
                db.mediaDao.updateMusic(tobeRenamed)
            }
        }

        withContext(Dispatchers.Main) {
            // Handler() uses the main looper here, and the broadcast goes out 1000 ms after the
            // record update.
            Handler().postDelayed(Runnable {
                activity.sendBroadcast(Intent("22"))
            }, 1000)
        }
    }
    else{
        withContext(Dispatchers.Main) {
            if (renameTaskListener != null) {
                renameTaskListener.onRenameFailed(activity, activity.getString(R.string.failure))
            }
        }
    }

}
