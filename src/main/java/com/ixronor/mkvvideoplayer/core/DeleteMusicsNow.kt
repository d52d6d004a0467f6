/*
 * Deletes a list of music files one at a time. An item's database row is removed only after its
 * file is gone. Progress, failure and final success go to an optional listener on the main thread.
 * A file that can be written directly is deleted through DocumentFile.fromFile. Otherwise the code
 * searches the persisted tree-URI grants for a document with the same name. A failed direct delete
 * is reported and the loop moves on, but a failure through the grants stops the remaining items.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import androidx.documentfile.provider.DocumentFile
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun deleteMusicsNow(modelMusicList: MutableList<ModelMusic>,
                                    activity: Activity, listener: DeleteTaskListener?) {
    for ((index, item) in modelMusicList.withIndex()) {

        // Throws if an item has no path, which ends the whole run with no further reports.
        val filePath: String = item.path!!

        val file = File(filePath)

        val rootDocumentFile = DocumentFile.fromFile(file)

        if (rootDocumentFile.canWrite()) {

            if (rootDocumentFile.delete()) {

                NixonDatabase
                    .getInstance(activity)
                    .mediaDao
                    .deleteMusic(item)

            } else {

                // The loop then continues, and progress is still reported for this item below.
                withContext(Dispatchers.Main) {
                    reportMusicDeletionFailed(
                        listener,
                        activity,
                        item
                    )
                }

            }
        } else {
            val persistedUriPermissions = activity.contentResolver.persistedUriPermissions

            var isDeletedOk: Boolean

            if (persistedUriPermissions.isNotEmpty()) {

                isDeletedOk = false

                // isDeletedOk is set to false once, before this loop, and changes only where a
                // child's name matches the file name, so the last such attempt across all grants
                // decides.
                for (permission in persistedUriPermissions) {

                    NixonUtils.log("Deletion... PERSISTED PERMISSION = $permission")

                    var documentFile = DocumentFile.fromTreeUri(activity, permission.uri)

                    NixonUtils.log("onClick: PERMISSION  document file now null == ${documentFile == null}")

                    val parts = file.path.split(File.separator).toTypedArray()

                    for (part in parts) {
                        NixonUtils.log("inForEachOfParts $part")
                    }

                    // Walk down the granted tree along the path segments and delete the matching file
                    for (part in parts) {
                        if (documentFile == null) break

                        // A segment with no matching child is skipped without moving down. For
                        // example, /storage/emulated/0/Music/a.mp3 splits into an empty first
                        // part, then storage, emulated, 0, Music and a.mp3. Under a tree granted
                        // for the Music folder, only a.mp3 is found, and it is deleted.
                        val nextDocumentFile = documentFile.findFile(part)

                        if (nextDocumentFile != null) {
                            if (file.name == nextDocumentFile.name) {
                                isDeletedOk = nextDocumentFile.delete()
                            }
                            documentFile = nextDocumentFile
                        }
                    }
                }

            } else {

                // With no grants nothing is deleted: the user is prompted and the item counts as
                // failed.
                NixonUtils.askTheUserToGrantPermissions(activity)

                isDeletedOk = false

            }

            if (!isDeletedOk) {
                withContext(Dispatchers.Main) {
                    reportMusicDeletionFailedDetailed(listener, activity, item)
                }
                // Leaves the loop, so later items are neither deleted nor reported.
                break
            }

            NixonDatabase
                .getInstance(activity)
                .mediaDao
                .deleteMusic(item)
        }

        withContext(Dispatchers.Main) {
            reportMusicDeletionProgress(
                listener,
                activity,
                index,
                modelMusicList
            )
        }

    }

    // Runs once the loop ends, including after the break above.
    withContext(Dispatchers.Main) {
        reportMusicDeletionSuccess(listener, activity)
    }
}
