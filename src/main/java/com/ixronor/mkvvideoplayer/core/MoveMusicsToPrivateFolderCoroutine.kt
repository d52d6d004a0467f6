/*
 * Moves each listed music file into the app's external "Pri_aud" folder without its extension,
 * then drops its database row once the source is gone. For each file it tries one of three paths.
 * It first tries a plain java.io rename and copy. If the file is not writable, it walks the
 * persisted SAF tree grants instead. If there are no grants, it asks the user to grant one. Any
 * failing step clears a shared success flag, and onSuccess runs on the main dispatcher only if the
 * flag survived every file.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Intent
import android.content.UriPermission
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.interfaces.MyListener
import com.ixronor.mkvvideoplayer.models.ModelMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils
import java.io.File

suspend fun moveMusicsToPrivateFolderCoroutine(
    listMusics: ArrayList<ModelMusic>,
    activity: Activity,
    myListener: MyListener?
) {
    var success = true
    for (music in listMusics) {
        val path = music.path!!
        // The substring starts at the last separator, so the name keeps its leading slash:
        // "/storage/sd/Music/song.mp3" gives "/song". A path with no dot, or with its last dot
        // before the last separator, gives an invalid range and throws.
        val fileNameWithoutExtn: String = path.substring(
            path.lastIndexOf(
                File.separator
            ),
            path.lastIndexOf(".")
        )

        val file = File(path)
        val fileNameWithExt: String =
            file.name.substring(
                file.name.lastIndexOf("."),
                file.name.length
            )
        val documentFile: DocumentFile = DocumentFile.fromFile(file)

        // This is the same directory with the extensionless name. For the example it is
        // "/storage/sd/Music/song", because File joins the child's leading slash onto the parent.
        val to = File(
            file.absolutePath.substring(
                0,
                file.absolutePath.lastIndexOf(File.separator)
            ), fileNameWithoutExtn
        )

        // The rename comes first, so the copy below reads the extensionless file. If the rename
        // fails, control falls through to the SAF branches.
        if (file.renameTo(to)) {
            // The private copy keeps the same extensionless name inside the app-specific external
            // directory.
            val newFile = File(activity.getExternalFilesDir("Pri_aud"), fileNameWithoutExtn)

            try {
                FileUtils.copyFile(to, newFile)
                // The database row is dropped only after the copy succeeds and the file is gone from
                // both paths, so a throwing copy leaves the record in place.
                if (to.delete()) {
                    // This is built from the original path, which no longer exists after the
                    // rename. The row is still removed when this delete returns false but the file
                    // is absent.
                    val documentFileDel = DocumentFile.fromFile(file)
                    if (documentFileDel.delete() || !file.exists()) {
                        Log.d("Scanning", "NixonUtils move to private music")
                        NixonDatabase.getInstance(activity).getDAO().deleteMusic(music, MoveMusicsListener1(activity))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                success = false
            }
        } else if (!documentFile.canWrite()) {
            val persistedUriPermissions: List<UriPermission> =
                activity.contentResolver.persistedUriPermissions
            if (persistedUriPermissions.size > 0) {
                var documentFile2: DocumentFile? = null
                for (uriPermission in persistedUriPermissions) {
                    // walk down from the granted tree root along the path segments of the file
                    documentFile2 = DocumentFile.fromTreeUri(activity, uriPermission.uri)
                    // A segment with no matching child keeps the current node, so leading parts
                    // such as "storage" are passed over until one matches under the grant root.
                    val parts = file.path.split("/").toTypedArray()
                    var i = 0
                    while (i < parts.size) {
                        val documentFile3: DocumentFile? =
                            documentFile2?.findFile(parts[i])
                        if (documentFile3 != null) {
                            if (file.name == documentFile3.name) {
                                // A failed SAF rename is treated as missing write access. The user
                                // is sent to the tree picker with request code 555 and the file
                                // counts as failed.
                                if (!documentFile3.renameTo(fileNameWithoutExtn)) {
                                    success = false
                                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                    activity.startActivityForResult(intent, 555)
                                    NixonUtils.showToast(
                                        activity,
                                        "please grant write permissions to your SD CARD"
                                    )
                                } else {
                                    val to2 = File(
                                        activity.getExternalFilesDir("Pri_aud"),
                                        fileNameWithoutExtn
                                    )
                                    // NixonUtils.getPath turns the renamed document's URI into a
                                    // filesystem path for the copy.
                                    val from =
                                        File(NixonUtils.getPath(activity, documentFile3.uri))
                                    try {
                                        FileUtils.copyFile(from, to2)
                                        // The row is deleted only when the SAF delete of the
                                        // source succeeds.
                                        if (documentFile3.delete()) {
                                            NixonDatabase.getInstance(activity).getDAO()
                                                .deleteMusic(music, MoveMusicsListener2(activity))
                                        }
                                    } catch (e2: Exception) {
                                        success = false
                                        NixonUtils.showToast(activity, e2.message)
                                        e2.printStackTrace()
                                    }
                                }
                            }
                            documentFile2 = documentFile3
                        }
                        i++
                    }
                }
            } else {
                // There are no grants at all, so the user is asked to pick the SD card root and
                // this file counts as failed.
                val intent2 = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                activity.startActivityForResult(intent2, 555)
                NixonUtils.showToast(
                    activity,
                    "Please choose the ROOT of your SD CARD and click allow access"
                )
                success = false
            }
        } else {
            success = false
        }
    }
    if (success) {
        // The callback runs on Dispatchers.Main, whatever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            myListener?.onSuccess()
        }
    }
}
