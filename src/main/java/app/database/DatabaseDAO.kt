package app.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.callback.PlaylistCallback
import app.multiselect.AddCallbackHolder
import app.multiselect.AddPlaylistCallback
import app.multiselect.BatchAddPlaylistCallback
import app.multiselect.RemoveCallbackHolder
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.models.ModelVideo

/**
 * The one DAO of NixonDatabase. Room's processor is not run: MediaDaoImpl is the generated
 * implementation, and the SQL below is the SQL it runs. Several member names are the ones the
 * callers use and do not describe the query; the comment on each member says what it returns.
 */
@Dao
interface DatabaseDAO {

    // =======================
    // ===== MUSIC CRUD =====
    // =======================

    /**
     * All musics, oldest dateModified first.
     */
    @Query("SELECT * FROM musics ORDER BY dateModified")
    fun getAllMusics(): LiveData<List<ModelMusic>>

    /**
     * The one video with isPlaying=1, or null; read once.
     */
    @Query("SELECT * FROM videos WHERE isPlaying=1  LIMIT 1")
    fun getCurrentVideo(): ModelVideo?

    @Query("SELECT * FROM MUSICS WHERE id=?")
    suspend fun findMusicById(id: Int): ModelMusic?

    /**
     * Inserts a music row (id 0 lets SQLite choose the id).
     */
    @Insert
    fun insertNewMusic(music: ModelMusic)

    @Delete
    suspend fun deleteMusic(music: ModelMusic?)

    /**
     * Only a row with the same primary key is changed. A missing row is not inserted.
     */
    @Update
    fun updateMusic(music: ModelMusic)

    /**
     * Same update as updateMusic, under the name MediaBaseActivity uses after a rename.
     */
    @Update
    fun insertMusic(music: ModelMusic)

    // ===== MUSIC FOLDERS =====

    /**
     * Musics whose name or folderName matches the pattern.
     * The parameter goes to LIKE, so the caller supplies any % or _ wildcards. Without them this
     * is a whole-value match that ignores ASCII case.
     */
    @Query("SELECT * FROM musics WHERE name LIKE ? OR folderName LIKE ?")
    fun searchMusics(path: String?): LiveData<List<ModelMusic>>

    /**
     * Musics of one folder (folderPath equal to path), oldest dateModified first.
     */
    @Query("SELECT * FROM musics WHERE folderPath=? ORDER BY dateModified")
    fun getMusicFlowByName(path: String?): LiveData<List<ModelMusic>>

    /**
     * One music per folderPath: the music folders.
     */
    @Query("SELECT * FROM musics GROUP BY folderPath")
    fun getAllMusicFolders(): LiveData<List<ModelMusic>>

    // ===== RECENT MUSIC =====

    /**
     * All musics, newest dateModified first.
     */
    @Query("SELECT * FROM musics ORDER BY dateModified DESC")
    fun getRecentlyAddedMusics(): LiveData<List<ModelMusic>>

    /**
     * Musics never played, newest dateModified first.
     */
    @Query("SELECT * FROM musics WHERE timesPlayed==0 ORDER BY dateModified DESC")
    fun getNotPlayedMusic(): LiveData<List<ModelMusic>>

    /**
     * Musics played at least once, most played first.
     */
    @Query("SELECT * FROM musics WHERE timesPlayed > 0 ORDER BY timesPlayed DESC")
    fun getMostPlayedMusic(): LiveData<List<ModelMusic>>

    // ===== MUSIC STATE =====

    @Query("UPDATE musics SET isPlaying=0")
    suspend fun updateMusicPlaying()

    @Query("UPDATE musics SET isPlaying=1 where id=?")
    suspend fun updateMusic(id: Int)

    /**
     * The music that is playing and queued, or null.
     */
    @Query("SELECT * FROM musics WHERE isPlaying=1 AND isInQueue=1 LIMIT 1")
    fun getPlayingMusic(): LiveData<ModelMusic?>

    // ===== QUEUES =====

    /**
     * The music queue: the order comes from positionInQueue as written by addMusicQueue.
     */
    @Query("SELECT * FROM musics WHERE isInQueue=1 ORDER BY positionInQueue ASC")
    fun getPlaylistsFlow(): LiveData<List<ModelMusic>>

    /**
     * The music queue, as MusicService reads it (same query as getPlaylistsFlow).
     */
    fun getAllMusic(): LiveData<List<ModelMusic>> = getPlaylistsFlow()

    fun getMusicQueueFlow(): LiveData<List<ModelMusic>> = getPlaylistsFlow()

    @Query("UPDATE musics SET isInQueue=0")
    suspend fun setMusicQueue()

    @Query("SELECT * FROM musics WHERE isFavourite=1 ORDER BY timesPlayed DESC, dateModified")
    fun getFavouriteMusics(): LiveData<List<ModelMusic>>

    @Query("SELECT * FROM musics WHERE isFavourite=1 ORDER BY timesPlayed DESC, dateModified")
    fun getFavouriteMusicsNotLive(): ArrayList<ModelMusic>

    @Query("UPDATE musics SET isFavourite=1 WHERE id=?")
    suspend fun setMusicFavourite(id: Int)

    @Query("UPDATE musics SET isFavourite=0 WHERE id=?")
    suspend fun removeMusicFavourite(id: Int)

    /**
     * This is an exact match. If several rows share the path, only one is returned.
     */
    @Query("SELECT * FROM MUSICS WHERE path=? LIMIT 1")
    suspend fun findMusicByPath(path: String): ModelMusic?

    /**
     * Counts the new videos (isNew=1) of the folder whose folderPath equals path.
     */
    @Query("SELECT COUNT(*) FROM videos WHERE folderPath=? AND isNew=1")
    fun countVideosByPath(path: String?): Int

    /**
     * Adds one to timesPlayed of the music with this path.
     */
    @Query("UPDATE musics SET timesPlayed = timesPlayed + 1 WHERE path = ?")
    fun removeVideoByPath(path: String?)

    /**
     * Every video row whose folderPath equals path is deleted.
     */
    @Query("DELETE FROM videos WHERE folderPath=?")
    fun removeMusicByPath(path: String?)

    /**
     * Removes the music from every music playlist.
     */
    @Query("DELETE FROM playlists_items_music WHERE musicId=?")
    fun deleteMusicById(id: Int)

    // ===== PLAYLISTS (MUSIC) =====

    /**
     * All music playlists.
     */
    @Query("SELECT * FROM playlists_music")
    fun getMusicPlaylists(): LiveData<List<ModelPlaylistMusic>>

    fun getAllMusicPlaylists(): LiveData<List<ModelPlaylistMusic>> = getMusicPlaylists()

    fun getAllPlaylists(): LiveData<List<ModelPlaylistMusic>> = getMusicPlaylists()

    /**
     * Inserts a music playlist.
     */
    @Insert
    fun insertPlaylistMusic(playlist: ModelPlaylistMusic)

    fun insertMusicPlaylist(playlist: ModelPlaylistMusic) = insertPlaylistMusic(playlist)

    fun insertPlaylist(playlist: ModelPlaylistMusic) = insertPlaylistMusic(playlist)

    /**
     * Inserts a video playlist.
     */
    @Insert
    fun updatePlaylistVideo(playlist: ModelPlaylistVideo)

    fun insertVideoPlaylist(playlist: ModelPlaylistVideo) = updatePlaylistVideo(playlist)

    @Delete
    fun deletePlaylistMusic(playlist: ModelPlaylistMusic)

    @Query("SELECT * FROM playlists_items_music")
    fun getPlaylistItemsMusic(): ArrayList<ModelPlaylistItemsMusic>

    @Insert
    fun insertPlaylistItemMusic(item: ModelPlaylistItemsMusic)

    fun insertPlaylistItem(item: ModelPlaylistItemsMusic) = insertPlaylistItemMusic(item)

    /**
     * Removes one music from one playlist.
     */
    @Query("DELETE FROM playlists_items_music WHERE playlistId=? AND musicId=?")
    fun moveMusicInPlaylist(playlistId: Int, musicId: Int)

    /**
     * Removes one music from one playlist (arguments in the other order).
     */
    @Query("DELETE FROM playlists_items_music where musicId=? AND playlistId=?")
    fun setVideoPlaylistPosition(musicId: Int, playlistId: Int)

    fun updatePlaylistPosition(playlistId: Int, musicId: Int) = moveMusicInPlaylist(playlistId, musicId)

    @Query("SELECT musicId FROM playlists_items_music where playlistId=?")
    suspend fun getPlaylistMusicIds(playlistId: Int): List<Int?>

    @Query("SELECT * from musics WHERE id IN (:ids)")
    suspend fun toPlaylistMusics(ids: List<Int?>): List<ModelMusic>

    /**
     * A playlistId with no items, or no such playlist, gives 0.
     */
    @Query("SELECT COUNT(id) FROM playlists_items_music WHERE playlistId=?")
    suspend fun countMusicInPlaylist(playlistId: Int): Int

    // =======================
    // ===== VIDEO CRUD =====
    // =======================

    /**
     * Inserts a video row (id 0 lets SQLite choose the id).
     */
    @Insert
    fun addVideoToQueue(video: ModelVideo)

    /**
     * Only a row with the same primary key is changed. A missing row is not inserted.
     */
    @Update
    fun updateVideo(video: ModelVideo)

    /**
     * Same update as updateVideo, under the name MediaBaseActivity uses after a rename.
     */
    @Update
    fun insertVideo(video: ModelVideo)

    // ===== VIDEO FOLDERS =====

    /**
     * Videos whose name or folderName matches the LIKE pattern.
     */
    @Query("SELECT * FROM videos WHERE name LIKE ?  OR folderName LIKE ?")
    fun searchVideos(path: String?): LiveData<List<ModelVideo>>

    /**
     * One video per folderPath: the video folders.
     */
    @Query("SELECT * FROM videos GROUP BY folderPath")
    fun getFolders(): ArrayList<ModelVideo>

    /**
     * All videos, oldest dateModified first.
     */
    @Query("SELECT * FROM videos ORDER BY dateModified")
    fun getAllVideosList(): ArrayList<ModelVideo>

    fun getVideos(): ArrayList<ModelVideo> = getAllVideosList()

    /**
     * Hands observer the videos of one folder (folderPath equal to path), oldest first, or for
     * the key "recently_added" the new videos, newest first.
     */
    fun getVideosByFolder(path: String?, observer: (LiveData<List<ModelVideo>>) -> Unit)

    // ===== RECENT VIDEOS =====

    /**
     * Number of new videos (isNew=1).
     */
    @Query("SELECT COUNT(*) FROM videos WHERE isNew=1")
    fun getVideoCount(): Int

    fun getRecentCount(): Int = getVideoCount()

    @Query("UPDATE videos SET isNew=0 WHERE id=?")
    suspend fun setVideoNotNew(id: Int)

    // ===== VIDEO STATE =====

    @Query("UPDATE videos SET isPlaying=0")
    suspend fun updateVideoPlaying()

    @Query("UPDATE videos SET isPlaying=1 where id=?")
    suspend fun updateVideo(id: Int)

    /**
     * The one video with isPlaying=1, as LiveData.
     */
    @Query("SELECT * FROM videos WHERE isPlaying=1  LIMIT 1")
    fun getIsPlayingVideo(): LiveData<ModelVideo?>

    fun getFavouriteMusicFlow(): LiveData<ModelVideo?> = getIsPlayingVideo()

    // ===== QUEUES =====

    /**
     * The video queue, as addVideoQueue wrote it.
     * Rows come back in ascending positionInQueue.
     */
    @Query("SELECT * FROM videos WHERE isInQueue=1 ORDER BY positionInQueue ASC")
    fun getAllVideos(): LiveData<List<ModelVideo>>

    @Query("UPDATE videos SET isInQueue=0")
    suspend fun getPlayingVideos()

    @Query("SELECT * FROM videos WHERE path=? LIMIT 1")
    suspend fun findVideoByPath(path: String): ModelVideo?

    /**
     * Removes the video from every video playlist.
     */
    @Query("DELETE FROM playlists_items_video WHERE videoId=?")
    fun deleteVideoById(id: Int)

    @Delete
    suspend fun deleteVideoEntry(video: ModelVideo?)

    // ===== FAVOURITES =====

    @Query("SELECT * FROM videos WHERE isFavourite=1 ORDER BY dateModified DESC")
    fun getFavouriteVideosList(): ArrayList<ModelVideo>

    @Query("UPDATE videos SET isFavourite=1 WHERE id=?")
    suspend fun setVideoFavourite(id: Int)

    @Query("UPDATE videos SET isFavourite=0 WHERE id=?")
    suspend fun removeVideoFavourite(id: Int)

    // ===== PLAYLISTS (VIDEO) =====

    /**
     * All video playlists.
     */
    @Query("SELECT * FROM playlists_video")
    fun getVideoPlaylists(): LiveData<List<ModelPlaylistVideo>>

    fun getAllVideoPlaylists(): LiveData<List<ModelPlaylistVideo>> = getVideoPlaylists()

    /**
     * Deletes a video playlist.
     */
    @Delete
    suspend fun insertPlaylistVideoItem(item: ModelPlaylistVideo)

    @Query("SELECT * FROM playlists_items_video")
    fun getAllPlaylistItems(): ArrayList<ModelPlaylistItemsVideo>

    fun getAllVideoPlaylistItems(): ArrayList<ModelPlaylistItemsVideo> = getAllPlaylistItems()

    @Insert
    fun insertPlaylistItemVideo(item: ModelPlaylistItemsVideo)

    fun insertPlaylistItem(item: ModelPlaylistItemsVideo) = insertPlaylistItemVideo(item)

    /**
     * Removes one video from one playlist.
     */
    @Query("DELETE FROM playlists_items_video WHERE playlistId=? AND videoId=?")
    fun moveVideoInPlaylist(playlistId: Int, videoId: Int)

    fun deletePlaylistItem(videoId: Int, playlistId: Int) = moveVideoInPlaylist(playlistId, videoId)

    @Query("SELECT videoId FROM playlists_items_video where playlistId=?")
    suspend fun getVideosInPlaylist(playlistId: Int): List<Int?>

    @Query("SELECT * from videos WHERE id IN (:ids)")
    suspend fun toPlaylistVideos(ids: List<Int?>): List<ModelVideo>

    @Query("SELECT COUNT(id) FROM playlists_items_video WHERE playlistId=?")
    suspend fun countVideosInPlaylist(playlistId: Int): Int

    // ===== MISC =====
    // Playlist batches: each runs in one transaction and reports success or failure on the main
    // thread. setMusicPositions and setVideoPositions remove the items from the playlist,
    // setMusicQueueOrder and setPlaylistVideos add them.

    fun setMusicPositions(
        playlistId: Int,
        fileList: ArrayList<ModelMusic?>,
        callback: RemoveCallbackHolder?
    )

    fun setVideoPositions(
        playlistId: Int,
        fileList: ArrayList<ModelVideo?>,
        callback: BatchAddPlaylistCallback?
    )

    fun setMusicQueueOrder(playlistId: Int, updatedList: ArrayList<ModelMusic?>, callback: AddCallbackHolder?)
    fun setPlaylistVideos(playlistId: Int, updatedList: ArrayList<ModelVideo?>, callback: AddPlaylistCallback?)

    /**
     * Removes the musics from the playlist (MusicSelectConnector's name).
     */
    @Suppress("UNCHECKED_CAST")
    fun setVideoPositions(playlistId: Int, fileList: ArrayList<ModelMusic>, callback: RemoveCallbackHolder) =
        setMusicPositions(playlistId, fileList as ArrayList<ModelMusic?>, callback)

    /**
     * Adds the videos to the playlist (VideoSelectConnector's name).
     */
    @Suppress("UNCHECKED_CAST")
    fun addVideosToPlaylist(playlistId: Int, updatedList: ArrayList<ModelVideo>, callback: AddPlaylistCallback) =
        setPlaylistVideos(playlistId, updatedList as ArrayList<ModelVideo?>, callback)

    /**
     * Removes the videos from the playlist (VideoSelectConnector's name).
     */
    @Suppress("UNCHECKED_CAST")
    fun addVideosToPlaylistBatch(playlistId: Int, fileList: ArrayList<ModelVideo>, callback: BatchAddPlaylistCallback) =
        setVideoPositions(playlistId, fileList as ArrayList<ModelVideo?>, callback)

    // ===== NAMES THE OTHER SCREENS USE =====

    fun createPlaylist(playlist: ModelPlaylistMusic) = insertPlaylistMusic(playlist)

    fun insertMusicToPlaylist(item: ModelPlaylistItemsMusic) = insertPlaylistItemMusic(item)

    fun deleteMusicFromPlaylist(playlistId: Int, musicId: Int) = moveMusicInPlaylist(playlistId, musicId)

    fun insertVideoToPlaylist(item: ModelPlaylistItemsVideo) = insertPlaylistItemVideo(item)

    fun deleteVideoFromPlaylist(playlistId: Int, videoId: Int) = moveVideoInPlaylist(playlistId, videoId)

    fun getAllVideoFolders(): ArrayList<ModelVideo> = getFolders()

    fun getRecentNewCount(): Int = getVideoCount()

    fun getNewCount(path: String?): Int = countVideosByPath(path)

    fun getGetIsPlayingVideoNotLive(): ModelVideo? = getCurrentVideo()

    fun getFolderMusics(path: String?): LiveData<List<ModelMusic>> = getMusicFlowByName(path)

    // =======================
    // ===== UTIL FUNCTIONS =====
    // =======================
    // MediaDaoImpl runs each of these in a transaction (withTransaction), through
    // DatabaseDAO.DefaultImpls.

    @Transaction
    suspend fun addMusicToLibrary(music: ModelMusic) {
        // Music without a path is never stored, because the path is the only key used to detect
        // duplicates.
        val path = music.path ?: return
        val existing = findMusicByPath(path)
        // A row already stored under this path is kept as it is, and the incoming object is
        // dropped.
        if (existing == null) insertNewMusic(music)
    }

    /**
     * The library scan's name for addMusicToLibrary.
     */
    suspend fun setMusicFavourite(music: ModelMusic) = addMusicToLibrary(music)

    @Transaction
    suspend fun addMusicQueue(musics: List<ModelMusic>) {
        setMusicQueue()
        // Queue positions are the zero-based list indices, so three items get 0, 1 and 2, and
        // getMusicQueueFlow returns them in that order.
        musics.forEachIndexed { index, music ->
            music.isInQueue = true
            music.positionInQueue = index
            // @Update matches rows by primary key, so music not already in the table stays out of
            // the queue and is not inserted.
            updateMusic(music)
        }
    }

    suspend fun insertMusicList(musics: List<ModelMusic>) = addMusicQueue(musics)

    @Transaction
    suspend fun addVideoQueue(videos: List<ModelVideo>) {
        getPlayingVideos()
        // Positions restart at 0 for each call, following the order of the given list.
        videos.forEachIndexed { index, video ->
            video.isInQueue = true
            video.positionInQueue = index
            // Only videos already stored by primary key are changed.
            updateVideo(video)
        }
    }

    suspend fun insertVideos(videos: List<ModelVideo>) = addVideoQueue(videos)

    // ===== CALLBACK WRAPPERS =====

    @Transaction
    suspend fun deleteMusic(music: ModelMusic?, onComplete: (() -> Unit)?) {
        deleteMusic(music)
        if (music != null) deleteMusicById(music.id)
        // This runs after both deletes, including when music is null. An exception from either
        // delete skips it.
        onComplete?.invoke()
    }

    suspend fun insertMusicWithCallback(music: ModelMusic?, onComplete: (() -> Unit)?) = deleteMusic(music, onComplete)

    @Transaction
    suspend fun deleteVideo(video: ModelVideo?, onComplete: (() -> Unit)?) {
        deleteVideoEntry(video)
        if (video != null) deleteVideoById(video.id)
        // This runs after both deletes, including when video is null.
        onComplete?.invoke()
    }

    suspend fun updateVideo(video: ModelVideo?, onComplete: (() -> Unit)?) = deleteVideo(video, onComplete)

    @Transaction
    suspend fun getMusicCountInPlaylist(playlistId: Int, callbackHolder: PlaylistCallback) {
        val count = countMusicInPlaylist(playlistId)
        // COUNT(*) does not go below zero, but any negative value is reported as 0.
        if (count < 0) {
            callbackHolder.onCountUpdated(0)
        } else
            callbackHolder.onCountUpdated(count)
    }

    @Transaction
    suspend fun getPlaylistMusics(playlistId: Int): List<ModelMusic> {
        val musicIds = getPlaylistMusicIds(playlistId)
        return toPlaylistMusics(musicIds)
    }

    suspend fun getMusicById(playlistId: Int): List<ModelMusic> = getPlaylistMusics(playlistId)

    @Transaction
    suspend fun getPlaylistVideos(videoId: Int): List<ModelVideo> {
        val musicIds = getVideosInPlaylist(videoId)
        return toPlaylistVideos(musicIds)
    }

    @Transaction
    suspend fun getVideoCountInPlaylist(playlistId: Int, callbackHolder: PlaylistCallback) {
        val count = countVideosInPlaylist(playlistId)
        // Any negative count is reported to the callback as 0.
        if (count < 0) {
            callbackHolder.onCountUpdated(0)
        } else
            callbackHolder.onCountUpdated(count)
    }

    @Transaction
    suspend fun insertVideo(video: ModelVideo, onComplete: (() -> Unit)?) {
        // With a null path this returns before onComplete, so the callback never fires for such a
        // video.
        val path = video.path ?: return
        val existing = findVideoByPath(path)
        // A video whose path is already stored is not passed on, but the callback below still
        // runs.
        if (existing == null) addVideoToQueue(video)
        onComplete?.invoke()
    }

    suspend fun insertVideoWithCallback(model: ModelVideo, callback: (() -> Unit)?) = insertVideo(model, callback)

    @Transaction
    suspend fun setMusicPlaying(playingMusic: ModelMusic?) {
        if (playingMusic == null) return
        // Every isPlaying flag in musics is cleared first, so after the next line at most the
        // given id is marked as playing. A null argument leaves all flags untouched.
        updateMusicPlaying()
        updateMusic(playingMusic.id)
    }

    suspend fun updateMusicInQueue(music: ModelMusic?) = setMusicPlaying(music)

    @Transaction
    suspend fun setVideoPlaying(music: ModelVideo) {
        // Every playing flag in videos is cleared before the given id is set, so only one video
        // row ends up flagged.
        updateVideoPlaying()
        updateVideo(music.id)
    }

    suspend fun setVideoInQueue(video: ModelVideo) = setVideoPlaying(video)

    suspend fun setPlaying(video: ModelVideo) = setVideoPlaying(video)

    suspend fun setPlaying(music: ModelMusic) = setMusicPlaying(music)

    @Transaction
    suspend fun toggleFavouriteMusic(id: Int) {
        val musicSong = findMusicById(id)
        // An id with no row in musics leaves everything unchanged.
        if (musicSong != null)
            if (musicSong.isFavourite) {
                removeMusicFavourite(id)
            } else {
                setMusicFavourite(id)
            }
    }

    suspend fun getMusicByIdAsync(id: Int) = toggleFavouriteMusic(id)

}
