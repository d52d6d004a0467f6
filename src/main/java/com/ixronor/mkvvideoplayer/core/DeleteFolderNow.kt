package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Intent
import androidx.documentfile.provider.DocumentFile
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Deletes the folder at [path]. When it is not directly writable, it is looked up and deleted
 * through the persisted SAF tree permissions; without any, SD card access is requested.
 */
suspend fun deleteFolderNow(path: String, activity: Activity) {
    // Controls only the toast. The broadcast at the end is sent either way.
    var deleted = false
    val localFile = File(path)
    if (localFile.canWrite()) {
        // Removes the folder's contents first, then the folder itself
        if (DocumentFile.fromFile(localFile).delete()) {
            deleted = true
            NixonDatabase.getInstance(activity).mediaDao.removeMusicByPath(path)
        }
    } else {
        val persistedUriPermissions = activity.contentResolver.persistedUriPermissions
        if (!persistedUriPermissions.isEmpty()) {
            // Persisted trees are searched until one of them has deleted the folder.
            for (uriPermission in persistedUriPermissions) {
                if (deleted) break
                var current = DocumentFile.fromTreeUri(activity, uriPermission.uri)!!
                var entered = false
                var intact = true
                // Segments not found under the current node are skipped, and the walk stays at
                // that node.
                val parts = path.split(File.separator).toTypedArray()
                // Walk down the tree along the path segments that exist in it
                for ((index, part) in parts.withIndex()) {
                    val child = current.findFile(part)
                    if (child != null) {
                        // Only the last segment is deleted, and only when every segment since the
                        // walk entered the tree was found. The walk then continues into the child.
                        if (index == parts.lastIndex && intact && localFile.name == child.name && child.delete()) {
                            NixonDatabase.getInstance(activity).mediaDao.removeMusicByPath(path)
                            deleted = true
                        }
                        entered = true
                        current = child
                    } else if (entered) {
                        intact = false
                    }
                }
            }
        } else {
            // Without any grant nothing is deleted now; only access is requested.
            MediaUtils.MediaHelpers.requestSdCardAccess(activity)
        }
    }
    // The toast has to be shown on the main thread.
    withContext(Dispatchers.Main) {
        if (deleted) {
            MediaUtils.MediaHelpers.showToast(
                activity,
                activity.getString(R.string.deleted)
            )
        }
        activity.sendBroadcast(Intent("22"))
    }
}
