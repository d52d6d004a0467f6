/*
 * Static helpers for a music and video player: settings kept in one cached SharedPreferences file
 * named "Files_Records", text formatting of sizes and durations, storage and RAM queries,
 * Uri-to-path resolution, sorting of media lists, and dialogs for renaming, deleting, sharing,
 * playlists and network streams. The public dialog methods collect a confirmation and then call
 * private *Now methods, which start an IO coroutine and forward through the thin private wrappers
 * at the end of the companion to package-level functions. On Android 11 and above, rename and
 * delete instead ask the system through a MediaStore write or delete request started with
 * startIntentSenderForResult. The affected models are parked first in MediaUtils fields, so the
 * activity's result callback for codes 102 (rename) and 101 (delete) can finish the work.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.media.audiofx.AudioEffect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.get
import androidx.documentfile.provider.DocumentFile
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener
import com.ixronor.mkvvideoplayer.interfaces.MyListener
import com.ixronor.mkvvideoplayer.interfaces.RenameTaskListener
import com.ixronor.mkvvideoplayer.models.ModelFrag
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity
import com.ixronor.mkvvideoplayer.searchTab.SearchActivity
import com.ixronor.mkvvideoplayer.services.NetworkService
import com.ixronor.mkvvideoplayer.settings.SettingsActivity
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity
import com.ixronor.mkvvideoplayer.tabVideo.adapters.DeleteDialogAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.jvm.internal.Ref
import com.safedk.android.utils.Logger

import java.io.File
import java.net.URI
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NixonUtils {

    /**
     * The only mutable shared state is the group of vars near the end: the update-check flag, the
     * cached SharedPreferences and shouldInitAgain. None of them is guarded by a lock.
     */
    companion object {

        val TAG = "MY_DEBUG_TAG"


        /**
         * Two paths. On Android 11+ a file that MediaStore owns cannot be renamed directly, so
         * this asks the user for write access and leaves the rename to the result handler of
         * request 102. Below 11, the rename runs at once on an IO coroutine through renameNowTask,
         * and only that path uses documentFile and renameTaskListener. Called only from the
         * positive button in rename(), after the extension has been appended to newName.
         */
        private  fun renameNow(
            activity: Activity,
            tobeRenamed: Any,
            documentFile: DocumentFile,
            newName: String,
            renameTaskListener: RenameTaskListener?
        ) {

            if (android11()) {

                // -1 is a sentinel. Only ModelVideo and ModelMusic replace it, so any other type
                // returns here with no dialog and no listener call.
                var mediaId: Long = -1

                if (tobeRenamed is ModelVideo)
                    mediaId = tobeRenamed.id.toLong()
                if (tobeRenamed is ModelMusic)
                    mediaId = tobeRenamed.id.toLong()

                if (mediaId == -1L)
                    return

                // The id is a row id inside one MediaStore collection, so the collection has to
                // match the model type. Otherwise the appended id would point at a row of a
                // different table.
                @Suppress("DEPRECATION")
                val externalContentUri = if (tobeRenamed is ModelMusic)
                    MediaStore.Audio.Media.getContentUri("external")
                else
                    MediaStore.Video.Media.getContentUri("external")

                val toBeDeleted = ArrayList<Uri>()
                // For example, id 42 in the video collection gives the external video Uri with
                // "/42" appended. This single item is the only Uri in the request.
                val toBeChanged = ContentUris.withAppendedId(externalContentUri, mediaId)
                toBeDeleted.add(toBeChanged)

                val pendingIntent = MediaStore.createWriteRequest(activity.contentResolver, toBeDeleted)

                // Both values have to be in place before the system UI starts, because the result
                // comes back later in the activity's onActivityResult. They are single fields, so
                // starting a second rename before the first result arrives overwrites them.
                MediaUtils.pendingRequest = tobeRenamed
                MediaUtils.lastPath = newName

                // Request code 102 is what the activity's result handler matches. The fill-in
                // intent is null and all flag masks are zero.
                activity.startIntentSenderForResult(
                    pendingIntent.intentSender,
                    102,
                    null,
                    0,
                    0, 0
                )

            } else {

                // Each call creates a new CoroutineScope that is not tied to the activity's
                // lifecycle, and the Job is not kept, so nothing here can cancel the task.
                CoroutineScope(Dispatchers.IO).launch {
                    renameNowTask(documentFile, newName, tobeRenamed, activity, renameTaskListener)
                }

            }

        }

        /**
         * Runs only from the positive button of deleteFolder, after the user confirms, and moves
         * the work off the main thread onto Dispatchers.IO.
         */
        private  fun deleteFolderNow(
            activity: Activity,
            folderPath: String,
            listener: DeleteTaskListener?,
            isVideoFolder: Boolean
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                deleteFolderNowTask(folderPath, isVideoFolder, activity, listener)
            }
        }

        /**
         * The pre-Android 11 music path: reached only from the confirm button of the app's own
         * dialog in deleteMusics, and runs the deletion on Dispatchers.IO.
         */
        private  fun deleteMusicsNow(
            activity: Activity,
            modelMusicList: List<ModelMusic>,
            listener: DeleteTaskListener?
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                deleteMusicsNowTask(modelMusicList, activity, listener)
            }
        }

        /**
         * The pre-Android 11 video path. The false passed here is the starting value of the
         * deletedAll flag, which deleteVideosNowTask wraps in a mutable box.
         */
        private  fun deleteVideosNow(
            activity: Activity,
            modelVideoList: List<ModelVideo>,
            listener: DeleteTaskListener?
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                deleteVideosNowTask(modelVideoList, activity, false, listener)
            }
        }

        /**
         * Writes one line through Logger.d, then starts the activity for a result. A null intent
         * is dropped without any call. Exceptions from startActivityForResult, such as
         * ActivityNotFoundException, reach the caller, and openEqualizer depends on that.
         */
        fun safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(
            activity: Activity,
            intent: Intent?,
            i: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            activity.startActivityForResult(intent, i)
        }

        /**
         * Same pattern for a plain activity start: logs, skips a null intent, and lets launch
         * exceptions reach the caller. rateNow, sendFeedback and shareFiles go through it.
         */
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            activity.startActivity(intent)
        }

        /**
         * Same pattern with an AppCompatActivity receiver. onOptionsItemSelected uses it for the
         * search and network player screens.
         */
        fun safedk_AppCompatActivity_startActivity_a955971bc7cfd53da954b60b6b0cd311(activity: AppCompatActivity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/appcompat/app/AppCompatActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            activity.startActivity(intent)
        }

        /**
         * Context variant used by the launch* helpers. Whether it works depends on the context the
         * caller passes in, because no flags are added to the intent here.
         */
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }

        /**
         * True on API 30 (R) and above. It picks between the MediaStore request flow and direct
         * file operations in rename, deleteMusics and deleteVideos.
         */
        fun android11() =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        /**
         * Opens the system folder picker with request code 43, and the chosen tree Uri comes back
         * in the caller's onActivityResult. The toast is posted on the main dispatcher, so it
         * appears while the picker is opening.
         */
        fun askTheUserToGrantPermissions(activity: Activity) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(activity, intent, 43)

            showToast(activity, "Please choose your SD Card and click \"Allow Access\"")
        }


        /**
         * Checks for a Play update at most once per process. The flag is set after the if, so a
         * call that throws, or a check that never succeeds, still counts as done, and later calls
         * do nothing until the process restarts. The result is handled asynchronously by the
         * listener that checkUpdatesTask builds.
         */
        fun checkUpdates(activity: Activity) {

            if (!hasCheckedForUpdates) {
                try {
                    // Creates instance of the manager.
                    val appUpdateManager = AppUpdateManagerFactory.create(activity)
                    // Install-state listener. It only passes a line to log(), so a state change
                    // has no other effect here.
                    appUpdateManager.registerListener {
                        log("UPDATE CHECK LISTENER state changed")
                    }
                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

                    val checkUpdatesTask =
                        checkUpdatesTask(appUpdateManager, activity)
                    // appUpdateInfo is an asynchronous Task. The success listener runs later, when
                    // Play returns the info, not during this call.
                    appUpdateInfoTask.addOnSuccessListener(checkUpdatesTask)
                } catch (e: Throwable) {
                }
            }
            // Placed outside both the if and the try, so a thrown exception still marks the check
            // as done.
            hasCheckedForUpdates = true

        }



        /**
         * Picks the largest binary unit that the value reaches, checking from TB down to B. For
         * example, 1536 fails the TB, GB and MB checks, matches 1024, and gives "1.5 KB"; 5 gives
         * "5 B". Any value below 1 gives "" rather than null. For positive input the divisor 1
         * always matches, so the final null is reached only if every check fails.
         */
        @JvmStatic
        fun convertToStringRepresentation(value: Long): String? {
            val valueLong = value.toLong()
            val toRet: String?
            val dictionary =
                longArrayOf(1099511627776, 1073741824, 1048576, 1024, 1)
            val suffix = arrayOf("TB", "GB", "MB", "KB", "B")

            if (valueLong < 1) return ""

            for (i in dictionary.indices) {
                val key = dictionary[i]
                if (valueLong >= key) {
                    toRet = format(valueLong, key, suffix[i])
                    return toRet
                }
            }

            return null
        }

        @JvmStatic
        private fun format(value: Long, dividerSize: Long, suffix: String): String {
            return DecimalFormat("#,##0.#").format(
                if (dividerSize > 1)
                    value.toDouble() / dividerSize
                else
                    value.toDouble()
            ) + " " + suffix
        }


        /**
         * Reads the legacy _data column from the first row of the query. It returns null when the
         * cursor is null or empty, when the column is missing, or when the query throws; every
         * exception is swallowed. The finally block closes the cursor on every path, including the
         * early return from inside the if.
         */
        private  fun getDataColumn(
            context: Context, uri: Uri?, selection: String?,
            selectionArgs: Array<String>?
        ): String? {

            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)

            try {
                // The uri!! sits inside the try, so a null Uri (for example the unknown media type
                // branch of getPath) turns into a caught NullPointerException and a null result.
                cursor = context.contentResolver.query(
                    uri!!, projection, selection, selectionArgs, null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val column_index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(column_index)
                }
            } catch (ex: java.lang.Exception) {
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is ExternalStorageProvider.
         */
        private  fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is DownloadsProvider.
         */
        private  fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is MediaProvider.
         */
        private  fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * Does nothing for a null activity, a null list or an empty list. A passcode of 0, which
         * is getPasscode's default for "never stored", sends the user to
         * PrivateAuthenticateActivity instead, and this selection is not moved. Otherwise the move
         * runs on Dispatchers.Default, not IO.
         */
        fun moveMusicsToPrivateFolder(
            context: Activity?,
            list: ArrayList<ModelMusic>?,
            myListener: MyListener? = null
        ) {
            if (context == null || list == null || list.size < 1) return

            val passcode = getPasscode(context)
            if (passcode == 0) {
                launchPrivateFolder(context)
                return
            }

            CoroutineScope(Dispatchers.Default).launch {
                moveMusicsToPrivateFolderTask(list, context, myListener)
            }
        }

        /**
         * Video counterpart of moveMusicsToPrivateFolder, with the same guards and the same
         * passcode-0 redirect to the authentication screen.
         */
        fun moveVideosToPrivateFolder(
            context: Activity?,
            list: ArrayList<ModelVideo>?,
            myListener: MyListener? = null
        ) {
            if (context == null || list == null || list.size < 1) return

            val passcode = getPasscode(context)
            if (passcode == 0) {
                launchPrivateFolder(context)
                return
            }

            CoroutineScope(Dispatchers.Default).launch {
                moveVideosToPrivateFolderTask(list, context, myListener)
            }

        }


        /**
         * Uses integer division throughout, and hours do not wrap. For example, 3,723,000 ms gives
         * hours 1, minutes 2, seconds 3 and "1:02:03"; 83,000 ms gives "1:23"; 90,000,000 ms gives
         * "25:00:00". Negative input produces negative fields.
         */
        @JvmStatic
        fun formatMillis(millisec: Long): String {

            val seconds = millisec / 1000 % 60
            val minutes = millisec / (1000 * 60) % 60
            val hours = millisec / (1000 * 60 * 60)

            return if (hours > 0)
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            else
                String.format("%d:%02d", minutes, seconds)

        }

        /**
         * Divides by 1024 with truncation, and goes no higher than MB. There is no space before
         * the suffix, and values under 1024 get no suffix at all. For example, 5,368,709,120 bytes
         * becomes 5,242,880 KB, then 5120 MB, then "5,120MB"; 1023 stays "1023".
         */
        fun formatSize(bytes: Long): String {
            var size = bytes
            var suffix: String? = null

            if (size >= 1024) {
                suffix = "KB"
                size /= 1024
                if (size >= 1024) {
                    suffix = "MB"
                    size /= 1024
                }
            }

            val resultBuffer = StringBuilder(size.toString())

            // Commas are inserted from the right-hand end leftward, so each insertion shifts only
            // characters already handled and the smaller offsets stay valid. For example,
            // "1234567" (length 7) gets a comma at offset 4, giving "1234,567", and then at offset
            // 1, giving "1,234,567".
            var commaOffset = resultBuffer.length - 3
            while (commaOffset > 0) {
                resultBuffer.insert(commaOffset, ',')
                commaOffset -= 3
            }

            if (suffix != null) resultBuffer.append(suffix)
            return resultBuffer.toString()
        }

        /**
         * Anything whose string form starts with "file" becomes a file-backed DocumentFile. Every
         * other Uri is treated as a single content document, which needs a context, so a non-file
         * Uri with a null context gives null. URI.create throws IllegalArgumentException for a
         * malformed file string.
         */
        fun fromUri(context: Context?, uri: Uri): DocumentFile? {
            val uriString = uri.toString()

            return when {
                uriString.startsWith("file") -> {
                    DocumentFile.fromFile(File(URI.create(uriString)))
                }
                context != null -> {
                    // Assume it's a content Uri
                    DocumentFile.fromSingleUri(context, uri)
                }
                else -> null
            }
        }

        /**
         * Returns 0 when setAdClosedTime has never run; otherwise the wall-clock milliseconds
         * stored by setAdClosedTime.
         */
        fun getAdClosedTime(context: Context): Long {
            return getPrefs(context)?.getLong("key_ad_closed", 0L) ?: 0L
        }


        /**
         * Autoscan is on by default; storeAutoscan writes the same key.
         */
        fun getAutoscan(context: Context): Boolean {
            return getPrefs(context)?.getBoolean("key_autoscan", true) ?: true
        }

        /**
         * Free space is available blocks times block size, both Long, so the product does not
         * overflow for real volume sizes. formatSize then caps the unit at MB, so about 12 GB free
         * shows in the form "12,345MB". When external storage is not mounted, the result is the
         * literal "ERROR".
         */
        fun getAvailableExternalMemorySize(): String {
            return if (externalMemoryAvailable()) {
                val path = Environment.getExternalStorageDirectory()
                val stat = StatFs(path.path)


                @Suppress("DEPRECATION")
                val blockSize = stat.blockSizeLong
                @Suppress("DEPRECATION")
                val availableBlocks = stat.availableBlocksLong
                formatSize(availableBlocks * blockSize)
            } else {
                "ERROR"
            }
        }



        /**
         * Same calculation for the data partition. It needs no mount check because that directory
         * is always present.
         */
        fun getAvailableInternalMemorySize(): String {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)


            @Suppress("DEPRECATION")
            val blockSize = stat.blockSizeLong
            @Suppress("DEPRECATION")
            val availableBlocks = stat.availableBlocksLong
            return formatSize(availableBlocks * blockSize)
        }


        /**
         * Returns raw bytes of memory available to the system, not formatted, unlike the storage
         * helpers.
         */
        fun getAvailableRamSize(context: Context): Long {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo.availMem
        }




        /**
         * Background play is off by default; setBackgroundPlay writes the "bg" key.
         */
        fun getBackgroundPlay(context: Context): Boolean {
            return getPrefs(context)?.getBoolean("bg", false) ?: false
        }

        /**
         * Formats in the default locale and the device time zone, so the same millis can print
         * differently on two devices. A null pattern makes the SimpleDateFormat constructor throw
         * a NullPointerException.
         */
        @JvmStatic
        fun getDate(milliSeconds: Long, dateFormat: String?): String {
            // Create a DateFormatter object for displaying date in specified format.
            val formatter = SimpleDateFormat(dateFormat)

            // Create a calendar object that will convert the date and time value in milliseconds to date.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliSeconds
            return formatter.format(calendar.time)
        }

        /**
         * Returns the app's default preferences file, which is separate from the "Files_Records"
         * file behind getPrefs, so a key written through one is not visible through the other.
         */
        fun getDefaultPrefs(context: Context): SharedPreferences? {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }





        /**
         * Fingerprint login defaults to true when never stored, and is false only when the key
         * holds false.
         */
        fun getFingerPrintLogin(c: Context): Boolean {
            val prefs = getPrefs(c)
            return prefs != null && prefs.getBoolean("finger", true)
        }

        /**
         * Defaults to 5 when storeHomepage has never run.
         */
        @JvmStatic
        fun getHomepage(context: Context): Int {
            return getPrefs(context)?.getInt("homepage", 5) ?: 5
        }

        /**
         * Returns PendingIntent.FLAG_IMMUTABLE on API 31+, where a PendingIntent must state its
         * mutability, and 0 below that, so callers can OR it into their flags on any API level.
         */
        fun getImmutable() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else 0


        /**
         * List view is on by default; storeListview writes "islist".
         */
        fun getListview(c: Context): Boolean {
            val prefs = getPrefs(c)
            return prefs != null && prefs.getBoolean("islist", true)
        }

        /**
         * 0 is the default when no passcode is stored, and the move-to-private-folder methods
         * treat 0 as "no passcode set".
         */
        fun getPasscode(c: Context): Int {
            val prefs = getPrefs(c)
            return prefs?.getInt("code", 0) ?: 0
        }

        /**
         * Get a file path from a Uri. This will get the the path for Storage Access
         * Framework Documents, as well as the _data field for the MediaStore and
         * other file-based ContentProviders.
         *
         * @param context The context.
         * @param uri The Uri to query.
         */
        @JvmStatic
        fun getPath(context: Context, uri: Uri): String? {

            // DocumentProvider
            if (DocumentsContract.isDocumentUri(context, uri)) {

                // External-storage document ids have the form "volume:relative/path". For example,
                // "primary:Movies/a.mkv" gives the external storage directory plus
                // "/Movies/a.mkv". The id must contain a colon, because split[1] is read without a
                // length check.
                if (isExternalStorageDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split =
                        docId.split(":").toTypedArray()
                    val type = split[0]
                    var fullPath = ""

                    // The primary volume maps to the external storage directory. Any other volume
                    // id is searched for among the app's external media directories, one per
                    // mounted volume, because their paths contain the volume id.
                    if (type.equals("primary", ignoreCase = true)) {
                        fullPath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    } else {
                        val externalMediaDirs = context.externalMediaDirs

                        fullPath = "non"
                        // The first media dir whose path contains the volume id is cut just
                        // before "Android" and gets the relative path appended. Otherwise the
                        // result is the last dir's path, and "non" only when there are no dirs.
                        for (dir in externalMediaDirs) {
                            fullPath = dir.absolutePath
                            if (fullPath.contains(type)) {
                                fullPath = fullPath.substring(0, fullPath.indexOf("Android")) + split[1]
                                break
                            }
                        }
                    }
                    return fullPath
                } else if (isDownloadsDocument(uri)) {

                    // Download ids are appended to the public downloads content Uri, and then
                    // _data is read from that row.
                    val id = DocumentsContract.getDocumentId(uri)
                    // A download id that is not numeric gives null.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null
                    )

                    return getDataColumn(context, contentUri, null, null)
                } else if (isMediaDocument(uri)) {
                    // Media document ids look like "video:123". The part before the colon picks
                    // the collection, and the number becomes the _id selection argument. Any type
                    // other than image, video or audio leaves contentUri null, which getDataColumn
                    // turns into a null result.
                    var contentUri: Uri? = null
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]

                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])

                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // A content Uri that is not a document Uri is queried directly for its _data
                // column.
                return getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // A file Uri already carries the path, so no query is needed.
                return uri.path
            }

            // Reached for documents from any other provider and for any other scheme.
            return null
        }

        /**
         * Caches the first SharedPreferences it obtains in the companion, so later calls ignore
         * their context argument. The return type is nullable, which is why every caller uses ?.
         * chains. The null check and the assignment are not synchronized, but getSharedPreferences
         * returns the same object for the same file name within a process.
         */
        @JvmStatic
        fun getPrefs(context: Context): SharedPreferences? {
            if (sharedPrefs == null)
                sharedPrefs = context.getSharedPreferences("Files_Records", Context.MODE_PRIVATE)
            return sharedPrefs
        }

        /**
         * A missing key gives 1, which storeRepeat labels "Repeat all". The 4 ("Repeat off") is
         * used only when getPrefs returns null.
         */
        @JvmStatic
        fun getRepeat(context: Context): Int {
            return getPrefs(context)?.getInt("repeatmode", 1) ?: 4
        }

        /**
         * A missing key gives sort code 1, which sortMusic and sortVideos map to the date-added
         * comparators.
         */
        @JvmStatic
        fun getSort(context: Context): Int {
            return getPrefs(context)?.getInt("sort", 1) ?: 1
        }

        @JvmStatic
        fun getSortStyle(context: Context): Int {
            // A missing key gives style 2. sortMusic and sortVideos sort ascending only for style
            // 1, so the default is descending.
            return getPrefs(context)?.getInt("sort_style", 2) ?: 2
        }

        /**
         * Returns -1 until setNowAsTimeOpened has stored a timestamp, so callers can tell "never
         * opened" apart from a real time.
         */
        fun getTimeOpened(context: Context): Long {
            return getPrefs(context)?.getLong("key_time_opened", -1L) ?: -1L
        }

        /**
         * Total size is block count times block size, shown through formatSize, so it uses the
         * same truncation and the same MB cap.
         */
        fun getTotalInternalMemorySize(): String {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)

            @Suppress("DEPRECATION")
            val blockSize = stat.blockSizeLong
            @Suppress("DEPRECATION")
            val totalBlocks = stat.blockCountLong

            return formatSize(totalBlocks * blockSize)
        }

        /**
         * Returns the total RAM reported by ActivityManager, in raw bytes.
         */
        fun getTotalRamSize(context: Context): Long {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo.totalMem
        }

        /**
         * A null context gives a null manager and therefore false. Otherwise it reports whether
         * the active network, of any type, is connected.
         */
        fun hasInternet(context: Context?): Boolean {
            val connMgr = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connMgr?.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

        /**
         * Only children whose id equals v's id get the selected drawable; every other child has
         * its background cleared. The match is by id, not by identity, so several children that
         * share v's id are all highlighted, and a null v clears all of them.
         */
        @JvmStatic
        fun highlightCurrentViewOnly(
            v: View?,
            selectionContainer: ViewGroup?,
            visionSelectedDrawable: Int
        ) {
            if (selectionContainer == null) {
                return
            }

            // Only the child matching v gets the selected background
            for (i in 0 until selectionContainer.childCount) {
                val child = selectionContainer[i] ?: break
                if (v != null && child.id == v.id) {
                    child.setBackgroundResource(visionSelectedDrawable)
                } else {
                    child.background = null
                }
            }
        }

        /**
         * True on API 25 (N_MR1) and below.
         */
        fun isNougatOrbelow() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1

        /**
         * Checks only the mobile and Wi-Fi network types, one at a time, so a connection over any
         * other transport reports false here.
         */
        fun isOnline(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            //we are connected to a network
            return cm?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state === NetworkInfo.State.CONNECTED || cm?.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI
            )?.state === NetworkInfo.State.CONNECTED
        }

        /**
         * True on API 26 (O) and above.
         */
        fun isOreoOrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        /**
         * Starts CustomPlayerActivity with an intent that carries no extras.
         */
        fun launchPlayerActivity(it: Context) {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                it,
                Intent(it, CustomPlayerActivity::class.java)
            )
        }

        /**
         * Does nothing for a null context; otherwise opens the authentication screen that the
         * move-to-private methods redirect to when no passcode is set.
         */
        fun launchPrivateFolder(context: Context?) {
            context ?: return
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                context,
                Intent(context, PrivateAuthenticateActivity::class.java)
            )
        }

        /**
         * Does nothing for a null context; also reached from the settings menu item.
         */
        fun launchSettings(context: Context?) {
            context ?: return
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                context,
                Intent(context, SettingsActivity::class.java)
            )
        }

        /**
         * A null view returns without starting Glide. The music placeholder shows until the image
         * at url has loaded.
         */
        @JvmStatic
        fun loadGlideWithAudioLogo(v: ImageView?, url: String?) {
            v ?: return
            Glide.with(v)
                .load(url)
                .placeholder(R.drawable.ic_music)
                .into(v)
        }

        /**
         * Same load with the video placeholder, but the view parameter is not nullable here.
         */
        @JvmStatic
        fun loadGlideWithVideoLogo(v: ImageView, url: String?) {
            Glide.with(v)
                .load(url)
                .placeholder(R.drawable.placeholder_video)
                .into(v)
        }

        @JvmStatic
        fun loadGlideWithLoading(v: ImageView, resource: Int) {

        }

        /**
         * Instead of a placeholder, starts a second, real Glide request for the placeholder
         * drawable as a thumbnail. It shows until the full load finishes and is then replaced.
         */
        @JvmStatic
        fun loadGlideWithLoading(v: ImageView, url: String?) {
            Glide.with(v)
                .load(url)
                .thumbnail(Glide.with(v).load(R.drawable.placeholder_video))
                .into(v)
        }

        @JvmStatic
        fun log(str: String?) {
        }

        fun moveVideoToPrivateFolder(
            context: Activity,
            modelVideo: ModelVideo,
            resultUpdate: (Boolean) -> Unit
        ) {
            val file = DocumentFile.fromSingleUri(context, Uri.parse(modelVideo.path))
            if (file == null) resultUpdate(false) else {
                if (file.canWrite()) {
                    file.renameTo(
                        file.name!!.substring(
                            0,
                            file.name!!.lastIndexOf(File.separator)
                        )
                    )
                } else {
                    resultUpdate(false)
                }
            }
        }


        /**
         * Handles toolbar menu ids. Every branch swallows its own exceptions, so an action that
         * fails has no visible effect, and ids not listed are ignored. Nothing is returned, so the
         * caller has to report handling to the framework itself.
         */
        fun onOptionsItemSelected(context: AppCompatActivity, itemId: Int) {

            when (itemId) {
                R.id.item_refresh -> {
                    try {
                        // The "refreshing" toast is shown only if scanLibrary did not throw.
                        Loader.scanLibrary(context)
                        showToast(context, context.getString(R.string.refreshing))
                    } catch (ignored: Exception) {

                    }

                }
                R.id.item_sort -> {
                    try {
                        SortDialog(context, context.windowManager).show()
                    } catch (ignored: Exception) {

                    }

                }
                R.id.item_settings -> {
                    try {
                        launchSettings(context)
                    } catch (ignored: Exception) {

                    }

                }
                R.id.item_search -> {
                    try {
                        safedk_AppCompatActivity_startActivity_a955971bc7cfd53da954b60b6b0cd311(
                            context,
                            Intent(
                                context,
                                SearchActivity::class.java
                            )
                        )
                    } catch (exceptione: Exception) {
                    }


                }
                // The field is prefilled with the last URL saved under "network_url". On Open, the
                // URL is put into NetworkService.currentUrl and saved, and only then is
                // NetworkPlayerActivity started, so the player finds the URL already set. The text
                // is not checked, so an empty string is accepted.
                R.id.item_network_stream -> try {
                    val alert = android.app.AlertDialog.Builder(context)
                    val edittext = EditText(context)
                    val prefs = getPrefs(context)
                    edittext.setText(prefs?.getString("network_url", ""))
                    edittext.hint = context.getString(R.string.network_url)
                    alert.setView(edittext)

                    alert.setPositiveButton(context.getString(R.string.open)
                    ) { _: DialogInterface, _: Int ->
                        val network_url = edittext.text.toString()
                        NetworkService.currentUrl = network_url

                        val prefs1 = getPrefs(context)
                        prefs1?.edit()
                            ?.putString("network_url", network_url)
                            ?.apply()

                        safedk_AppCompatActivity_startActivity_a955971bc7cfd53da954b60b6b0cd311(
                            context,
                            Intent(
                                context,
                                NetworkPlayerActivity::class.java
                            )
                        )
                    }

                    alert.setNegativeButton(context.getString(R.string.cancel)
                    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    val dialog: android.app.AlertDialog = alert.create()
                    // Button colours are set in the show listener because getButton returns null
                    // until the dialog has been shown.
                    dialog.setOnShowListener {
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(Color.GREEN)
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(Color.GRAY)
                    }
                    dialog.show()
                } catch (exceptione: Exception) {
                }
                R.id.item_play -> try {
                    launchPlayerActivity(context)
                } catch (exceptione: Exception) {
                }

            }
        }

        /**
         * AudioEffect.ERROR_BAD_VALUE as the session id means there is no valid audio session, so
         * a toast is shown instead of the panel. Otherwise the system effect panel is opened for
         * that session as music content, with request code 0. The wrapper lets
         * ActivityNotFoundException through when no equalizer app is installed, and the catch
         * below shows a toast for that case.
         */
        fun openEqualizer(activity: Activity, sessionId: Int) {
            if (sessionId == AudioEffect.ERROR_BAD_VALUE)
                showToast(activity, R.string.cant_open_eq)
            else
                try {
                    val audioEffectIntent =
                        Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
                    audioEffectIntent.putExtra(
                        AudioEffect.EXTRA_PACKAGE_NAME,
                        "com.ixronor.mkvvideoplayer"
                    )
                    audioEffectIntent.putExtra(
                        AudioEffect.EXTRA_AUDIO_SESSION,
                        sessionId
                    )
                    audioEffectIntent.putExtra(
                        AudioEffect.EXTRA_CONTENT_TYPE,
                        AudioEffect.CONTENT_TYPE_MUSIC
                    )
                    safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(
                        activity,
                        audioEffectIntent,
                        0
                    )
                } catch (e: ActivityNotFoundException) {
                    showToast(activity, R.string.no_eq)
                }

        }



        /**
         * Opens the app's own store listing, built from the running package name, with
         * ACTION_VIEW.
         */
        fun rateNow(act: Activity) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + act.packageName)
            val intent = Intent(Intent.ACTION_VIEW).setData(uri)
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(act, intent)
        }

        /**
         * Only ModelMusic and ModelVideo go on to the dialog, and their path must be non-null. The
         * field is prefilled with the name without its extension, and on OK the extension is added
         * back, so the user cannot change it. For example, "clip.final.mkv" splits at its last dot
         * into "clip.final" and ".mkv", and input "  trip " becomes "trip.mkv". The file name is
         * expected to contain a dot.
         */
        fun rename(activity: Activity?, tobeRenamed: Any, renameTaskListener: RenameTaskListener?) {
            val df = when (tobeRenamed) {
                is ModelMusic -> {
                    DocumentFile.fromFile(File(tobeRenamed.path!!))
                }
                is ModelVideo -> {
                    DocumentFile.fromFile(File(tobeRenamed.path!!))
                }
                else -> {
                    null
                }
            }

            if (activity == null || df == null) return

            val alert = AlertDialog.Builder(activity)
            val edittext = EditText(activity)
            edittext.hint = activity.getString(R.string.enter_a_name)
            val ext = df.name!!.lastIndexOf(".")
            val extension = df.name!!.substring(ext)
            val old = df.name!!.substring(0, ext)
            edittext.setText(old)
            alert.setTitle(activity.getString(R.string.action_rename))
            alert.setView(edittext)
            alert.setNegativeButton(activity.getString(R.string.cancel)
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            alert.setPositiveButton(activity.getString(R.string.action_rename)
            ) { _: DialogInterface, _: Int ->
                if (!TextUtils.isEmpty(edittext.text.toString().trim())) {
                    var newName = edittext.text.toString()
                    newName = newName.trim()
                    newName += extension
                    renameNow(activity, tobeRenamed, df, newName, renameTaskListener)
                } else {
                    edittext.error = activity.getString(R.string.enter_a_name)
                }
            }
            alert.create().show()
        }



        /**
         * Scales to fit a square of maxImageSize while keeping the aspect ratio, and enlarges
         * images that are smaller than the bound. For example, 1920×1080 with a bound of 320 gives
         * ratio min(0.1667, 0.2963) = 0.1667, so the result is 320×180.
         */
        fun scaleDown(realImage: Bitmap, maxImageSize: Float, filter: Boolean = false): Bitmap {
            val ratio = Math.min(maxImageSize / realImage.width, maxImageSize / realImage.height)
            val width = Math.round(ratio * realImage.width)
            val height = Math.round(ratio * realImage.height)

            return Bitmap.createScaledBitmap(realImage, width, height, filter)
        }

        /**
         * The body holds the OS release and the device name, and it is concatenated into the
         * mailto query without URL encoding. ACTION_SENDTO with a mailto Uri limits the chooser to
         * apps that handle email.
         */
        fun sendFeedback(context: Activity) {
            var body: String? = null
            try {

                body =
                    "\nDevice OS version: Android " + Build.VERSION.RELEASE +
                            "\n\nDevice: " + Build.DEVICE +
                            "\n"
            } catch (e: PackageManager.NameNotFoundException) {
            }
            val intent =
                Intent(Intent.ACTION_SENDTO)
            intent.data =
                Uri.parse("mailto:support@feedback.example?subject=" + "Nixon" + "&body=" + body)
            log(body)
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(context, intent)
        }

        /**
         * Stores the current wall-clock time, which getAdClosedTime reads back.
         */
        fun setAdClosedTime(context: Context) {
            getPrefs(context)
                ?.edit()
                ?.putLong("key_ad_closed", System.currentTimeMillis())
                ?.apply()
        }

        @JvmStatic
        fun setBackgroundImage(context: Context, iv: ImageView?) {


        }

        /**
         * Writes the flag that getBackgroundPlay reads.
         */
        fun setBackgroundPlay(context: Context, checked: Boolean) {
            getPrefs(context)?.edit()?.putBoolean("bg", checked)?.apply()
        }

        /**
         * A match in the name takes priority, and the folder view is updated only when the name
         * does not match. Only the first occurrence gets a red background. For example, name
         * "Holiday.mkv" with query "DAY" matches at index 4, so the span covers 4..7. A view with
         * no match keeps whatever text it had, and any exception is swallowed.
         */
        fun setHighlightedQuery(
            tvName: TextView,
            tvFolder: TextView,
            name: String?,
            folderName: String?,
            query: String?
        ) {

            if (query == null || name == null || folderName == null) {
                return
            }

            // Uses the private String.toLowerCase extension defined near the end of the companion,
            // which lower-cases in the default locale.
            val lowerCase = query.toLowerCase()
            val color: Int
            try {
                if (name.contains(query, ignoreCase = true)) {
                    color = Color.RED
                    val SpannabbleString_tv = SpannableString(name)
                    if (name.toLowerCase().indexOf(lowerCase) or (query.length + name.toLowerCase()
                            .indexOf(
                                lowerCase
                            )) >= 0
                    ) {
                        SpannabbleString_tv.setSpan(
                            BackgroundColorSpan(color),
                            name.toLowerCase().indexOf(lowerCase),
                            name.toLowerCase().indexOf(lowerCase) + query.length,
                            0
                        )
                        tvName.text = SpannabbleString_tv
                    }

                } else if (folderName.contains(query, ignoreCase = true)) {
                    color = Color.RED
                    val SpannabbleString_tv = SpannableString(folderName)
                    if (folderName.toLowerCase().indexOf(lowerCase) or (query.length + folderName.toLowerCase()
                            .indexOf(lowerCase)) >= 0
                    ) {
                        SpannabbleString_tv.setSpan(
                            BackgroundColorSpan(color),
                            folderName.toLowerCase().indexOf(lowerCase),
                            folderName.toLowerCase().indexOf(lowerCase) + query.length,
                            0
                        )
                        tvFolder.text = SpannabbleString_tv
                    }

                }
            } catch (e: Throwable) {

            }


        }

        /**
         * These three setters change the night mode for every AppCompat activity in the process,
         * and AppCompat recreates activities that are already started so the change applies.
         */
        fun setNightModeAuto() {
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
        }

        fun setNightModeNo() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        fun setNightModeYes() {
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES
            )
        }

        /**
         * Stores the value that getTimeOpened reads. Until this runs, getTimeOpened returns -1.
         */
        fun setNowAsTimeOpened(context: Context) {
            getPrefs(context)
                ?.edit()
                ?.putLong("key_time_opened", System.currentTimeMillis())
                ?.apply()
        }

        /**
         * Gives tab i the icon of contentList[i]. When the list has more items than there are
         * tabs, the extra items are skipped through the null-safe call, and tabs beyond the list
         * keep their current icons.
         */
        @JvmStatic
        fun setUpIcons(tabLayout: TabLayout, contentList: ArrayList<ModelFrag>) {
            for (i in contentList.indices) {
                tabLayout.getTabAt(i)?.setIcon(contentList[i].icon)
            }
        }

        /**
         * Each music or video with a non-null path is added as a FileProvider stream; other types
         * and null paths are skipped. An empty selection still opens a chooser with no streams.
         * The read-permission flag lets the receiving app open the content Uris.
         */
        fun shareFiles(activity: Activity?, toBeSharedList: List<Any>) {
            activity ?: return

            val intent = ShareCompat.IntentBuilder.from(activity)
                .setType("*/*").let { builder ->
                    for (o in toBeSharedList) {
                        val file = when (o) {
                            is ModelMusic -> {
                                o.path?.let { File(it) }
                            }
                            is ModelVideo -> {
                                o.path?.let { File(it) }
                            }
                            else -> {
                                null
                            }
                        } ?: continue

                        // The package name is used as the provider authority, so it must equal the
                        // authority of the manifest's FileProvider. getUriForFile throws
                        // IllegalArgumentException for a file outside that provider's configured
                        // paths.
                        val uri =
                            FileProvider.getUriForFile(activity, activity.packageName, file)

                        builder.addStream(uri)
                    }

                    builder.intent
                }.apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, Intent.createChooser(
                intent,
                activity.getString(R.string.action_share)
            ))
        }



        /**
         * Nothing happens for a null context. The commit listener reads the name from this
         * EditText, and the show listener colours the buttons once the dialog is on screen. All
         * three listeners come from the factory methods at the end of the companion.
         */
        fun showCreateMusicPlaylistDialog(context: Context?) {
            context ?: return

            val editText = EditText(context)
            editText.hint = context.getString(R.string.write_name)
            val builder = android.app.AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.create_new_playlist))
            builder.setView(editText)
                .setPositiveButton(
                    context.getString(R.string.commit),
                    musicPlaylistCommitListener(context, editText)
                )
                .setNegativeButton(
                    context.getString(R.string.cancel),
                    musicPlaylistCancelListener()
                )

            val dialog = builder.create()

            dialog.setOnShowListener(musicPlaylistShowListener(dialog))

            dialog.show()
        }

        /**
         * Video counterpart of showCreateMusicPlaylistDialog, using the video listener factories.
         */
        fun showCreateVideoPlaylistDialog(context: Context?) {
            context ?: return

            val editText = EditText(context)
            editText.hint = context.getString(R.string.write_name)
            val builder = android.app.AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.create_new_playlist))
            builder.setView(editText)
                .setPositiveButton(
                    context.getString(R.string.commit),
                    videoPlaylistCommitListener(context, editText)
                )
                .setNegativeButton(
                    context.getString(R.string.cancel),
                    videoPlaylistCancelListener()
                )

            val dialog = builder.create()

            dialog.setOnShowListener(videoPlaylistShowListener(dialog))

            dialog.show()
        }

        /** Primitive Toast utility method */
        @JvmStatic
        fun showToast(context: Context?, msg: Int) {
            // Posts to Dispatchers.Main, so this can be called from the IO coroutines in this
            // file. The toast itself is shown by showToastIntTask.
            CoroutineScope(Dispatchers.Main).launch {
                showToastIntTask(context, msg)
            }
        }

        /** Primitive Toast utility method */
        @JvmStatic
        fun showToast(context: Context?, msg: String?) {
            // Same main-thread hop for text messages. storeRepeat and the playlist deletions use
            // it.
            CoroutineScope(Dispatchers.Main).launch {
                showToastStringTask(context, msg)
            }
        }



        /**
         * Sorts the list in place and returns the same list. Style 1 sorts ascending; any other
         * style sorts descending. Lists with fewer than two items are not sorted, and any sort
         * code other than 1 to 4 leaves the list unchanged. Stored code 3 selects musicSortBy4
         * (size) and code 4 selects musicSortBy3 (duration), so a helper's number is not always
         * the stored code. For example, sort 3 with style 1 sorts by size, ascending.
         */
        fun sortMusic(context: Context, list: ArrayList<ModelMusic>): ArrayList<ModelMusic> {
            val sort = getSort(context)
            val sortStyle = getSortStyle(context)

            when (sort) {
            1 -> {
                if (sortStyle == 1) {
                    if (list.size > 1)
                        list.sortWith(musicSortBy1())
                } else {
                    if (list.size > 1)
                        list.sortWith(musicSortByDescending1())
                }
            }
            3 -> {

                if (sortStyle == 1) {

                    if (list.size > 1)
                        list.sortWith(musicSortBy4())
                } else {
                    if (list.size > 1)
                        list.sortWith(musicSortByDescending4())
                }
            }
            2 -> {

                if (sortStyle == 1) {
                    if (list.size > 1)
                        list.sortWith(musicSortBy2())
                } else {
                    if (list.size > 1)
                        list.sortWith(musicSortByDescending2())

                }
            }
            4 -> {
                if (sortStyle == 1) {
                    if (list.size > 1)
                        list.sortWith(musicSortBy3())

                } else {
                    if (list.size > 1)
                        list.sortWith(musicSortByDescending3())
                }
            }
        }
            return list
        }

        /**
         * The video version of sortMusic, with the same in-place sort and the same mapping: stored
         * code 3 uses the size comparators, code 4 the duration comparators, and style 1
         * ascending, anything else descending.
         */
        fun sortVideos(context: Context, list: ArrayList<ModelVideo>): ArrayList<ModelVideo> {
            val sort = getSort(context)
            val sortStyle = getSortStyle(context)

            when (sort) {
                1 -> {
                    if (sortStyle == 1) {
                        if (list.size > 1)
                            list.sortWith(videoSortBy1())
                    } else {
                        if (list.size > 1)
                            list.sortWith(videoSortByDescending1())
                    }
                }
                3 -> {

                    if (sortStyle == 1) {

                        if (list.size > 1)
                            list.sortWith(videoSortBy4())
                    } else {
                        if (list.size > 1)
                            list.sortWith(videoSortByDescending4())
                    }
                }
                2 -> {

                    if (sortStyle == 1) {
                        if (list.size > 1)
                            list.sortWith(videoSortBy2())
                    } else {
                        if (list.size > 1)
                            list.sortWith(videoSortByDescending2())

                    }
                }
                4 -> {
                    if (sortStyle == 1) {
                        if (list.size > 1)
                            list.sortWith(videoSortBy3())

                    } else {
                        if (list.size > 1)
                            list.sortWith(videoSortByDescending3())
                    }
                }
            }
            return list
        }


        /**
         * The store* setters use apply(), which updates memory at once and writes to disk in the
         * background. The matching getters see the new value straight away.
         */
        fun storeAutoscan(context: Context, b: Boolean) {
            getPrefs(context)?.edit()?.putBoolean("key_autoscan", b)?.apply()
        }


        fun storeFingerPrintLogin(context: Context, checked: Boolean) {
            getPrefs(context)?.edit()?.putBoolean("finger", checked)?.apply()
        }

        @JvmStatic
        fun storeHomepage(context: Context, homepage: Int) {
            getPrefs(context)?.edit()?.putInt("homepage", homepage)?.apply()
        }

        fun storeListview(context: Context, checked: Boolean) {
            getPrefs(context)?.edit()?.putBoolean("islist", checked)?.apply()
        }

        /**
         * A stored 0 matches getPasscode's default, so the move-to-private methods then treat the
         * passcode as not set.
         */
        fun storePasscode(context: Context, code: Int) {
            getPrefs(context)?.edit()?.putInt("code", code)?.apply()
        }

        /**
         * Writes with commit(), a synchronous disk write whose Boolean result is ignored, then
         * confirms the new mode with a toast. For example, mode 2 shows "Repeat one"; values other
         * than 1 to 4 are saved but show no toast.
         */
        @JvmStatic
        fun storeRepeat(context: Context, mode: Int) {

            getPrefs(context)
                ?.edit()
                ?.putInt("repeatmode", mode)
                ?.commit()

            when (mode) {
                4 -> {
                    showToast(context, "Repeat off")
                }
                1 -> {
                    showToast(context, "Repeat all")
                }
                2 -> {
                    showToast(context, "Repeat one")
                }
                3 -> {
                    showToast(context, "Shuffle on")
                }
            }
        }

        @JvmStatic
        fun storeSort(context: Context, sort: Int) {
            getPrefs(context)?.edit()?.putInt("sort", sort)?.apply()
        }

        @JvmStatic
        fun storeSortStyle(context: Context, sortStyle: Int) {
            getPrefs(context)?.edit()?.putInt("sort_style", sortStyle)?.apply()
        }


        /**
         * The dialog message is the delete_folder text, two newlines and the folder path.
         * Confirming starts deleteFolderNow; cancelling only dismisses. When the activity is null,
         * the text is still built but no dialog is shown.
         */
        fun deleteFolder(activity: Activity?, folderPath: String, listener: DeleteTaskListener?, isVideoFolder: Boolean) {
            val message = activity?.getString(R.string.delete_folder) + "\n\n" + folderPath

            val ss = SpannableString(message)

            // The first 27 characters are drawn 1.5 times larger. The end index must not exceed
            // the message length, so this relies on delete_folder plus the separator being at
            // least 27 characters long.
            ss.setSpan(RelativeSizeSpan(1.5f), 0, 27, 0)

            activity?.let { activityNotNull ->
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(ss)
                builder.setNegativeButton(activity.getString(R.string.cancel)) { p0: DialogInterface, p1: Int ->
                    p0.dismiss()
                }
                builder.setPositiveButton(activity.getString(R.string.action_delete)) { p0: DialogInterface, p1: Int ->
                    deleteFolderNow(activityNotNull, folderPath, listener, isVideoFolder)
                    p0.dismiss()
                }
                builder.create().show()
            }

        }

        /** Deletes the playlist, goes to disk in some async call */
        fun deleteMusicPlaylist(activity: Activity?, playlist: ModelPlaylistMusic) {
            // Confirming deletes the playlist through PodCastDb on Dispatchers.IO, and a toast
            // appears only when deleteMusicPlaylist returns true. The dialog's button closes it,
            // but no list is told to refresh.
            val titleMessage = activity?.getString(R.string.playlist_delete) ?: ""

            activity?.run {
                val builder =
                    AlertDialog.Builder(this)

                builder.setTitle(titleMessage)

                builder.setNegativeButton(activity.getString(R.string.cancel)) { p0: DialogInterface, p1: Int ->
                    p0.dismiss()
                }

                builder.setPositiveButton(activity.getString(R.string.action_delete)) { p0: DialogInterface, p1: Int ->
                    //delete the playlist
                    CoroutineScope(Dispatchers.IO).launch {
                        // this@run is the non-null activity, the receiver of the run block.
                        val podCastDb = PodCastDb(this@run)

                        if (podCastDb.deleteMusicPlaylist(playlist))
                            showToast(this@run, "Playlist deleted")
                    }

                }

                builder.create().show()
            }
        }

        /**
         * On Android 11+, the system's delete confirmation takes the place of the app's dialog:
         * one batch request with code 101 for all ids. The models are parked in
         * MediaUtils.musicDeleteQueue for the result handler, and listener is not used on this
         * path. Below 11, the app's own dialog lists the items, and confirming calls
         * deleteMusicsNow.
         */
        fun deleteMusics(activity: Activity?, list: List<ModelMusic>, listener: DeleteTaskListener?) {

            if (android11()) {
                if (activity == null) return
                @Suppress("DEPRECATION")
                val ex = MediaStore.Audio.Media.getContentUri("external")

                val arr = ArrayList<Uri>()


                for (m in list) {
                    // m.id is a row id in the audio collection, so the Uri points at that file's
                    // MediaStore entry.
                    val uri = ContentUris.withAppendedId(ex, m.id.toLong())
                    arr.add(uri)
                }

                val pi = MediaStore.createDeleteRequest(activity.contentResolver, arr)

                // The queue is cleared before it is filled, so models from an earlier request that
                // got no result are not mixed into this one.
                MediaUtils.musicDeleteQueue.clear()
                MediaUtils.musicDeleteQueue.addAll(list)

                // Uses request code 101, the same code as deleteVideos.
                activity.startIntentSenderForResult(pi.intentSender, 101, null, 0, 0, 0)
            } else {

                val isOneItemDeleteRequest = list.size == 1

                val message = activity?.getString(R.string.music_delete) ?: "These musics\n will be deleted"

                val ss = SpannableString(message)

                // The first 10 characters are enlarged for a single item and the first 12 for
                // several. Both ends must fit within the message text.
                ss.setSpan(RelativeSizeSpan(1.5f), 0,
                    when (isOneItemDeleteRequest) {
                        true -> 10; else -> 12
                    }, 0)

                activity?.run {

                    val builder = AlertDialog.Builder(this)

                    builder.setTitle(ss)
                    val adapter = DeleteDialogAdapter(this, null, musicList = list)
                    builder.setNegativeButton(activity.getString(R.string.cancel)) { p0: DialogInterface, _: Int
                        ->
                        p0.dismiss()
                    }
                    builder.setPositiveButton(activity.getString(R.string.action_delete)) { p0: DialogInterface, _: Int
                        ->
                        deleteMusicsNow(this, list, listener)
                        p0.dismiss()
                    }
                    // The list is set through the title and the adapter, with no message, because
                    // an AlertDialog message would take the place of the list. The null listener
                    // means that tapping a row does nothing.
                    builder.setAdapter(adapter, null)
                    builder.create().show()
                }

            }

        }

        /** Deletes the playlist, goes to disk in some async call */
        fun deleteVideoPlaylist(activity: Activity?, playlist: ModelPlaylistVideo) {
            // Video counterpart of deleteMusicPlaylist: the PodCastDb delete runs on IO, and a
            // toast appears only when it succeeds.
            val titleMessage = activity?.getString(R.string.playlist_delete) ?: ""

            activity?.run {
                val builder =
                    AlertDialog.Builder(this)

                builder.setTitle(titleMessage)

                builder.setNegativeButton(activity.getString(R.string.cancel)) { p0: DialogInterface, p1: Int ->
                    p0.dismiss()
                }

                builder.setPositiveButton(activity.getString(R.string.action_delete)) { p0: DialogInterface, p1: Int ->
                    //delete the playlist
                    CoroutineScope(Dispatchers.IO).launch {
                        val podCastDb = PodCastDb(this@run)

                        if (podCastDb.deleteVideoPlaylist(playlist))
                            showToast(this@run, "Playlist deleted")
                    }

                }

                builder.create().show()
            }
        }

        /**
         * Same flow as deleteMusics with the video collection: a batch delete request with code
         * 101 and the models in MediaUtils.videoDeleteQueue on Android 11+, or the app's own
         * dialog with deleteVideosNow below 11.
         */
        fun deleteVideos(activity: Activity?, list: List<ModelVideo>, listener: DeleteTaskListener?) {

            if (android11()) {
                if (activity == null) return
                @Suppress("DEPRECATION")
                val ex = MediaStore.Video.Media.getContentUri("external")

                val arr = ArrayList<Uri>()


                for (m in list) {
                    val uri = ContentUris.withAppendedId(ex, m.id.toLong())
                    arr.add(uri)
                }

                val pi = MediaStore.createDeleteRequest(activity.contentResolver, arr)

                // Cleared first so that only this request's videos are in the queue when the
                // result arrives.
                MediaUtils.videoDeleteQueue.clear()
                MediaUtils.videoDeleteQueue.addAll(list)

                activity.startIntentSenderForResult(pi.intentSender, 101, null, 0, 0, 0)
            } else {

                val isOneItemDeleteRequest = list.size == 1

                val message = activity?.getString(R.string.video_delete) ?: ""

                val ss = SpannableString(message)

                ss.setSpan(RelativeSizeSpan(1.5f), 0,
                    when (isOneItemDeleteRequest) {
                        true -> 10; else -> 12
                    }, 0)

                activity?.run {

                    val builder = AlertDialog.Builder(this)

                    builder.setTitle(ss)
                    // Videos are passed as the adapter's second, positional argument, whereas
                    // deleteMusics passes null there and gives its list as musicList.
                    val adapter = DeleteDialogAdapter(this, list)
                    builder.setNegativeButton(activity.getString(R.string.cancel)) { p0: DialogInterface, _: Int ->
                        p0.dismiss()
                    }
                    builder.setPositiveButton(activity.getString(R.string.action_delete)) { p0: DialogInterface, _: Int ->
                        deleteVideosNow(this, list, listener)
                        p0.dismiss()
                    }
                    builder.setAdapter(adapter, null)
                    builder.create().show()
                }

            }

        }

        /**
         * A positive button is added only when both the text and the listener are given. Otherwise
         * the dialog has no buttons and closes only by back or by a touch outside it.
         */
        fun displayHintDialog(
            context: Context,
            title: String, message: String,
            buttonText: String? = null,
            buttonOnlick: DialogInterface.OnClickListener? = null
        ) {

            val builder = AlertDialog.Builder(context).
                setTitle(title).
                setMessage(message)

            if (buttonText != null && buttonOnlick != null) {
                builder.setPositiveButton(buttonText, buttonOnlick)
            }

            builder.create().show()
        }

        /**
         * Only MEDIA_MOUNTED counts as available, so storage mounted read-only makes
         * getAvailableExternalMemorySize return "ERROR".
         */
        fun externalMemoryAvailable() =
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED // ext. memory is available


        /**
         * Per-process flag for checkUpdates. It is never reset in this class, so the update check
         * runs at most once per process.
         */
        private  var hasCheckedForUpdates = false
        /**
         * Filled by the first getPrefs call and reused by every getter and setter in this class
         * after that.
         */
        private  var sharedPrefs: SharedPreferences? = null
        var shouldInitAgain = false

        // The names the code above calls for the top-level tasks, listeners and comparators of
        // this package, which carry other names.
        private suspend fun renameNowTask(documentFile: DocumentFile, newName: String, tobeRenamed: Any, activity: Activity, listener: RenameTaskListener?) =
            com.ixronor.mkvvideoplayer.core.renameNow(documentFile, newName, tobeRenamed, activity, listener)

        /** The folder's rows go whatever its kind; the lists refresh through broadcast "22". */
        private suspend fun deleteFolderNowTask(folderPath: String, isVideoFolder: Boolean, activity: Activity, listener: DeleteTaskListener?) =
            com.ixronor.mkvvideoplayer.core.deleteFolderNow(folderPath, activity)

        /**
         * Copies the list with toMutableList before handing it on, so the callee works on its own
         * list and not the caller's.
         */
        private suspend fun deleteMusicsNowTask(list: List<ModelMusic>, activity: Activity, listener: DeleteTaskListener?) =
            com.ixronor.mkvvideoplayer.core.deleteMusicsNow(list.toMutableList(), activity, listener)

        /**
         * deletedAll is boxed in a Ref.BooleanRef, a mutable holder the callee can set, starting
         * from the value passed in.
         */
        private suspend fun deleteVideosNowTask(list: List<ModelVideo>, activity: Activity, deletedAll: Boolean, listener: DeleteTaskListener?) =
            com.ixronor.mkvvideoplayer.core.deleteVideosNow(list, activity, Ref.BooleanRef().also { it.element = deletedAll }, listener)

        /**
         * Turns CheckUpdatesHandler, called as a function, into the OnSuccessListener that the
         * Play update Task accepts.
         */
        private fun checkUpdatesTask(appUpdateManager: AppUpdateManager, activity: Activity) =
            CheckUpdatesHandler(appUpdateManager, activity).let { handler -> OnSuccessListener<AppUpdateInfo> { handler(it) } }

        private suspend fun moveMusicsToPrivateFolderTask(list: ArrayList<ModelMusic>, activity: Activity, myListener: MyListener?) =
            moveMusicsToPrivateFolderCoroutine(list, activity, myListener)

        private suspend fun moveVideosToPrivateFolderTask(list: ArrayList<ModelVideo>, activity: Activity, myListener: MyListener?) =
            moveVideosToPrivateFolderCoroutine(list, activity, myListener)

        /**
         * Each of these factories returns a new listener object on every call, so no listener is
         * shared between two dialogs.
         */
        private fun musicPlaylistCommitListener(context: Context, editText: EditText) = MusicPlaylistNameClickListener(context, editText)
        private fun musicPlaylistCancelListener() = MusicPlaylistDismissListener()
        private fun musicPlaylistShowListener(dialog: android.app.AlertDialog) = MusicPlaylistButtonColorListener(dialog)
        private fun videoPlaylistCommitListener(context: Context, editText: EditText) = VideoPlaylistNameClickListener(context, editText)
        private fun videoPlaylistCancelListener() = VideoPlaylistDismissListener()
        private fun videoPlaylistShowListener(dialog: android.app.AlertDialog) = VideoPlaylistButtonColorListener(dialog)

        /**
         * Suspend bridges that run inside the Main coroutines started by the two showToast
         * overloads.
         */
        private suspend fun showToastIntTask(context: Context?, msg: Int) = showToastResId(context, msg)
        private suspend fun showToastStringTask(context: Context?, msg: String?) = showToastText(context, msg)

        /** Lower case in the default locale, as the search highlighting compares names. */
        private fun String.toLowerCase(): String = lowercase(java.util.Locale.getDefault())

        // Sort codes: 1 date added, 2 name, 3 duration, 4 size (see sortMusic/sortVideos).
        private fun musicSortBy1() = MusicSortByDateAdded()
        private fun musicSortByDescending1() = MusicSortByDateAddedDescending()
        private fun musicSortBy2() = MusicSortByName()
        private fun musicSortByDescending2() = MusicSortByNameDescending()
        private fun musicSortBy3() = MusicSortByDuration()
        private fun musicSortByDescending3() = MusicSortByDurationDescending()
        private fun musicSortBy4() = MusicSortBySize()
        private fun musicSortByDescending4() = MusicSortBySizeDescending()
        private fun videoSortBy1() = VideoSortByDateAdded()
        private fun videoSortByDescending1() = VideoSortByDateAddedDescending()
        private fun videoSortBy2() = VideoSortByName()
        private fun videoSortByDescending2() = VideoSortByNameDescending()
        private fun videoSortBy3() = VideoSortByDuration()
        private fun videoSortByDescending3() = VideoSortByDurationDescending()
        private fun videoSortBy4() = VideoSortBySize()
        private fun videoSortByDescending4() = VideoSortBySizeDescending()
        internal var shownToast: Toast? = null

        const val DELETE_REQUEST = 324
    }
}
