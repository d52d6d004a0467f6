/*
 * Shared helpers for a media player's screens, kept as fields and functions of one companion
 * object so that Java and Kotlin callers reach them without an instance. They show toasts and
 * dialogs (delete, rename, info, create playlist), format dates, durations and byte sizes, and
 * turn document, content and file URIs into filesystem paths. Settings such as sort, repeat and
 * view mode are read and written through one `SharedPreferences` file that `getPreferences` opens
 * once and caches in `preferences`. Deleting media on Android R and later goes through a system
 * confirmation, with the pending items parked in the delete queues until the activity result
 * arrives. The private comparator factories at the end turn a sort mode and sort style into a
 * concrete comparator.
 */
package com.ixronor.mkvvideoplayer.core

import com.zipoapps.premiumhelper.PremiumHelper

import app.playlist.MediaListAdapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Color
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener as DeleteProgressCallback
import com.ixronor.mkvvideoplayer.interfaces.RenameTaskListener as RenameProgressCallback

import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.models.ModelVideo
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase

import app.ui.listeners.ListItemsListener as DeleteMusicsListener
import app.ui.listeners.ListItemsWithRefListener as DeleteVideosListener
import app.ui.listeners.ActivityPathListener as InfoDialogListener
import app.ui.listeners.RenameFileListener
import androidx.documentfile.provider.DocumentFile

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


class MediaUtils {
    companion object MediaHelpers {
        /**
         * The toast now on screen, held so the next `showToast(Context?, String?)` can cancel it
         * before showing its own and messages do not queue up.
         */
        @JvmField
        var currentToast: Toast? = null
        /**
         * Cache filled by `getPreferences` on its first call; every settings getter and setter
         * below reads through it.
         */
        @JvmField
        var preferences: SharedPreferences? = null

        /**
         * This is used by [deleteVideos] method
         *
         */
        @JvmField
        val videoDeleteQueue = ArrayList<ModelVideo>()

        /**
         * This is used by [deleteMusics] method
         *
         */
        @JvmField
        val musicDeleteQueue = ArrayList<ModelMusic>()

        @JvmField
        var pendingRequest: Any? = null

        /**
         * Starts as an empty string rather than null.
         */
        @JvmField
        var lastPath: String? = ""

        /**
         * Posts to the main dispatcher so it can be called from any thread. It cancels the
         * previous toast first, so quick calls replace each other instead of stacking. Any
         * exception from building or showing the toast is printed and dropped.
         */
        fun showToast(ctx: Context?, msg: String?) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    currentToast?.cancel()
                    currentToast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT)
                    currentToast?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Resolves the string resource and hands it to the String overload; a null context shows
         * nothing.
         */
        fun showToast(ctx: Context?, msg: Int) {
            ctx?.let { showToast(it, it.getString(msg)) }
        }

        /**
         * Formats as day-month-year with dashes, using the default time zone that
         * `Calendar.getInstance` picks up.
         */
        fun formatDate(timestamp: Long): String {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            val cal = Calendar.getInstance()
            cal.timeInMillis = timestamp
            return sdf.format(cal.time)
        }

        /**
         * Two paths by platform level. On R and later, the system's own delete request is used and
         * the caller gets the answer through the activity result. Below R, this method shows its
         * own confirmation dialog listing the songs, and the positive button's listener does the
         * work. A null activity returns early on R and later, and shows nothing below R.
         */
        @Suppress("UNCHECKED_CAST")
        fun deleteMusics(
            c: Activity?,
            toBeDeletedList: ArrayList<*>,
            progressCallback: DeleteProgressCallback
        ) {
            if (isAndroidROrLater()) {
                if (c == null) return
                val uris = ArrayList<Uri>()
                // The unchecked cast assumes every element is a ModelMusic. Each id becomes a URI
                // under the external audio collection, so id 42 yields that collection's URI with
                // "/42" appended.
                for (music in toBeDeletedList as ArrayList<ModelMusic>) {
                    uris.add(
                        ContentUris.withAppendedId(
                            MediaStore.Audio.Media.getContentUri("external"),
                            music.id.toLong()
                        )
                    )
                }
                val deleteRequest = MediaStore.createDeleteRequest(c.contentResolver, uris)
                // The queue is cleared before it is filled, so it only holds the items of the
                // latest request. The system's answer arrives later through the activity result,
                // not as a return value here.
                musicDeleteQueue.clear()
                musicDeleteQueue.addAll(toBeDeletedList)
                // The system asks for confirmation; the result comes back with request code 101
                c.startIntentSenderForResult(deleteRequest.intentSender, 101, null, 0, 0, 0)
                return
            }
            // Picks how many leading title characters are enlarged: the first 10 for a single item
            // and the first 12 otherwise.
            val deleteSingleLayout = toBeDeletedList.size == 1
            val title = c?.getString(R.string.these_songs) ?: "These musics\n will be deleted"

            val titleSpannable = SpannableString(title)
            titleSpannable.setSpan(
                RelativeSizeSpan(1.5f),
                0,
                if (deleteSingleLayout) 10 else 12,
                0
            )
            c?.let {
                // The adapter gets the music list in its third argument and null for videos, so
                // the dialog body lists the songs about to go. Only the positive button deletes;
                // cancel just dismisses.
                val musicDeleteDialog = AppCompatAlertDialog.Builder(c)
                    .setTitle(titleSpannable)
                    .setNegativeButton(c.getString(R.string.dialog_negetive_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }.setPositiveButton(
                        c.getString(R.string.dialog_positive_okay),
                        DeleteMusicsListener(c, toBeDeletedList, progressCallback)
                    ).setAdapter(MediaListAdapter(c, null, toBeDeletedList as ArrayList<ModelMusic>), null).create()
                musicDeleteDialog.show()
            }
        }

        /**
         * Mirrors `deleteMusics` for videos. It builds URIs under the external video collection,
         * fills `videoDeleteQueue` instead, and passes the list as the adapter's second argument.
         */
        @Suppress("UNCHECKED_CAST")
        fun deleteVideos(
            c: Activity?,
            toBeDeletedList: ArrayList<*>,
            progressCallback: DeleteProgressCallback
        ) {
            if (isAndroidROrLater()) {
                if (c == null) return
                val uris = ArrayList<Uri>()
                for (video in toBeDeletedList as ArrayList<ModelVideo>) {
                    uris.add(
                        ContentUris.withAppendedId(
                            MediaStore.Video.Media.getContentUri("external"),
                            video.id.toLong()
                        )
                    )
                }
                val deleteRequest = MediaStore.createDeleteRequest(c.contentResolver, uris)
                videoDeleteQueue.clear()
                videoDeleteQueue.addAll(toBeDeletedList)
                // The system asks for confirmation; the result comes back with request code 101
                c.startIntentSenderForResult(deleteRequest.intentSender, 101, null, 0, 0, 0)
                return
            }
            // Same span rule as for music: the first 10 characters for one item and 12 for more.
            // The fallback title here is empty, but it is only used when the activity is null, and
            // then no dialog is shown.
            val deleteSingleLayout = toBeDeletedList.size == 1
            val title = c?.getString(R.string.these_videos) ?: ""

            val titleSpannable = SpannableString(title)
            titleSpannable.setSpan(
                RelativeSizeSpan(1.5f),
                0,
                if (deleteSingleLayout) 10 else 12,
                0
            )
            c?.let {
                val videoDeleteDialog = AppCompatAlertDialog.Builder(c)
                    .setTitle(titleSpannable)
                    .setNegativeButton(c.getString(R.string.dialog_negetive_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }.setPositiveButton(
                        c.getString(R.string.dialog_positive_okay),
                        DeleteVideosListener(c, toBeDeletedList, progressCallback)
                    ).setAdapter(MediaListAdapter(c, toBeDeletedList as ArrayList<ModelVideo>, null), null).create()
                videoDeleteDialog.show()
            }
        }

        /**
         * Splits milliseconds into hours, minutes and seconds by integer division. For 3,725,000
         * ms that gives 1 h, then 125,000 ms gives 2 min, then 5 s, so "1:02:05". When hours is
         * zero the hour field is dropped, so 65,000 ms gives "1:05". Minutes are not zero-padded
         * in the short form.
         */
        fun formatDuration(duration: Long) = run {
            val hours = duration / (1000 * 60 * 60)
            val minutes = (duration % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = ((duration % (1000 * 60 * 60)) % (1000 * 60) / 1000)
            if (hours > 0) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%d:%02d", minutes, seconds)
            }
        }

        /**
         * Tries units from largest to smallest and uses the first one the size reaches. For 1536
         * bytes, TB, GB and MB are skipped and KB matches, so 1536 / 1024 = 1.5 and the result is
         * "1.5 KB". Sizes below one byte, including zero and negatives, give an empty string.
         */
        fun formatFileSize(fileSize: Long): String? {
            val kb = 1024L
            val mb = kb * 1024L
            val gb = mb * 1024L
            val tb = gb * 1024L
            val sizes = longArrayOf(tb, gb, mb, kb, 1L)
            val texts = arrayOf("TB", "GB", "MB", "KB", "B")
            if (fileSize < 1L) {
                return ""
            }
            for (size in sizes) {
                if (fileSize >= size) {
                    // The unit label is found by the divisor's position in `sizes`, which stays in
                    // step with `texts`.
                    val text = texts[sizes.indexOf(size)]
                    // The pattern keeps at most one decimal and groups thousands, so 2,097,152,000
                    // bytes formats as "1.9 GB".
                    val dec = DecimalFormat("#,##0.#")
                    val result = fileSize.toDouble() / if (size > 1L) size else 1
                    return dec.format(result) + " " + text
                }
            }

            return null
        }

        /**
         * Saves synchronously only to the in-memory cache; `apply` writes to disk in the
         * background.
         */
        fun setSortMode(context: Context, sortMode: Int) {
            getPreferences(context)?.edit()?.putInt("sort", sortMode)?.apply()
        }

        fun getSortMode(context: Context): Int {
            // Missing key and missing preferences both fall back to mode 1, which `sortMusicList`
            // handles.
            return getPreferences(context)?.getInt("sort", 1) ?: 1
        }

        /**
         * A session id of -4 shows an error toast instead of opening anything. Otherwise it asks
         * the system for an audio effect control panel bound to this session, tagged with this
         * package name and the music content type. If no app can handle the intent, a "not found"
         * toast is shown.
         */
        fun openEqualizer(activity: FragmentActivity, audioSessionId: Int) {
            if (audioSessionId == -4) {
                showToastRes(activity, R.string.error)
            } else {
                try {
                    val intent = Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
                    intent.putExtra(
                        AudioEffect.EXTRA_PACKAGE_NAME,
                        "com.ixronor.mkvvideoplayer"
                    )
                    intent.putExtra(
                        AudioEffect.EXTRA_AUDIO_SESSION,
                        audioSessionId
                    )
                    intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
                    activity.startActivityForResult(intent, 0)
                } catch (e: ActivityNotFoundException) {
                    showToastRes(activity, R.string.eq_not_found_error)
                }
            }
        }

        /**
         * Only ModelMusic and ModelVideo are handled, through their path; any other object leaves
         * `renamedFile` null and no dialog appears. The non-null assertions mean a media item with
         * a null path throws before the dialog is built.
         */
        fun showRenameDialog(
            activity: FragmentActivity?,
            tobeRenamed: Any,
            renameCallback: RenameProgressCallback?
        ) {
            var renamedFile: DocumentFile? = null
            if (tobeRenamed is ModelMusic) {
                renamedFile = DocumentFile.fromFile(File(tobeRenamed.path!!))
            } else if (tobeRenamed is ModelVideo) {
                renamedFile = DocumentFile.fromFile(File(tobeRenamed.path!!))
            }
            activity?.let { act ->
                renamedFile?.let {
                    val builder = AppCompatAlertDialog.Builder(act)
                    val taskEditText = EditText(act)
                    taskEditText.hint = act.getString(R.string.rename_video_dialog_edit_field_hint)
                    // The name is split at its last dot. "clip.final.mkv" pre-fills the field with
                    // "clip.final" and keeps ".mkv" as the extension. The extension is handed to
                    // the listener separately, so the user only edits the base name.
                    val extIndex = it.name!!.lastIndexOf(".")
                    val extension = it.name!!.substring(extIndex)
                    taskEditText.setText(it.name!!.substring(0, extIndex))
                    builder.setTitle(act.getString(R.string.rename_video_dialog_title))
                    builder.setView(taskEditText)
                    builder.setNegativeButton(act.getString(R.string.dialog_negetive_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    // RenameFileListener receives the edit field, the activity, the model and its
                    // DocumentFile, so the rename itself happens when the positive button is
                    // pressed.
                    builder.setPositiveButton(
                        act.getString(R.string.rename_video_dialog_title),
                        RenameFileListener(
                            taskEditText,
                            act,
                            tobeRenamed,
                            it,
                            extension,
                            renameCallback
                        )
                    )
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }

        fun shareFiles(c: Activity?, toBeSharedList: ArrayList<*>) {
            c?.let {
                val intentBuilder = ShareCompat.IntentBuilder(it)
                intentBuilder.setType("*/*")
                for (tobeShared in toBeSharedList) {
                    val file: File?
                    if (tobeShared is ModelMusic) {
                        file =
                            if (tobeShared.path != null) File(tobeShared.path!!)
                            else null
                    } else if (tobeShared is ModelVideo) {
                        file =
                            if (tobeShared.path != null) File(tobeShared.path!!)
                            else null
                    } else
                        file = null

                    file?.let { sharedFile ->
                        val fileUri = FileProvider.getUriForFile(c, c.packageName, sharedFile)
                        intentBuilder.addStream(fileUri)
                    }
                }

                val sharingIntent = intentBuilder.intent
                sharingIntent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                c.startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        c.getString(R.string.share_files_title)
                    )
                )
            }
        }

        /**
         * The mode comes from "sort" (default 1) and the style from "sort_style" (default 2).
         * Style 1 picks one comparator per mode and any other style picks the alternative. With
         * the defaults, mode 1 and style 2 sort by RecordComparator(0), which is
         * MusicSortByDateAddedDescending. Lists of zero or one item are left alone, and modes
         * outside 1 to 4 leave the list unsorted.
         */
        fun sortMusicList(context: Context, list: ArrayList<ModelMusic>) {
            val sortMode = getSortMode(context)
            val sortStyle = getSortStyle(context)
            when (sortMode) {
                1 -> if (sortStyle == 1) {
                    if (list.size > 1) {
                        list.sortWith(ItemComparator(0))
                    }
                } else if (list.size > 1) {
                    list.sortWith(RecordComparator(0))
                }
                2 -> if (sortStyle == 1) {
                    if (list.size > 1) {
                        list.sortWith(EntryComparator(0))
                    }
                } else if (list.size > 1) {
                    list.sortWith(ListComparator(0))
                }
                3 -> if (sortStyle == 1) {
                    if (list.size > 1) {
                        list.sortWith(OrderComparator(1))
                    }
                } else if (list.size > 1) {
                    list.sortWith(ItemComparator(1))
                }
                4 -> if (sortStyle == 1) {
                    if (list.size > 1) {
                        list.sortWith(FileComparator(0))
                    }
                } else if (list.size > 1) {
                    list.sortWith(ModelComparator(0))
                }
            }
        }

        /**
         * Despite its name it sorts a ModelVideo list, using the same preference keys and
         * branching as `sortMusicList` but with the video comparator kinds. Mode 1 and style 1,
         * for example, resolve through EntryComparator(1) to VideoSortByDateAdded.
         */
        fun sortMusicListReversed(context: Context, list: ArrayList<ModelVideo>) {
            val sortMode = getSortMode(context)
            val sortStyle = getSortStyle(context)
            when (sortMode) {
                1 -> if (sortStyle == 1) {
                    if (list.size > 1) {
                        list.sortWith(EntryComparator(1))
                    }
                } else if (list.size > 1) {
                    list.sortWith(ListComparator(1))
                }
                2 -> if (sortStyle == 1) {
                    if (list.size > 1) {
                        list.sortWith(FileComparator(1))
                    }
                } else if (list.size > 1) {
                    list.sortWith(ModelComparator(1))
                }
                3 -> if (sortStyle == 1) {
                    if (list.size > 1) {
                        list.sortWith(RecordComparator(1))
                    }
                } else if (list.size > 1) {
                    list.sortWith(EntryComparator(2))
                }
                4 -> if (sortStyle == 1) {
                    if (list.size > 1) {
                        list.sortWith(OrderComparator(2))
                    }
                } else if (list.size > 1) {
                    list.sortWith(ItemComparator(2))
                }
            }
        }

        /**
         * The message is the folder-info label, a blank line and then `info`. The first 27
         * characters of that combined text are enlarged. Positive hands the activity and `info` to
         * InfoDialogListener; negative only dismisses.
         */
        fun showInfoDialog(c: Activity?, info: String?) {
            val title = c?.getString(R.string.folder_info) + "\n" + "\n" + info
            val titleSpannable = SpannableString(title)
            titleSpannable.setSpan(
                RelativeSizeSpan(1.5f),
                0,
                27,
                0
            )
            c?.let {
                val builder = AppCompatAlertDialog.Builder(c)
                builder.setMessage(titleSpannable)
                builder.setNegativeButton(c.getString(R.string.dialog_negetive_cancel)) { p0, _ ->
                    p0?.dismiss()
                }
                builder.setPositiveButton(
                    c.getString(R.string.dialog_positive_okay),
                    InfoDialogListener(c, info)
                )
                val builderDone = builder.create()
                builderDone.show()
            }
        }

        /**
         * Unlike `showToast`, this one does not track or cancel earlier toasts, so several calls
         * can queue one after another.
         */
        fun showToastRes(c: Context?, toastRes: Int) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    Toast.makeText(
                        c,
                        toastRes,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Highlights the first case-insensitive match of the query in red. The name is checked
         * first, and the folder is only tried when the name has no match, so at most one view is
         * changed. With name "MyVideo" and query "vid", the lowercased index is 2 and the end is
         * 5, so "Vid" is highlighted. A null query, name or folder leaves both views untouched,
         * and any exception while building the span is swallowed.
         */
        fun highlightMatch(
            tvName: TextView,
            tvFolder: TextView,
            name: String?,
            folder: String?,
            searchQuery: String?
        ) {
            if (searchQuery != null && name != null && folder != null) {
                if (name.contains(
                        searchQuery,
                        true
                    )
                ) {
                    try {
                        val ss = SpannableString(name)

                        val firstIndex =
                            name.lowercase(Locale.getDefault()).indexOf(
                                searchQuery.lowercase(Locale.getDefault())
                            )
                        val startIndexOfLink = firstIndex
                        val lastIndex = firstIndex + searchQuery.length
                        if (startIndexOfLink >= 0 && lastIndex >= 0 && startIndexOfLink <= lastIndex) {
                            ss.setSpan(
                                BackgroundColorSpan(Color.RED),
                                startIndexOfLink,
                                lastIndex,
                                0
                            )
                            tvName.text = ss
                        }
                    } catch (ignore: Throwable) {
                    }
                } else if (folder.contains(
                        searchQuery,
                        true
                    )
                ) {
                    try {
                        val ss = SpannableString(folder)

                        val firstIndex =
                            folder.lowercase(Locale.getDefault())
                                .indexOf(searchQuery.lowercase(Locale.getDefault()))
                        val startIndexOfLink = firstIndex
                        val lastIndex = firstIndex + searchQuery.length
                        if (startIndexOfLink >= 0 && lastIndex >= 0 && startIndexOfLink <= lastIndex) {
                            ss.setSpan(
                                BackgroundColorSpan(Color.RED),
                                startIndexOfLink, lastIndex, 0
                            )
                            tvFolder.text = ss
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            }
        }

        /**
         * Android S and later require pending intents to declare mutability, so FLAG_IMMUTABLE is
         * returned there and 0 below. Callers can OR it with their own flags.
         */
        fun getPendingIntentFlags(): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }
        }

        @JvmStatic
        fun saveAdClosedTime(context: Context) {
            getPreferences(context)?.edit()
                ?.putLong("key_ad_closed", System.currentTimeMillis())?.apply()
        }

        /**
         * Opens the private "Files_Records" file on the first call and returns the cached instance
         * afterwards. The first context passed is the one used, and later contexts are ignored.
         */
        fun getPreferences(context: Context): SharedPreferences? {
            if (preferences == null)
                preferences = context.getSharedPreferences("Files_Records", Context.MODE_PRIVATE)
            return preferences
        }

        /**
         * An empty name does nothing. Otherwise a playlist with id 0 is inserted on the IO
         * dispatcher, and then, back on the main thread, onHappyMoment is called only when the
         * context is an AppCompatActivity. The positive button is tinted cyan in the show
         * listener, because `getButton` returns the button only once the dialog is shown.
         */
        fun showCreateMusicPlaylistDialog(c: Context?) {
            if (c == null) return

            val d = EditText(c)
            d.hint = c.getString(R.string.type_playlist_name)

            val builder = AlertDialog.Builder(c)
            builder.setTitle(c.getString(R.string.create_playlist))
            builder.setView(d)
            builder.setPositiveButton(c.getString(R.string.create)) { dialog, which ->
                if (c == null) return@setPositiveButton
                if (!TextUtils.isEmpty(d.text.toString())) {
                    val pm = ModelPlaylistMusic(0, d.text.toString())
                    CoroutineScope(Dispatchers.IO).launch {
                        NixonDatabase.getInstance(c).mediaDao().insertMusicPlaylist(pm)
                        withContext(Dispatchers.Main) {
                            (c as? AppCompatActivity)?.let { activity ->
                                PremiumHelper.getInstance().onHappyMoment(activity, -1)
                            }
                        }
                    }
                }
            }.setNegativeButton(c.getString(R.string.dialog_negetive_cancel)) { dialog, which ->
                dialog?.dismiss()
            }
            val alertDialog = builder.create()
            alertDialog.setOnShowListener {
                val button: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                button.setTextColor(Color.CYAN)
            }
            alertDialog.show()
        }

        /**
         * Same flow as the music version, except that it inserts a ModelPlaylistVideo through
         * `insertVideoPlaylist` and tints the positive button green.
         */
        fun showCreateVideoPlaylistDialog(c: Context?) {
            if (c == null) return

            val d = EditText(c)
            d.hint = c.getString(R.string.type_playlist_name)

            val builder = AlertDialog.Builder(c)
            builder.setTitle(c.getString(R.string.create_playlist))
            builder.setView(d)
            builder.setPositiveButton(c.getString(R.string.create)) { dialog, which ->
                if (c == null) return@setPositiveButton
                if (!TextUtils.isEmpty(d.text.toString())) {
                    val pm = ModelPlaylistVideo(0, d.text.toString())
                    CoroutineScope(Dispatchers.IO).launch {
                        NixonDatabase.getInstance(c).mediaDao().insertVideoPlaylist(pm)
                        withContext(Dispatchers.Main) {
                            (c as? AppCompatActivity)?.let { activity ->
                                PremiumHelper.getInstance().onHappyMoment(activity, -1)
                            }
                        }
                    }
                }
            }.setNegativeButton(c.getString(R.string.dialog_negetive_cancel)) { dialog, which ->
                dialog?.dismiss()
            }
            val alertDialog = builder.create()
            alertDialog.setOnShowListener {
                val button: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                button.setTextColor(Color.GREEN)
            }
            alertDialog.show()
        }

        /**
         * Reads "bg", which defaults to false when missing or when no preferences are available.
         */
        fun isBackgroundEnabled(context: Context): Boolean {
            return getPreferences(context)?.getBoolean("bg", false) ?: false
        }

        fun getRepeatMode(context: Context): Int {
            // Returns 1 when the key is missing but 4 when no preferences object is available.
            return getPreferences(context)?.getInt("repeatmode", 1) ?: 4
        }

        /**
         * Uses `commit`, so the mode is written to disk before the toast is posted. Modes 1 to 4
         * each get a toast; any other value is still stored but shows no message.
         */
        fun setRepeatMode(context: Context, mode: Int) {
            getPreferences(context)?.edit()
                ?.putInt("repeatmode", mode)
                ?.commit()
            when (mode) {
                1 -> {
                    showToast(context, "Repeat all")
                }
                2 -> {
                    showToast(context, "Repeat one")
                }
                3 -> {
                    showToast(context, "Shuffle on")
                }
                4 -> {
                    showToast(context, "Repeat off")
                }
            }
        }

        /**
         * Defaults to true when "finger" is missing. The `== true` makes a null preferences object
         * read as false.
         */
        fun isFingerprintEnabled(activity: MediaBaseActivity): Boolean {
            return getPreferences(activity)?.getBoolean("finger", true) == true
        }

        /**
         * Same pattern as above for "islist": true when the key is missing, false with no
         * preferences.
         */
        fun isListView(context: Context): Boolean {
            return getPreferences(context)?.getBoolean("islist", true) == true
        }

        /**
         * Reads the integer under "code", with 0 for a missing key or missing preferences.
         */
        fun getCode(c: Context): Int {
            return getPreferences(c)?.getInt("code", 0) ?: 0
        }

        /**
         * True on Android R and later; both delete methods use it to choose the system delete
         * request over their own dialog.
         */
        fun isAndroidROrLater() = run {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }

        /**
         * Queries only the `_data` column and returns its value from the first row. No row or a
         * null cursor gives null, and the cursor is closed in every case by the finally block.
         */
        fun queryDataColumn(
            activity: PrivateListerActivity,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            val column = "_data"
            val projection = arrayOf(
                column
            )
            var cursor: Cursor? = null
            try {
                cursor = activity.contentResolver.query(
                    uri!!,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val column_index = cursor.getColumnIndexOrThrow(
                        column
                    )
                    return cursor.getString(
                        column_index
                    )
                }
            } catch (e: Exception) {
                // An unresolvable URI yields no path
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * Opens the system folder-tree picker with request code 43 and shows a toast telling the
         * user which folder to pick. The chosen tree comes back through the activity result.
         */
        fun requestSdCardAccess(activity: Activity) {
            activity.startActivityForResult(
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                43
            )
            showToast(
                ctx = activity,
                msg = "Please choose your SD Card and click \"Allow Access\""
            )
        }

        /**
         * Reads "sort_style", defaulting to 2, so the sort methods take their non-1 branch until a
         * style is saved.
         */
        fun getSortStyle(context: Context): Int {
            return getPreferences(context)?.getInt("sort_style", 2) ?: 2
        }

        /**
         * Resolves a URI to a filesystem path by its source. External-storage document ids such as
         * "primary:Movies/a.mp4" become the primary storage root plus "/Movies/a.mp4". Download
         * documents are looked up in the public downloads table. Media documents such as
         * "video:42" are queried in the matching collection with `_id=42`. Other content URIs are
         * queried directly, file URIs return their own path, and everything else returns null.
         */
        @SuppressLint("NewApi")
        @JvmStatic
        fun getPathFromUri(activity: PrivateListerActivity, uri: Uri): String? {
            var path: String? = null
            if (DocumentsContract.isDocumentUri(activity, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId =
                        DocumentsContract.getDocumentId(uri)
                    val split =
                        docId.split(":").toTypedArray()
                    val type =
                        split[0]
                    path = if ("primary".equals(type, ignoreCase = true)) {
                        Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    } else {
                        // For other volumes the type is looked for in each external media dir, and
                        // the text before "Android" of the first match is kept. Dir
                        // "/storage/X/Android/media/pkg" with id "X:Movies/a.mp4" gives
                        // "/storage/X/Movies/a.mp4". With no match the last dir's path is
                        // returned, and with no dirs the literal "non".
                        var pathSd = "non"
                        for (file in activity.externalMediaDirs) {
                            pathSd = file.absolutePath
                            if (pathSd.contains(type)) {
                                val pathSplit = pathSd.indexOf("Android")
                                pathSd = pathSd.substring(0, pathSplit) +
                                        split[1]
                                break
                            }
                        }
                        pathSd
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // An id that does not parse as a Long gives null.
                    val id = DocumentsContract.getDocumentId(uri)
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLongOrNull() ?: return null
                    )
                    path =
                        queryDataColumn(activity, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId =
                        DocumentsContract.getDocumentId(uri)
                    val split =
                        docId.split(":").toTypedArray()
                    val type =
                        split[0]
                    // Any type other than image, video or audio leaves this null.
                    // `queryDataColumn` then hits its exception handler and returns a null path.
                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(
                        split[1]
                    )
                    path =
                        queryDataColumn(activity,
                            contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(
                    uri.scheme,
                    ignoreCase = true
                )
            ) {
                // A non-document content URI is asked for its `_data` column directly.
                path =
                    queryDataColumn(activity, uri, null, null)
            } else if ("file".equals(
                    uri.scheme,
                    ignoreCase = true
                )
            ) {
                // A file URI already carries the path, so no query is needed.
                path = uri.path
            }
            return path
        }
    }
}

/*
 * R8 merged the sort comparators of this package into kind-switched classes; the sort methods above
 * name them by class and kind. Music: date, name, size, duration (ascending / descending); videos
 * likewise in sortMusicListReversed.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun ItemComparator(kind: Int): Comparator<Any> = when (kind) {
    // Kind 0 serves `sortMusicList` mode 1 with style 1, and kind 1 serves mode 3 with other
    // styles. Any other kind, passed as 2 by `sortMusicListReversed` mode 4, gives the video
    // comparator. The unchecked cast to Comparator<Any> is what lets one factory feed both music
    // and video lists, since the element type is erased at runtime.
    0 -> MusicSortByDateAdded()
    1 -> MusicSortBySizeDescending()
    else -> VideoSortByDurationDescending()
} as Comparator<Any>

/**
 * Kind 0 gives the music comparator used by `sortMusicList` mode 1 with other styles; any other
 * kind gives VideoSortBySize for the reversed method's mode 3 with style 1.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun RecordComparator(kind: Int): Comparator<Any> = when (kind) {
    0 -> MusicSortByDateAddedDescending()
    else -> VideoSortBySize()
} as Comparator<Any>

/**
 * Kind 0 is music mode 2 with style 1, kind 1 is video mode 1 with style 1, and anything else,
 * passed as 2, is video mode 3 with other styles.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun EntryComparator(kind: Int): Comparator<Any> = when (kind) {
    0 -> MusicSortByName()
    1 -> VideoSortByDateAdded()
    else -> VideoSortBySizeDescending()
} as Comparator<Any>

/**
 * Kind 0 is music mode 2 with other styles; any other kind is video mode 1 with other styles.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun ListComparator(kind: Int): Comparator<Any> = when (kind) {
    0 -> MusicSortByNameDescending()
    else -> VideoSortByDateAddedDescending()
} as Comparator<Any>

/**
 * Kind 1 is music mode 3 with style 1. Every other kind, including the 2 passed for video mode 4
 * with style 1, gives VideoSortByDuration.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun OrderComparator(kind: Int): Comparator<Any> = when (kind) {
    1 -> MusicSortBySize()
    else -> VideoSortByDuration()
} as Comparator<Any>

/**
 * Kind 0 is music mode 4 with style 1; any other kind is video mode 2 with style 1.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun FileComparator(kind: Int): Comparator<Any> = when (kind) {
    0 -> MusicSortByDuration()
    else -> VideoSortByName()
} as Comparator<Any>

/**
 * Kind 0 is music mode 4 with other styles; any other kind is video mode 2 with other styles.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun ModelComparator(kind: Int): Comparator<Any> = when (kind) {
    0 -> MusicSortByDurationDescending()
    else -> VideoSortByNameDescending()
} as Comparator<Any>
