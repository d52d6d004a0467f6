/*
 * Deletes each video's file and removes its database record once the delete succeeds. Writable
 * files are deleted directly. Otherwise the code searches the persisted tree-URI grants for a
 * document with the file's name, or asks for permissions if no grants exist. Progress and
 * completion callbacks run on the main thread.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import androidx.documentfile.provider.DocumentFile
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.models.ModelVideo
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteVideosNow(
    modelVideoList: List<ModelVideo>,
    activity: Activity,
    deletedAll: Ref.BooleanRef,
    listener: DeleteTaskListener?
) {
    var count = 0
    for (modelVideo in modelVideoList) {
        // Captured before the increment so progress is 1-based: the third video reports 3 of the
        // list size.
        val currentCount = count
        count++
        val file = File(modelVideo.path!!)

        val documentFile = DocumentFile.fromFile(file)

        if (documentFile.canWrite()) {
            if (documentFile.delete()) {
                NixonDatabase.getInstance(activity).getDAO().deleteVideo(modelVideo, null)
            } else {
                // Only a failed direct delete clears deletedAll, and the loop then moves on to the
                // next video.
                deletedAll.element = false
            }

        } else {
            var isDeleted = false

            val persistedUriPermissions = activity.contentResolver.persistedUriPermissions
            if (persistedUriPermissions.isNotEmpty()) {
                persistedUriPermissions.forEach { uriPermission ->
                    var parentDocument: DocumentFile? =
                        DocumentFile.fromTreeUri(activity, uriPermission.uri)
                    // Walk down from the granted tree root along the file's path segments
                    // and delete the entry whose name matches the file
                    val split = file.path.split(File.separator).toTypedArray()
                    for (i in split) {
                    }
                    // Each path segment is looked up under the current document, and the walk
                    // descends only on a match, so segments missing from the tree are skipped; any
                    // segment named like the file is deleted.
                    for (i in split.indices) {
                        if (parentDocument != null) {
                            val childDocument = parentDocument.findFile(split[i])
                            if (childDocument != null) {
                                parentDocument = childDocument
                                if (file.name.equals(childDocument.name)) {
                                    isDeleted = childDocument.delete()
                                }

                            }
                        }
                    }
                }
            } else {
                // With no grants, isDeleted stays false and the failure branch below runs.
                NixonUtils.askTheUserToGrantPermissions(activity)
            }

            if (!isDeleted) {
                withContext(Dispatchers.Main) {
                    reportVideoDeleteFailed(listener, activity, modelVideo)
                }
                // Stops the remaining videos, but the completion report after the loop still runs.
                break
            }

            NixonDatabase.getInstance(activity).getDAO().deleteVideo(modelVideo, null)

        }
        withContext(Dispatchers.Main) {
            listener?.onDeletionProcess(
                activity,
                currentCount + 1,
                modelVideoList.size
            )
        }
    }
    withContext(Dispatchers.Main) {
        reportVideosDeleted(listener, activity)
    }
}
