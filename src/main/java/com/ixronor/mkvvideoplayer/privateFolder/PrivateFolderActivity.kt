/*
 * Moves picked images, videos and audio into the app's external folders "Pri_Img", "Pri_vid" and
 * "Pri_aud", and shows how many entries each folder holds. The three add layouts launch
 * ACTION_OPEN_DOCUMENT with a MIME filter and a request code, and onActivityResult routes the
 * returned URI by API level. On API 30 and later, processAndroid11 streams the document into the
 * folder and deletes the source through DocumentsContract. On older versions a filesystem path
 * comes from NixonUtils.getPath, and the file is renamed in place without its extension, copied
 * and deleted; if the rename fails, persisted SD card tree grants are used instead. After a
 * result, and on every resume, refreshSizes runs FilesCounter off the main thread to fill the
 * three count views, so getRefs must have run before either.
 */
package com.ixronor.mkvvideoplayer.privateFolder

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.documentfile.provider.DocumentFile

import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity
import com.ixronor.mkvvideoplayer.core.NixonUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Objects

import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils

/**
 * Shows the private folder screen; the list layouts open PrivateListerActivity, and the add
 * layouts start the pick-and-move flow.
 */
class PrivateFolderActivity : MediaBaseActivity() {

    /**
     * These view fields are null until getRefs runs; onCreate dereferences them with !!, so
     * getRefs has to come first.
     */
    var layoutAddVideo: LinearLayout? = null
    var layoutAddAudio: LinearLayout? = null
    var layoutAddImage: LinearLayout? = null

    var layoutVideo: LinearLayout? = null
    var layoutImage: LinearLayout? = null
    var layoutAudio: LinearLayout? = null

    /**
     * FilesCounter.onPostExecute writes these through a weak reference to the activity.
     */
    var tvVideoCount: TextView? = null
    var tvImageCount: TextView? = null
    var tvAudioCount: TextView? = null

    /**
     * Called from onActivityResult only on API 30 and later. The request code picks the target
     * folder, and a code that matches none of the three does nothing. The three ifs are separate,
     * but the codes differ, so at most one branch runs. In each branch, a Throwable from opening,
     * naming, copying or deleting is shown as a toast with its message. When getFileName yields
     * null, the return leaves the whole method without a toast, and use still closes the input
     * stream because it is inline with a finally.
     */
    private fun processAndroid11(requestCode: Int, uri: Uri) {
        if (requestCode == CODE_IMAGE_PICK) {
            try {
                contentResolver.openInputStream(uri).use { iStream ->

                var outputFileName: String =
                    getFileName(uri) ?: return       // handle non-available filename
                // The name is cut at the first dot, not the last, so "clip.final.jpg" becomes
                // "clip". A name that starts with a dot, such as ".hidden", has ki == 0 and keeps
                // its full text.
                val ki = outputFileName.indexOf(".")
                if (ki > 0) outputFileName = outputFileName.substring(0, ki)
                NixonUtils.log("renamed to $outputFileName")
                // The stem carries no separator, so the canonical parent check in fileInFolder
                // passes for ordinary display names.
                val imageFile = fileInFolder(getExternalFilesDir("Pri_Img"), outputFileName)
                // fileInFolder returns a name not yet taken, so a second pick with the same stem
                // is kept beside the earlier private copy.
                imageFile.createNewFile()
                // The private copy is written as a plain file under the stem, with no extension.
                FileOutputStream(imageFile).use { oStream ->

                IOUtils.copy(iStream, oStream)
                // The source document is deleted only after IOUtils.copy returns without throwing.
                // If deletion throws, the copy already written stays in the folder and the toast
                // shows the error.
                DocumentsContract.deleteDocument(
                    applicationContext.contentResolver,
                    uri
                )
                // use also closes both streams when its block ends, so these explicit closes run
                // first and use closes them again.
                iStream?.close()
                oStream.close()
                }
                }

                // Reached only when the stream block completes; the early return for a null name
                // skips it.
                NixonUtils.showToast(this, R.string.moved_to_private)
            } catch (e: Throwable) {
                NixonUtils.showToast(this, e.message)
            }
        }
        // Same steps as the image branch, but the target folder is "Pri_vid".
        if (requestCode == CODE_VIDEO_PICK) {
            try {
                contentResolver.openInputStream(uri).use { iStream ->

                var outputFileName: String =
                    getFileName(uri) ?: return       // handle non-available filename
                val ki = outputFileName.indexOf(".")
                if (ki > 0) outputFileName = outputFileName.substring(0, ki)
                NixonUtils.log("renamed to $outputFileName")
                // For example, a picked "movie.mkv" lands as "movie", or as "movie (1)" if "movie"
                // is already in the folder.
                val videoFile = fileInFolder(getExternalFilesDir("Pri_vid"), outputFileName)
                videoFile.createNewFile()
                FileOutputStream(videoFile).use { oStream ->

                IOUtils.copy(iStream, oStream)
                DocumentsContract.deleteDocument(
                    applicationContext.contentResolver,
                    uri
                )
                iStream?.close()
                oStream.close()
                }
                }

                NixonUtils.showToast(this, R.string.moved_to_private)
            } catch (e: Throwable) {
                NixonUtils.showToast(this, e.message)
            }
        }
        // Same steps again, with "Pri_aud" as the target folder.
        if (requestCode == CODE_AUDIO_PICK) {
            try {
                contentResolver.openInputStream(uri).use { iStream ->

                var outputFileName: String =
                    getFileName(uri) ?: return       // handle non-available filename
                val ki = outputFileName.indexOf(".")
                if (ki > 0) outputFileName = outputFileName.substring(0, ki)
                NixonUtils.log("renamed to $outputFileName")
                val audioFile = fileInFolder(getExternalFilesDir("Pri_aud"), outputFileName)
                audioFile.createNewFile()
                FileOutputStream(audioFile).use { oStream ->

                IOUtils.copy(iStream, oStream)
                DocumentsContract.deleteDocument(
                    applicationContext.contentResolver,
                    uri
                )
                iStream?.close()
                oStream.close()
                }
                }

                NixonUtils.showToast(this, R.string.moved_to_private)
            } catch (e: Throwable) {
                NixonUtils.showToast(this, e.message)
            }
        }
    }

    /**
     * Resolves name inside folder and refuses any name whose canonical parent is not folder
     * itself, so a name such as "../x" or "a/b" throws IOException instead of writing outside the
     * private folder. When folder is null the check is skipped and the file is resolved relative
     * to the working directory. A name already taken gets " (1)", " (2)", ... appended.
     */
    private fun fileInFolder(folder: File?, name: String): File {
        // The File(parent, child) form joins the name under folder; with a null folder it becomes
        // a path relative to the working directory.
        var file = File(folder, name)
        // Comparing canonical forms resolves "." and ".." segments and links before the check. For
        // example, "../x" resolves to the parent of the folder, and "a/b" has parent "a", so both
        // fail.
        if (folder != null && file.canonicalFile.parentFile != folder.canonicalFile) {
            throw IOException("Invalid file name: $name")
        }
        // Suffixes are tried in order from 1. If "clip" and "clip (1)" both exist, the loop stops
        // at and returns "clip (2)".
        var i = 0
        // Suffixed names are not checked again against the folder; the suffix adds only a space,
        // digits and parentheses.
        while (file.exists()) file = File(folder, "$name (${++i})")
        return file
    }

    /**
     * The lint suppression is paired with coerceAtLeast(0). If the cursor lacks DISPLAY_NAME,
     * getColumnIndex returns -1, and column 0 is read instead.
     */
    @SuppressLint("Range")
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor: Cursor? = contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            )
            try {
                // An empty cursor or a null from query leaves result null, so the path fallback
                // below is used.
                if (cursor != null && cursor.moveToFirst()) {
                    result =
                        cursor.getString(
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                .coerceAtLeast(0)
                        )
                }
            } finally {
                // Closing in finally releases the cursor even when getString throws.
                cursor?.close()
            }
        }
        if (result == null) {
            result = uri.path
            val cut: Int = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    /**
     * Binds every view field by id; it must run after setContentView, or findViewById finds
     * nothing.
     */
    fun getRefs() {
        layoutAddVideo = findViewById(R.id.layoutAddVideo)
        layoutAddImage = findViewById(R.id.layoutAddImage)
        layoutAddAudio = findViewById(R.id.layoutAddAudio)
        layoutVideo = findViewById(R.id.layout_video)
        layoutImage = findViewById(R.id.layout_image)
        layoutAudio = findViewById(R.id.layout_audio)
        tvVideoCount = findViewById(R.id.tv_video_count)
        tvImageCount = findViewById(R.id.tv_image_count)
        tvAudioCount = findViewById(R.id.tv_audio_count)

    }

    /**
     * The three pick codes are what onActivityResult compares to choose the target folder. The
     * tree picker uses the separate literal 555.
     */
    companion object {
        const val TAG = "PrivateFolderActivity"

        private const val CODE_IMAGE_PICK = 54
        private const val CODE_AUDIO_PICK = 56
        private const val CODE_VIDEO_PICK = 57
    }

    /**
     * Holds the tree URI from the latest 555 result or from the persisted grant being tried; it is
     * read only within the same call that set it.
     */
    private var fileUri: Uri? = null
    /**
     * Acts only on RESULT_OK with a non-null data URI. The API 30 branch returns at once and skips
     * the delayed refresh below; onResume, which follows a result, still refreshes the counts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode && data != null && data.data != null) {
            val uri = data.data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (uri != null) {
                    processAndroid11(requestCode, uri)
                }
                return
            } else {
                // Result of the tree picker this activity starts with 555. Taking a persistable
                // read and write grant keeps the tree in persistedUriPermissions, which the
                // fallback below walks on later picks. The pick that triggered the request is not
                // processed again here.
                if (requestCode == 555) {
                    fileUri = data.data
                    if (fileUri != null) {
                        contentResolver.takePersistableUriPermission(
                            fileUri!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                } else if (requestCode == CODE_IMAGE_PICK) {
                    // Each pre-API 30 branch ends silently if no filesystem path can be resolved
                    // for the URI.
                    val path = NixonUtils.getPath(this, uri!!) ?: return
                    // Takes from the last separator up to the last dot, so "/storage/x/clip.mp4"
                    // gives "/clip", leading slash included. Without a dot after its last
                    // separator, the name runs to the end of the path.
                    val nameOnly = path.substring(path.lastIndexOf(File.separator), path.lastIndexOf(".").takeIf { it > path.lastIndexOf(File.separator) } ?: path.length)

                    // The path is resolved a second time; requireNonNull throws if that second
                    // call yields null.
                    val file = File(Objects.requireNonNull(NixonUtils.getPath(this, uri)))
                    val fileName = file.name
                    val ext = fileName.substring(
                        fileName.lastIndexOf(".").let { if (it < 0) fileName.length else it },
                        fileName.length
                    )
                    // Wraps the plain file; its canWrite is consulted only when the in-place
                    // rename fails.
                    val sd = DocumentFile.fromFile(file)
                    // The rename target stays in the same directory. File(parent, child) joins
                    // "/clip" under the parent, so "/storage/x/clip.mp4" becomes
                    // "/storage/x/clip".
                    val to = File(
                        file.absolutePath.substring(
                            0,
                            file.absolutePath.lastIndexOf(File.separator)
                        ), nameOnly
                    )
                    if (file.renameTo(to)) {               // rename in place, then copy into the private folder
                        val internalDir = getExternalFilesDir("Pri_Img")
                        // nameOnly still starts with a separator, but File(folder, "/clip")
                        // resolves to folder/clip, so the canonical parent check passes.
                        val internalFile = fileInFolder(internalDir, nameOnly)

                        try {
                            // The renamed file is deleted only after the copy succeeds; the picked
                            // document URI is then deleted as well, and its result is ignored. If
                            // the copy or a delete throws, the file is renamed back to its
                            // original name, the error is shown, and the return skips the delayed
                            // refresh.
                            FileUtils.copyFile(to, internalFile)
                            if (to.delete()) {
                                val r =
                                    DocumentFile.fromSingleUri(this, uri)
                                val b = r!!.delete()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            to.renameTo(file)
                            NixonUtils.showToast(this, e.message)
                            return
                        }
                        NixonUtils.showToast(
                            this,
                            R.string.moved_to_private
                        )
                    } else {                              // rename failed, fall back to the granted SD card tree
                        // The fallback runs only when the plain file is not writable; if it is
                        // writable and the rename still failed, nothing more happens here except
                        // the refresh. Without persisted grants, the tree picker is requested
                        // instead.
                        if (!sd!!.canWrite()) {
                            val uriList = contentResolver.persistedUriPermissions
                            if (uriList.size > 0) {
                                // Each persisted tree is searched from its root by path segment.
                                // For "/storage/card/Movies/clip.mp4", the segments are "",
                                // "storage", "card", "Movies" and "clip.mp4". Segments the tree
                                // does not contain are skipped, a matching folder becomes the new
                                // search root, and the segment whose name equals the file name is
                                // the one renamed.
                                for (permission in uriList) {
                                    fileUri = permission.uri
                                    var myFile: DocumentFile? =
                                        DocumentFile.fromTreeUri(this, fileUri!!)
                                    val splitted = file.path.split("/").toTypedArray()
                                    for (j in splitted.indices) {
                                        val found = myFile?.findFile(splitted[j])
                                        if (found != null) {
                                            if (file.name == found.name) {
                                                // The rename goes through the document provider. On
                                                // success, the renamed document is turned back into
                                                // a path, copied into the folder and deleted. On
                                                // failure, the tree picker is launched again and a
                                                // toast asks for write access.
                                                if (found.renameTo(
                                                        nameOnly
                                                    )
                                                ) {
                                                    val internalDir =
                                                        getExternalFilesDir(
                                                            "Pri_Img"
                                                        )
                                                    val internalFile = fileInFolder(internalDir, nameOnly)
                                                    val pp = NixonUtils.getPath(
                                                        this,
                                                        found.uri
                                                    )
                                                    val rFile = File(pp)
                                                    try {
                                                        FileUtils.copyFile(rFile, internalFile)
                                                        // The delete result is ignored. A copy failure only
                                                        // shows a toast, and the loop goes on with the
                                                        // remaining segments and grants.
                                                        val i = found.delete()
                                                    } catch (e: Exception) {
                                                        Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                                                        e.printStackTrace()
                                                    }
                                                } else {
                                                    startActivityForResult(
                                                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                                                        555
                                                    )
                                                    Toast.makeText(
                                                        this,
                                                        "please grant write permissions to your SD CARD",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                            // The search descends into the matched entry, so the
                                            // next segment is looked up inside it.
                                            myFile = found
                                        }
                                    }
                                }
                            } else {
                                // No persisted grants exist yet, so the user is asked to pick the
                                // card root; the current file stays where it is.
                                startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 555)
                                Toast.makeText(
                                    this,
                                    "Please choose the ROOT of your SD CARD and click allow access",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else if (requestCode == CODE_AUDIO_PICK) {
                    // A short toast shows on every audio pick on this path before any work starts.
                    Toast.makeText(this, "aud", Toast.LENGTH_SHORT).show()
                    // From here, the steps match the image branch, with "Pri_aud" as the target
                    // folder in both the direct path and the tree fallback.
                    val path = NixonUtils.getPath(this, uri!!) ?: return
                    val nameOnly =
                        path.substring(path.lastIndexOf(File.separator), path.lastIndexOf(".").takeIf { it > path.lastIndexOf(File.separator) } ?: path.length)
                    val file = File(Objects.requireNonNull(NixonUtils.getPath(this, uri)))
                    val fileName = file.name
                    val ext = fileName.substring(
                        fileName.lastIndexOf(".").let { if (it < 0) fileName.length else it },
                        fileName.length
                    )
                    val sd = DocumentFile.fromFile(file)
                    val to = File(
                        file.absolutePath.substring(
                            0,
                            file.absolutePath.lastIndexOf(File.separator)
                        ), nameOnly
                    )
                    // Rename, copy, then delete, with rollback to the original name if anything in
                    // the try throws.
                    if (file.renameTo(to)) {               // rename in place, then copy into the private folder
                        val internalDir = getExternalFilesDir("Pri_aud")
                        val internalFile = fileInFolder(internalDir, nameOnly)

                        try {
                            FileUtils.copyFile(to, internalFile)
                            if (to.delete()) {
                                val r =
                                    DocumentFile.fromSingleUri(
                                        this,
                                        uri
                                    )
                                val b = r!!.delete()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            to.renameTo(file)
                            NixonUtils.showToast(this, e.message)
                            return
                        }
                        NixonUtils.showToast(
                            this,
                            R.string.moved_to_private
                        )
                    } else {                              // rename failed, fall back to the granted SD card tree
                        // Same persisted-tree fallback as for images.
                        if (!sd!!.canWrite()) {
                            val uriList = contentResolver.persistedUriPermissions
                            if (uriList.size > 0) {
                                for (permission in uriList) {
                                    fileUri = permission.uri
                                    var myFile: DocumentFile? =
                                        DocumentFile.fromTreeUri(this, fileUri!!)
                                    val splitted = file.path.split("/").toTypedArray()
                                    for (j in splitted.indices) {
                                        val found = myFile?.findFile(splitted[j])
                                        if (found != null) {
                                            if (file.name == found.name) {
                                                if (found.renameTo(nameOnly)) {
                                                    val internalDir = getExternalFilesDir("Pri_aud")
                                                    val internalFile = fileInFolder(internalDir, nameOnly)
                                                    val pp = NixonUtils.getPath(this, found.uri)
                                                    val rFile = File(pp)
                                                    try {
                                                        FileUtils.copyFile(rFile, internalFile)
                                                        val i = found.delete()
                                                    } catch (e: Exception) {
                                                        Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                                                        e.printStackTrace()
                                                    }
                                                } else {
                                                    startActivityForResult(
                                                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                                                        555
                                                    )
                                                    Toast.makeText(
                                                        this,
                                                        "please grant write permissions to your SD CARD",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                            myFile = found
                                        }
                                    }
                                }
                            } else {
                                startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 555)
                                Toast.makeText(
                                    this,
                                    "Please choose the ROOT of your SD CARD and click allow access",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else if (requestCode == CODE_VIDEO_PICK) {
                    // Video branch: same steps as the image branch, with "Pri_vid" as the target
                    // folder.
                    val path = NixonUtils.getPath(this, uri!!) ?: return
                    val nameOnly = path.substring(path.lastIndexOf(File.separator), path.lastIndexOf(".").takeIf { it > path.lastIndexOf(File.separator) } ?: path.length)
                    val file = File(Objects.requireNonNull(NixonUtils.getPath(this, uri)))
                    val fileName = file.name
                    val ext = fileName.substring(
                        fileName.lastIndexOf(".").let { if (it < 0) fileName.length else it },
                        fileName.length
                    )
                    val sd = DocumentFile.fromFile(file)
                    val to = File(
                        file.absolutePath.substring(
                            0,
                            file.absolutePath.lastIndexOf(File.separator)
                        ), nameOnly
                    )
                    if (file.renameTo(to)) {               // rename in place, then copy into the private folder
                        val internalDir = getExternalFilesDir("Pri_vid")
                        val internalFile = fileInFolder(internalDir, nameOnly)

                        try {
                            FileUtils.copyFile(to, internalFile)
                            if (to.delete()) {
                                val r =
                                    DocumentFile.fromSingleUri(
                                        this,
                                        uri
                                    )
                                // Here the result of deleting the picked document is checked, and
                                // only a success is logged.
                                if (r!!.delete()) {
                                    Log.d("Scanning", "onActivityResult: deleted internal file from mediastore")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            to.renameTo(file)
                            NixonUtils.showToast(this, e.message)
                            return
                        }
                        NixonUtils.showToast(
                            this,
                            R.string.moved_to_private
                        )
                    } else {                              // rename failed, fall back to the granted SD card tree
                        // Same persisted-tree fallback as for images, copying into "Pri_vid".
                        if (!sd!!.canWrite()) {
                            val uriList = contentResolver.persistedUriPermissions
                            if (uriList.size > 0) {
                                for (permission in uriList) {
                                    fileUri = permission.uri
                                    var myFile: DocumentFile? =
                                        DocumentFile.fromTreeUri(this, fileUri!!)
                                    val splitted = file.path.split("/").toTypedArray()
                                    for (j in splitted.indices) {
                                        val found = myFile?.findFile(splitted[j])
                                        if (found != null) {
                                            if (file.name == found.name) {
                                                if (found.renameTo(nameOnly)) {
                                                    val internalDir = getExternalFilesDir("Pri_vid")
                                                    val internalFile = fileInFolder(internalDir, nameOnly)
                                                    val pp = NixonUtils.getPath(this, found.uri)
                                                    val rFile = File(pp)
                                                    try {
                                                        FileUtils.copyFile(rFile, internalFile)
                                                        val i = found.delete()
                                                    } catch (e: Exception) {
                                                        Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                                                        e.printStackTrace()
                                                    }
                                                } else {
                                                    startActivityForResult(
                                                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                                                        555
                                                    )
                                                    Toast.makeText(
                                                        this,
                                                        "please grant write permissions to your SD CARD",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                            myFile = found
                                        }
                                    }
                                }
                            } else {
                                startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 555)
                                Toast.makeText(
                                    this,
                                    "Please choose the ROOT of your SD CARD and click allow access",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            // Refreshes the counts one second later on the pre-API 30 paths that did not return
            // early. The no-argument Handler posts to the current thread's looper, which is the
            // main thread here.
            Handler().postDelayed(
                { refreshSizes() },
                1000
            )
        }
    }

    /**
     * The layout has to be set before getRefs, and getRefs before the listeners, since each
     * listener registration dereferences a bound view with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_folder)
        getRefs()
        setSupportActionBar(findViewById(R.id.toolbar))
        title = "Private Folder"
        layoutVideo!!.setOnClickListener {
            val i = Intent(this, PrivateListerActivity::class.java)
            // Each list layout passes a different integer under "private_type";
            // PrivateListerActivity reads that extra.
            i.putExtra("private_type", 70)
            startActivity(i)
        }
        layoutImage!!.setOnClickListener {
            val i = Intent(this, PrivateListerActivity::class.java)
            i.putExtra("private_type", 80)
            startActivity(i)
        }
        layoutAudio!!.setOnClickListener {
            val i = Intent(this, PrivateListerActivity::class.java)
            i.putExtra("private_type", 90)
            startActivity(i)
        }
        layoutAddImage!!.setOnClickListener {
            // ACTION_OPEN_DOCUMENT returns a document URI, which onActivityResult receives with
            // the matching pick code.
            val images = Intent(Intent.ACTION_OPEN_DOCUMENT)
            images.type = "image/*"
            startActivityForResult(
                images,
                CODE_IMAGE_PICK
            )
        }
        layoutAddAudio!!.setOnClickListener {
            val audios = Intent(Intent.ACTION_OPEN_DOCUMENT)
            audios.type = "audio/*"
            startActivityForResult(
                audios,
                CODE_AUDIO_PICK
            )
        }
        layoutAddVideo!!.setOnClickListener {
            val videos = Intent(Intent.ACTION_OPEN_DOCUMENT)
            videos.type = "video/*"
            startActivityForResult(
                videos,
                CODE_VIDEO_PICK
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_private_folder, menu)
        return true
    }

    /**
     * Returns true for every item, so no selection is passed on to the superclass, even for items
     * other than settings.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId
        if (id == R.id.item_settings) {
            startActivity(Intent(this, PrivateFolderSettings::class.java))
        }
        return true
    }

    /**
     * Counts refresh each time the screen becomes visible again, including after returning from a
     * picker or the lister.
     */
    override fun onResume() {
        super.onResume()
        refreshSizes()
    }

    /**
     * The folder order here, video, image, audio, must match indices 0, 1 and 2 in onPostExecute.
     * Each call starts a new task, and overlapping tasks each write the views when they finish.
     */
    fun refreshSizes() {
        val videoDir = getExternalFilesDir("Pri_vid")
        val filesCounter = FilesCounter(
            this@PrivateFolderActivity,
            arrayOf(videoDir, getExternalFilesDir("Pri_Img"), getExternalFilesDir("Pri_aud"))
        )
        filesCounter.execute()
    }

    /**
     * Counts folder entries off the main thread. It holds the activity through a WeakReference, so
     * a pending task does not keep a finished activity reachable.
     */
    private class FilesCounter internal constructor(
        activity: PrivateFolderActivity,
        private val folders: Array<File?>
    ) : AsyncTask<Void?, Void?, List<Any>>() {
        var weakReference: WeakReference<PrivateFolderActivity>

        init {
            weakReference = WeakReference(activity)
        }

        /**
         * listFiles counts files and subfolders alike. A folder whose listFiles returns null adds
         * no entry, so the list can be shorter than the folder array.
         */
        override fun doInBackground(vararg params: Void?): List<Any> {
            val sizes: MutableList<Any> = ArrayList()
            for (folder in folders) {
                val files = folder!!.listFiles()
                if (files != null) {
                    sizes.add(files.size)
                }
            }
            return sizes
        }

        /** Sets the counts on the main thread. */
        override fun onPostExecute(sizes: List<Any>) {
            // The catch swallows every failure here, including a collected activity, an unbound
            // view or a short list, so the views keep their old text.
            try {
                weakReference.get()!!.tvVideoCount!!.text = sizes[0].toString() + " Videos"
                weakReference.get()!!.tvImageCount!!.text = sizes[1].toString() + " Images"
                weakReference.get()!!.tvAudioCount!!.text = sizes[2].toString() + " Audios"
            } catch (e: Exception) {
            }
        }
    }
}
