/*
 * Renames a media file and then updates its stored record. It first tries a direct rename through
 * the given DocumentFile. When that file can't be written, it walks each persisted tree permission
 * to find and rename the entry matching the item's path, or calls MediaUtils.requestSdCardAccess
 * when no trees are granted. Toasts and the success or failure callback run on the main
 * dispatcher, while renaming and the database write run in the caller's context. After a
 * successful rename, the video or music model gets its new name and path and is saved through the
 * media DAO, and a broadcast follows about a second later.
 */
package com.ixronor.mkvvideoplayer.core

import android.os.Handler
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelVideo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ixronor.mkvvideoplayer.interfaces.RenameTaskListener
import android.content.Intent

/**
 * The fallback path and the database update only handle ModelVideo and ModelMusic. If the document
 * is not writable, any other item type returns right after the toast. If it is writable, another
 * item type is renamed but never stored.
 */
suspend fun renameMediaCoroutine(
    documentFile: DocumentFile,
    newName: String,
    item: Any,
    context: FragmentActivity,
    callback: RenameTaskListener?
) {
    var result: DocumentFile? = null
    var hasRenamed: Boolean
    // usePath stays true only on the tree-walk branch, so the new name is read from the walked
    // entry rather than from documentFile.
    var usePath = true
    withContext(Dispatchers.Main) {
        MediaUtils.showToast(context, context.getString(2131886640))
    }

    if (documentFile.canWrite()) {
        hasRenamed = documentFile.renameTo(newName)
        usePath = false
    } else {
        val file = when (item) {
            is ModelVideo -> File(item.path!!)
            is ModelMusic -> File(item.path!!)
            else -> return
        }

        val permissionUris = context.contentResolver.persistedUriPermissions
        if (permissionUris.isNotEmpty()) {
            hasRenamed = false
            for (persistedUri in permissionUris) {
                // Walk each granted tree along the file's path and rename the entry with the file's name
                result = DocumentFile.fromTreeUri(context, persistedUri.uri)
                // For example, /storage/X/a.mkv splits into an empty first segment, then storage,
                // X and a.mkv. Segments not found in the current directory are skipped, so the
                // walk continues from the last match.
                val pathSegments = file.path.split(File.separator)
                var currentFile = result
                for (segment in pathSegments) {
                    val nextFile = currentFile!!.findFile(segment)
                    if (nextFile != null) {
                        // Only the entry whose name equals the file's name is renamed; with
                        // several granted trees, the first successful rename ends the walk.
                        if (file.name == nextFile.name) {
                            hasRenamed = nextFile.renameTo(newName)
                        }
                        currentFile = nextFile
                        // result ends as the deepest matched entry, which after a rename is the
                        // renamed file whose name is stored below.
                        result = currentFile
                    }
                }
                if (hasRenamed) break
            }
        } else {
            // With no granted trees, this attempt counts as a failure.
            MediaUtils.requestSdCardAccess(context)
            hasRenamed = false
        }
    }

    if (hasRenamed) {
        withContext(Dispatchers.Main) {
            callback?.onRenameSuccess(context, context.getString(2131886696))
        }
    } else {
        withContext(Dispatchers.Main) {
            callback?.onRenameFailed(context, context.getString(2131886366))
        }
        // Returning here leaves the model and database with the old name.
        return
    }

    // The stored name is read back from the renamed document rather than taken from newName.
    val newFileName = if (usePath && result != null) {
        result!!.name
    } else {
        documentFile.name
    }

    when (item) {
        is ModelVideo -> {
            item.name = newFileName
            // The path is rebuilt from folderPath, so folderPath must hold the containing
            // directory.
            item.path = item.folderPath + File.separator + newFileName
            // The shared database instance is created on first use if nothing has set it yet.
            if (NixonDatabase.instance == null) {
                NixonDatabase.instance = NixonDatabase.getInstance(context.applicationContext)
            }
            val database = NixonDatabase.instance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            database.mediaDao().updateVideo(item)
        }
        is ModelMusic -> {
            item.name = newFileName
            item.path = item.folderPath + File.separator + newFileName
            if (NixonDatabase.instance == null) {
                NixonDatabase.instance = NixonDatabase.getInstance(context.applicationContext)
            }
            val database = NixonDatabase.instance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            database.mediaDao().updateMusic(item)
        }
    }

    withContext(Dispatchers.Main) {
        // Handler() binds to the current looper, which is the main one inside this block, and the
        // broadcast fires after 1000 ms.
        Handler().postDelayed({
            context.sendBroadcast(Intent("22"))
        }, 1000L)
    }
}
