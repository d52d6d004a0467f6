/*
 * Base activity for the app's screens. It applies the stored language and theme when created, and
 * handles the results of three system requests: picking a storage tree, confirming a media delete,
 * and confirming a rename. The delete and rename branches read shared state in MediaUtils: the two
 * delete queues, pendingRequest and lastPath. That state has to be filled before the matching
 * request returns here. Both branches do their store and database work on an IO coroutine, then
 * return to the main thread to trigger a rescan or a broadcast.
 */
package com.ixronor.mkvvideoplayer.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils.MediaHelpers
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelVideo
import app.ui.listeners.PlatformCompatUtils
import app.ui.listeners.SystemUiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

abstract class MediaBaseActivity : AppCompatActivity() {

    @SuppressLint("NewApi")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The three result checks are independent ifs, and each needs resultCode -1
        // (Activity.RESULT_OK). A cancelled request therefore changes nothing and leaves the
        // queues and the pending rename as they were.
        super.onActivityResult(requestCode, resultCode, intent)
        // Storage tree picked: keep read/write access to it
        if (resultCode == -1 && requestCode == 43 && intent != null) {
            if (intent.data != null) {
                val data: Uri = intent.data!!
                // Once persisted, the tree is listed in contentResolver.persistedUriPermissions
                // across restarts, and deleteFolderNow searches those trees when a folder is not
                // directly writable.
                contentResolver.takePersistableUriPermission(
                    data,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        }
        // Delete request confirmed: remove the queued media from the store and the database
        if (requestCode == 101 && resultCode == -1) {
            // A new scope is used that is not tied to this activity's lifecycle, so the deletions
            // keep running even if the activity finishes meanwhile.
            CoroutineScope(Dispatchers.IO).launch {
                MediaUtils.videoDeleteQueue.forEach {
                    // Each item has its own try, so one failure does not stop the rest of the
                    // queue. The database call runs only when deleteUri did not throw.
                    try {
                        SystemUiUtils.deleteUri(
                            contentResolver,
                            ContentUris.withAppendedId(
                                MediaStore.Video.Media.getContentUri("external"),
                                it.id.toLong()
                            )
                        )
                        NixonDatabase.getInstance(this@MediaBaseActivity).mediaDao
                            .updateVideo(it, null)
                    } catch (e: Throwable) {
                        // Items that cannot be removed are skipped
                    }
                }
                MediaUtils.musicDeleteQueue.forEach {
                    try {
                        SystemUiUtils.deleteUri(
                            contentResolver,
                            ContentUris.withAppendedId(
                                MediaStore.Audio.Media.getContentUri("external"),
                                it.id.toLong()
                            )
                        )
                        NixonDatabase.getInstance(this@MediaBaseActivity).mediaDao
                            .insertMusicWithCallback(it, null)
                    } catch (e: Throwable) {
                        // Items that cannot be removed are skipped
                    }
                }
                // Both queues are cleared only after both loops finish, and failed items are
                // dropped with them. Nothing is retried.
                MediaUtils.videoDeleteQueue.clear()
                MediaUtils.musicDeleteQueue.clear()
                // The library rescan starts only after every queued item has been handled.
                withContext(Dispatchers.Main) { Loader.scanLibrary(this@MediaBaseActivity) }
            }
        }
        // Write request confirmed: apply the pending rename
        if (requestCode == 102 && resultCode == -1) {
            // This toast runs on the main thread, before the IO work begins.
            MediaHelpers.showToast(this, "Renaming in progress")
            CoroutineScope(Dispatchers.IO).launch {
                // When lastPath is empty, nothing is renamed and pendingRequest is not cleared,
                // but the broadcast below is still sent.
                if (!TextUtils.isEmpty(MediaUtils.lastPath)) {
                    // A copy is renamed: the lists still hold the item, and their diff must see
                    // it change.
                    val pending: Any? = MediaUtils.pendingRequest.let {
                        // A pendingRequest of any other type passes through unchanged, matches
                        // neither branch below, and is then cleared without a rename.
                        if (it is ModelMusic) it.copy() else if (it is ModelVideo) it.copy() else it
                    }
                    if (pending is ModelMusic) {
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.getContentUri("external"),
                            pending.id.toLong()
                        )
                        val contentValues = ContentValues()
                        // lastPath holds the new file name, not a full path, as the path rebuilt
                        // below shows. With folderPath "/sdcard/Music" and lastPath "b.mp3", the
                        // new path becomes "/sdcard/Music/b.mp3".
                        contentValues.put("_display_name", MediaUtils.lastPath)
                        contentResolver.let {
                            // The copy is changed and saved only when updateUri reports at least
                            // one updated row. Otherwise the rename fails without a message.
                            if (PlatformCompatUtils.updateUri(
                                    it,
                                    uri,
                                    contentValues
                                ) > 0
                            ) {
                                pending.name = MediaUtils.lastPath
                                pending.path =
                                    pending.folderPath + File.separator + MediaUtils.lastPath
                                NixonDatabase.getInstance(this@MediaBaseActivity).mediaDao.insertMusic(pending)
                                MediaHelpers.showToast(
                                    this@MediaBaseActivity,
                                    "Successfully renamed"
                                )
                            }
                        }
                    } else if (pending is ModelVideo) {
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.getContentUri("external"),
                            pending.id.toLong()
                        )
                        val contentValues = ContentValues()
                        contentValues.put("_display_name", MediaUtils.lastPath)
                        contentResolver.let {
                            if (PlatformCompatUtils.updateUri(
                                    it,
                                    uri,
                                    contentValues
                                ) > 0
                            ) {
                                pending.name = MediaUtils.lastPath
                                pending.path =
                                    pending.folderPath + File.separator + MediaUtils.lastPath
                                NixonDatabase.getInstance(this@MediaBaseActivity).mediaDao.insertVideo(pending)
                                MediaHelpers.showToast(
                                    this@MediaBaseActivity,
                                    "Successfully renamed"
                                )
                            }
                        }
                    }
                    // This is reset whether or not the rename succeeded, so a failed rename has to
                    // be requested again.
                    MediaUtils.pendingRequest = null
                    MediaUtils.lastPath = ""
                }
                // Sent on the main thread in every case, including when no rename happened.
                withContext(Dispatchers.Main) { sendBroadcast(Intent("19")) }
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
            this
        )
        // An empty or missing value keeps the device locale. A value such as "de" becomes
        // Locale("de") and is applied to this activity's resources.
        val defaultValue = sharedPreferences.getString("language", "") ?: ""
        if (defaultValue != "") {
            val language = Locale(defaultValue)
            val metrics = resources.displayMetrics
            val conf = resources.configuration
            conf.locale = language
            resources.updateConfiguration(conf, metrics)
        }
        // This runs after the locale change, so both take effect during the same onCreate.
        MediaBaseActivity.setTheme(this)
    }

    companion object {
        /**
         * Applies the stored theme (settings call it after a change). Falls back to "dark" when
         * nothing is stored. Any other stored value leaves the current night mode unchanged.
         */
        @JvmStatic
        fun setTheme(activity: Activity) {
        val theme = PreferenceManager.getDefaultSharedPreferences(
            activity
        ).getString(activity.getString(R.string.theme_key), "dark")
        // The null check covers the nullable return type of getString. The "dark" default already
        // covers a missing key.
        if (theme != null) {
            // setDefaultNightMode applies to the whole app, and AppCompat recreates started
            // activities when the mode actually changes.
            when (theme) {
                "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                "system" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        }
        }
    }
}
