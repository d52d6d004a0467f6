/*
 * Builds the app's media library. It reads video and audio rows from the MediaStore, then walks
 * two fixed storage directories file by file, and writes each item to the database through the
 * shared videoDao. scanLibrary is the entry point: it opens the database, sets videoDao and raises
 * the videoScanning and audioScanning flags. It then runs scanMediaStore followed by scanDirectory
 * on a background coroutine. When that work ends, normally or by an exception, the flags return to
 * false on the main thread, and loadMedia checks them to avoid starting a second scan.
 */
package com.ixronor.mkvvideoplayer.core

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import app.database.DatabaseDAO
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

/**
 * All state and methods live in the companion object, so callers use them through the class name
 * without creating an instance.
 */
class Loader {

    companion object {
        /**
         * Shared by every scan method and assigned only in scanLibrary. While it is null, the ?.
         * calls in scanMediaStore and scanDirectory skip every insert, so calling those methods
         * before scanLibrary writes nothing.
         */
        var videoDao: DatabaseDAO? = null
        /**
         * Suffixes are matched case-insensitively against file names in scanDirectory, so
         * "Clip.MKV" counts as a video. This list is tested before audioExtensions.
         */
        val videoExtensions =
            arrayOf(
                ".mp4",
                ".fmp4",
                ".webm",
                ".matroska",
                ".mkv",
                ".mpeg-ps",
                ".mpeg",
                ".mpg",
                ".flv",
                ".mpeg-ts",
                ".wmv",
                ".avi",
                ".divx",
                ".xvid",
                ".rmvb",
                ".rm",
                ".4k",
                ".mov",
                ".3gp",
                ".m4v",
                ".blu-ray",
                ".ts",
                ".m2ts",
                ".swf",
                ".asf",
                ".vob",
                ".h365",
                ".hevc",
                ".ogv"
            )

        /**
         * Checked in scanDirectory only when a name matches none of videoExtensions, so a file
         * ending in ".flac" becomes a ModelMusic rather than a ModelVideo.
         */
        val audioExtensions =
            arrayOf(
                ".mp3",
                ".alac",
                ".pcm_mulaw",
                ".pcm_alaw",
                ".amrnb",
                ".amrwb",
                ".dca",
                ".au",
                ".m4a",
                ".ogg",
                ".wav",
                ".flac",
                ".amr",
                ".adts",
                ".aac",
                ".wma",
                ".dts",
                ".ac3",
                ".eac3",
                ".ape",
                ".cue",
                ".vorbis",
                ".mlp",
                ".truehd"
            )
        /**
         * Set true at the start of scanLibrary and false in its finally block. LiveData.setValue
         * must run on the main thread, which is why the reset is wrapped in
         * withContext(Dispatchers.Main).
         */
        @JvmField
        val videoScanning = MutableLiveData(false)
        /**
         * Raised and lowered at the same points as videoScanning in scanLibrary, so the two flags
         * hold the same value.
         */
        @JvmField
        val audioScanning = MutableLiveData(false)

        /** True while the video scan runs (the splash shows its progress bar meanwhile). */
        val allVideosIsLoading: MutableLiveData<Boolean>
            get() = videoScanning

        /**
         * MainActivity's start: scans the library, unless a scan (such as the one the splash
         * started) is still running.
         */
        fun loadMedia(context: Context?) {
            // scanLibrary sets the flag before it returns, so a later call stops here until the
            // scan's finally block clears it.
            if (videoScanning.value == true) return
            // A null context passes straight through, and scanLibrary returns at once for it
            // without touching the flags.
            scanLibrary(context)
        }

        /**
         * Runs two MediaStore queries in sequence, videos then audio, on whatever dispatcher the
         * caller uses (scanLibrary uses Dispatchers.Default). For each row whose DATA path still
         * exists as a file, it builds a model and passes it to videoDao. Rows for files no longer
         * on disk are dropped.
         */
        suspend fun scanMediaStore(context: Context) {
            // From Android 10 (Q) on, the URI for the VOLUME_EXTERNAL volume replaces the older
            // constant.
            var contentUri =
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentUri = MediaStore.Video.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
                )
            }
            // Column indexes below are looked up by name from this projection, so a column removed
            // here must also be removed from the getColumnIndex and read calls.
            val projection =
                arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.WIDTH,
                )

            // A null selection and sort order return every video row in the provider's default
            // order.
            val sortOrder: String? = null
            val selection: String? = null
            val contentResolver = context.applicationContext.contentResolver
            contentResolver.query(contentUri, projection, selection, null, sortOrder)
                ?.use { videoCursor ->
                    val idVideoColumn =
                        videoCursor.getColumnIndex(MediaStore.Video.Media._ID)
                    val displayNameVideoColumn =
                        videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                    val bucketNameVideoColumn =
                        videoCursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                    val pathVideoColumn = videoCursor.getColumnIndex(MediaStore.Video.Media.DATA)
                    val sizeVideoColumn = videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                    val durationVideoColumn =
                        videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                    val dateVideoColumn =
                        videoCursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                    val dateModifiedColumn =
                        videoCursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                    val heightColumn =
                        videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.HEIGHT)
                    val widthColumn = videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.WIDTH)
                    while (videoCursor.moveToNext()) {
                        val id = videoCursor.getInt(idVideoColumn)
                        val name = videoCursor.getString(displayNameVideoColumn)
                        val path = videoCursor.getString(pathVideoColumn)
                        // Strips "/name" from the path to get the directory, and folder is the
                        // text after its last separator. For "/storage/emulated/0/Movies/a.mp4"
                        // with name "a.mp4", parent is "/storage/emulated/0/Movies" and folder is
                        // "Movies". With no separator, lastIndexOf gives -1 and folder is the
                        // whole parent.
                        val parent = path.replace(File.separator + name, "")
                        val folder =
                            try {
                                parent.substring(parent.lastIndexOf(File.separator) + 1)
                            } catch (e: Throwable) {
                                ""
                            }
                        val duration = videoCursor.getLong(durationVideoColumn)
                        val size = videoCursor.getLong(sizeVideoColumn)
                        val dateLongModified = videoCursor.getLong(dateModifiedColumn)
                        val date = videoCursor.getLong(dateVideoColumn)
                        // Height and width are read as strings, the same type that
                        // MediaMetadataRetriever supplies for these fields in scanDirectory.
                        val height = videoCursor.getString(heightColumn)
                        val width = videoCursor.getString(widthColumn)
                        val newFile = File(path)
                        // Checks the file on disk, so a MediaStore row whose file is gone is not
                        // inserted.
                        if (newFile.exists()) {
                            // Each video's MediaStore _ID becomes the model id, whereas
                            // scanDirectory passes id 0 for the files it finds.
                            videoDao?.insertVideoWithCallback(
                                callback = null,
                                model =
                                    ModelVideo(
                                        id = id,
                                        title = name,
                                        parent = parent,
                                        folder = folder,
                                        path = path,
                                        size = size,
                                        duration = duration,
                                        dateLong = date,
                                        dateLongModified = dateLongModified,
                                        height = height,
                                            width = width,
                                    )
                            )
                        }
                    }
                }

            // Reuses contentUri for the audio query, again switching to the VOLUME_EXTERNAL URI on
            // Android 10 and later.
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentUri = MediaStore.Audio.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
                )
            }
            val projectionAudio =
                arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.ALBUM
                )
            // Follows the same per-row flow as the video query, plus a recording filter and an
            // album-art URI built from ALBUM_ID.
            contentResolver.query(contentUri, projectionAudio, null, null, null)?.use { audioCursor ->
                val idVideoColumn = audioCursor.getColumnIndex(MediaStore.Audio.Media._ID)
                val displayNameAudioColumn =
                    audioCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                val bucketNameAudioColumn =
                    audioCursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
                val pathAudioColumn = audioCursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                val sizeAudioColumn = audioCursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                val durationAudioColumn =
                    audioCursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                val dateAudioColumn =
                    audioCursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                val dateModifiedColumn =
                    audioCursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                val albumIdColumn = audioCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)
                while (audioCursor.moveToNext()) {
                    val id = audioCursor.getInt(idVideoColumn)
                    val name = audioCursor.getString(displayNameAudioColumn)
                    val path = audioCursor.getString(pathAudioColumn)
                    val parent = path.replace(File.separator + name, "")
                    val folder =
                        try {
                            parent.substring(parent.lastIndexOf(File.separator) + 1)
                        } catch (e: Throwable) {
                            ""
                        }
                    val duration = audioCursor.getLong(durationAudioColumn)
                    val size = audioCursor.getLong(sizeAudioColumn)
                    val dateLongModified = audioCursor.getLong(dateModifiedColumn)
                    val date = audioCursor.getLong(dateAudioColumn)
                    val albumId = audioCursor.getLong(albumIdColumn)

                    // The skip-call-records preference defaults to true when unset, so recordings
                    // are skipped unless the user turns the setting off. The preferences are read
                    // again for every row.
                    if ((
                            PreferenceManager.getDefaultSharedPreferences(
                                context
                            ).getBoolean(context.getString(R.string.settings_skip_call_records), true)
                        )
                    ) {
                        // Matches case-insensitively on whole path segments with slashes on both
                        // sides. "/storage/emulated/0/Recordings/a.mp3" is skipped, but
                        // "/Music/Records Live/a.mp3" is kept because "/records live/" is not in
                        // the list. The filter applies only to this MediaStore audio pass;
                        // scanDirectory has none.
                        if ((
                                path.contains("/rec/", true) ||
                                    path.contains("/recs/", true) ||
                                    path.contains("/record/", true) ||
                                    path.contains("/records/", true) ||
                                    path.contains("/recording/", true) ||
                                    path.contains("/recordings/", true) ||
                                    path.contains("/call/", true) ||
                                    path.contains("/calls/", true) ||
                                    path.contains("/calls record/", true) ||
                                    path.contains("/call records/", true) ||
                                    path.contains("/calls records/", true) ||
                                    path.contains("/call recording/", true) ||
                                    path.contains("/call recordings/", true) ||
                                    path.contains("/calls recordings/", true)
                                )
                        ) {
                            // Moves on to the next cursor row, so a skipped recording is never
                            // checked on disk or inserted.
                            continue
                        }
                    }
                    val newFile = File(path)
                    if (newFile.exists()) {
                        val getUri =
                            Uri.parse("content://media/external/audio/albumart")
                        val artUri = ContentUris.withAppendedId(getUri, albumId)
                        // Music rows go through setMusicFavourite, the same DAO call scanDirectory
                        // uses for audio files.
                        videoDao?.setMusicFavourite(
                            ModelMusic(
                                id = id,
                                title = name,
                                parent = parent,
                                folder = folder,
                                path = path,
                                size = size,
                                duration = duration,
                                dateLong = date,
                                dateLongModified = dateLongModified,
                                artUri = artUri.toString()
                            )
                        )
                    }
                }
            }
        }

        /**
         * Returns the file-system creation time in milliseconds on Android 8.0 (O) and later. On
         * older versions it returns 0, which scanDirectory replaces with lastModified. On newer
         * versions, a failure to read the attributes throws IOException to the caller.
         */
        @Throws(IOException::class)
        fun getCreationTime(file: File): Long {
            var creationTime: Long = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val attr: BasicFileAttributes =
                    Files.readAttributes(file.toPath(), BasicFileAttributes::class.java)
                creationTime = attr.creationTime().toMillis()
            }
            return creationTime
        }

        /**
         * Looks up the album id of the music row whose DATA column equals the file's absolute path
         * and turns it into an album-art content URI. Only the first matching row is used. Returns
         * Uri.EMPTY when no row matches or the query returns null.
         */
        fun getAlbumArtUri(context: Context, file: File): Uri {
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Audio.Media.ALBUM_ID)
            // IS_MUSIC=1 limits the match to rows the MediaStore marks as music, and the path is
            // passed as a bound argument instead of being pasted into the SQL text.
            val selection = MediaStore.Audio.Media.IS_MUSIC + "=1 AND " +
                MediaStore.MediaColumns.DATA + " = ?"
            val cursor =
                context.applicationContext.contentResolver.query(
                    uri,
                    projection,
                    selection,
                    arrayOf(file.absolutePath),
                    null
                )
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                val albumId =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                val sArtworkUri = Uri.parse("content://media/external/audio/albumart")
                val albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumId)
                // The cursor is closed on both return paths, here and just below.
                cursor.close()
                return albumArtUri
            }
            cursor?.close()
            return Uri.EMPTY
        }

        /**
         * Entry point for a full scan. It must be called on the main thread because it sets
         * LiveData values directly. It returns right after launching the background work, so
         * callers learn that the scan has finished only through the flags or the second broadcast.
         */
        fun scanLibrary(context: Context?) {
            if (context == null) {
                return
            }
            // Broadcasts an intent with action "18" before the flags are set; the finally block
            // below sends action "19" once the scan ends.
            context.sendBroadcast(Intent("18"))
            audioScanning.value = true
            videoScanning.value = true
            // Creates the database once and caches it in NixonDatabase.instance, so later scans
            // reuse it.
            if (NixonDatabase.instance == null) {
                NixonDatabase.instance =
                    NixonDatabase.getInstance(context.applicationContext)
            }
            val db: NixonDatabase =
                NixonDatabase.instance
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property instance has not been initialized"
                    )

            // Assigned before the coroutine starts, so every insert in the scan methods finds
            // videoDao set.
            videoDao = db.mediaDao()

            // A new scope on Dispatchers.Default keeps the cursor and file work off the main
            // thread. It is not tied to any lifecycle, so the scan keeps running after the caller
            // is gone.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    // The three steps run one after another. If one throws, the later ones are
                    // skipped, but the finally block still clears the flags and sends the closing
                    // broadcast.
                    scanMediaStore(context)
                    scanDirectory(context, File("/storage/emulated/0/Telegram/Telegram Video"))
                    scanDirectory(context, File("/storage/emulated/0/Telegram/Telegram Audio"))
                } finally {
                    // The switch to Dispatchers.Main is required because LiveData.setValue throws
                    // when called off the main thread.
                    withContext(Dispatchers.Main) {
                        context.sendBroadcast(Intent("19"))
                        audioScanning.value = false
                        videoScanning.value = false

                    }
                }
            }
        }

        /**
         * Walks a file tree recursively. A name ending in a video suffix becomes a ModelVideo, one
         * with an audio suffix becomes a ModelMusic, and anything else is treated as a possible
         * directory to descend into. Metadata comes from MediaMetadataRetriever and the file
         * itself rather than from the MediaStore, so these models carry id 0.
         */
        suspend fun scanDirectory(context: Context, file: File) {
            if (videoExtensions.any { file.name.endsWith(it, true) }) {
                val mmr = MediaMetadataRetriever()
                val path = file.absolutePath
                val name = file.name
                val parent = file.parent
                // folder is the last segment of the parent path; for example, parent
                // "/storage/emulated/0/Download" gives "Download". It is null when the file has no
                // parent.
                val folder = parent?.substring(parent.lastIndexOf(File.separator) + 1)
                val fileSize = file.length()
                var duration: Long = 0
                try {
                    mmr.setDataSource(path)
                    // A missing duration makes extractMetadata return null and the !! throw, and
                    // an unreadable file makes setDataSource throw. In either case the catch
                    // leaves duration at 0.
                    duration =
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                            .toLong()
                } catch (e: Exception) {
                }
                val lastModified = file.lastModified()
                // This call is not inside a try, so an IOException from reading attributes leaves
                // this method and ends the walk of the current tree, up to scanLibrary's finally
                // block.
                var creationTime = getCreationTime(file)

                // if getCreationTime returns 0 then
                // pass lastModified as creation date
                if (creationTime == 0L) {
                    creationTime = lastModified
                }
                // Height and width stay as strings and may be null when the metadata lacks them.
                val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)

                val model =
                    ModelVideo(
                        id = 0,
                        title = name,
                        parent = parent,
                        folder = folder,
                        path = path,
                        size = fileSize,
                        duration = duration,
                        dateLong = creationTime,
                        dateLongModified = lastModified,
                        height = height,
                            width = width,
                    )
                // Positional call with callback null, equivalent to the named call in
                // scanMediaStore.
                videoDao?.insertVideoWithCallback(model, null)
                // release is wrapped in a try so that a failure while freeing the retriever cannot
                // stop the walk.
                try {
                    mmr.release()
                } catch (e: Exception) {
                }
            } else if (audioExtensions.any { file.name.endsWith(it, true) }) {
                // The audio branch mirrors the video one, but keeps the duration as a nullable
                // string and also looks up album art.
                val mmr = MediaMetadataRetriever()
                val path = file.absolutePath
                val name = file.name
                     val parent = file.parent
                val folder = parent?.substring(parent.lastIndexOf(File.separator) + 1)
                val fileSize = file.length()
                // Duration stays null rather than 0 when the retriever fails or the key is
                // missing, and the model receives null through duration?.toLong().
                var duration: String? = null
                var uri: Uri? = null
                try {
                    mmr.setDataSource(path)
                    duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // getAlbumArtUri sits inside the same try, so if setDataSource throws, no art
                    // lookup happens and uri stays null. It is later stored as the string of
                    // Uri.EMPTY.
                    uri = getAlbumArtUri(context, file)
                } catch (e: Exception) {
                }
                val lastModified = file.lastModified()
                var creationTime = getCreationTime(file)

                // if getCreationTime returns 0 then
                // pass lastModified as creation date
                if (creationTime == 0L) {
                    creationTime = lastModified
                }
                val model =
                    ModelMusic(
                        id = 0,
                        title = name,
                        parent = parent,
                        folder = folder,
                        path = path,
                        size = fileSize,
                        duration = (duration?.toLong()),
                        dateLong = creationTime,
                        dateLongModified = lastModified,
                        artUri = (uri ?: Uri.EMPTY).toString(),
                    )
                // Uses the same DAO call as the MediaStore audio pass, with id 0 since no
                // MediaStore id is known here.
                videoDao?.setMusicFavourite(model)
                mmr.release()
            } else {
                // Reached for names that match neither suffix list. Paths under Android/data,
                // Android/obb and Android/media are skipped, as are dot-prefixed names unless the
                // path contains ".Statuses" in any letter case.
                val path = file.absolutePath
                if (path.contains("Android/data/", true) ||
                                        path.contains("Android/obb/", true) ||
                                        path.contains("Android/media/", true)
                                    ) {
                                        return
                                    }

                                    // For example, "/x/.thumbnails" returns here, while
                                    // "/x/.Statuses" passes and is walked.
                                    if (file.name.startsWith(".") && !path.contains(".Statuses", true))
                                    {
                                        return
                                    }

                // A request for "/storage/emulated" itself is redirected: the method walks
                // "/storage/emulated/0" instead of listing the given directory.
                if (file.isDirectory && path == "/storage/emulated") {
                    // listFiles returns null when the directory cannot be read, and the method
                    // then returns with nothing scanned.
                    val internalStorageFiles = File("/storage/emulated/0").listFiles() ?: return
                    for (child in internalStorageFiles) {
                        scanDirectory(context, child)
                    }
                }  else if (file.isDirectory) {
                    // Plain files with unknown suffixes fall through both branches and are
                    // ignored, while readable directories are walked child by child.
                    val files = file.listFiles() ?: return
                    for (child in files) {
                        scanDirectory(
                            context,
                            child
                        )
                    }
                }
            }
        }
    }
}
