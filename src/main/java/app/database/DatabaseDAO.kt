package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.core.CompletionCallback
import app.multiselect.AddCallbackHolder
import app.multiselect.AddPlaylistCallback
import app.multiselect.BatchAddPlaylistCallback
import app.multiselect.RemoveCallbackHolder
import app.music.adapters.MusicCountCallback
import app.player.FolderRefreshObserver
import app.playlist.VideoCountCallback
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo
import com.ixronor.mkvvideoplayer.models.ModelVideo
import kotlinx.coroutines.flow.Flow

@Dao
interface DatabaseDAO {

    // =======================
    // ===== MUSIC CRUD =====
    // =======================

    @Query("SELECT * FROM playing_music ")
    fun getPlayingMusicFlow(): Flow<List<ModelMusic>>

    @Query("SELECT * FROM playing_music WHERE isPlaying = 1 LIMIT 1")
    fun getCurrentVideo(): ModelVideo?

    @Query("SELECT * FROM playing_music WHERE id = :id Limit 1")
    suspend fun findMusicById(id: Int): ModelMusic?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMusic(music: ModelMusic)

    @Delete
    suspend fun deleteMusic(music: ModelMusic?)

    /**
     * Only a row with the same primary key is changed. A missing row is not inserted.
     */
    @Update
    fun updateMusic(music: ModelMusic)

    // ===== MUSIC FOLDERS =====

    @Query("SELECT * FROM music WHERE path LIKE :path OR folderPath LIKE :path")
    fun getMusicFlowByPath(path: String): Flow<List<ModelMusic>>

    /**
     * The parameter goes to LIKE, so the caller supplies any % or _ wildcards. Without them this
     * is a whole-value match that ignores ASCII case.
     */
    @Query("SELECT * FROM music WHERE folderName LIKE :path")
    fun getMusicFlowByName(path: String): Flow<List<ModelMusic>>

    // ===== RECENT MUSIC =====

    @Query("SELECT * FROM music WHERE isPlaying = 1 ORDER BY playedAt DESC LIMIT 5")
    fun getRecentMusicFlow(): Flow<List<ModelMusic>>

    // ===== MUSIC STATE =====

    @Query("UPDATE playing_music SET isPlaying=0 WHERE isPlaying=1")
    suspend fun updateMusicPlaying()

    /**
     * The order comes from positionInQueue as written by addMusicsToQueue.
     */
    @Query("SELECT * FROM music WHERE isInQueue = 1 ORDER BY positionInQueue ASC")
    fun getMusicQueueFlow(): Flow<List<ModelMusic>>

    @Query("SELECT * FROM music WHERE isFavourite = 1")
    suspend fun setMusicQueue()

    @Query("SELECT * FROM music WHERE isFavourite = 1")
    fun getFavouriteMusicFlow(): Flow<List<ModelMusic>>

    @Query("UPDATE playing_music SET isFavourite = 0 WHERE id = :id")
    suspend fun removeMusicFavourite(id: Int)

    @Query("SELECT * FROM music")
    fun getAllMusic(): ArrayList<ModelMusic>

    /**
     * This is an exact match. If several rows share the path, only one is returned.
     */
    @Query("SELECT * FROM music WHERE path = :path LIMIT 1")
    suspend fun findMusicByPath(path: String): ModelMusic?

    @Query("SELECT * FROM music WHERE path = :path LIMIT 1")
    fun countVideosByPath(path: String?): Int

    @Query("SELECT * FROM music")
    fun getAllMusicFlow(): Flow<List<ModelMusic>>

    /**
     * Every row with exactly this path is deleted, not just the first.
     */
    @Query("DELETE FROM music WHERE path = :path")
    fun removeMusicByPath(path: String)

    @Delete
    fun deleteMusicById(id: Int)

    // ===== QUEUES =====

    @Query("SELECT * FROM music WHERE isInQueue = 1 ORDER BY positionInQueue")
    fun getMusicQueue(): ArrayList<ModelMusic>
    @Update
    fun updateMusicInQueue(id: ModelMusic)


    @Query("SELECT * FROM playing_music WHERE isInQueue = 1 ORDER BY positionInQueue")
    fun getPlayingMusicList(): ArrayList<ModelMusic>

    // ===== PLAYLISTS (MUSIC) =====

    @Query("SELECT * FROM playlist_music")
    fun getPlaylistsFlow(): Flow<List<ModelPlaylistMusic>>

    /**
     * A playlist whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlaylistMusic(playlist: ModelPlaylistMusic)

    @Update
    fun updatePlaylistVideo(playlist: ModelPlaylistVideo)
    @Delete
    fun deletePlaylistMusic(playlist: ModelPlaylistMusic)

    @Query("SELECT * FROM playlist_music ")
    fun getAllPlaylistsMusic(): ArrayList<ModelPlaylistMusic>

    /**
     * An item whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlaylistItemMusic(item: ModelPlaylistItemsMusic)

    @Query("SELECT * FROM playlist_items_music")
    fun getPlaylistItemsMusicFlow(): Flow<List<ModelPlaylistItemsMusic>>

    /**
     * Returns null when no playlist has this id.
     */
    @Query("SELECT * FROM playlist_music WHERE id = :id")
    suspend fun getPlaylistMusicById(id: Int): ModelPlaylistMusic?

    @Query("SELECT * FROM playlist_music WHERE id = :playlistId LIMIT 1")
    suspend fun getMusicForService(playlistId: Int): ModelMusic?


    // =======================
    // ===== VIDEO CRUD =====
    // =======================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideo(video: ModelVideo)

    /**
     * Only a row with the same primary key is changed. A missing row is not inserted.
     */
    @Update
    fun updateVideo(video: ModelVideo)

    // ===== VIDEO FOLDERS =====

    @Query("SELECT * FROM videos WHERE folderPath LIKE :path OR path LIKE :path")
    fun getVideoFlowByPath(path: String): Flow<List<ModelVideo>>

    @Query("SELECT * FROM videos")
    fun getAllVideosFlow(): Flow<List<ModelVideo>>

    // ===== RECENT VIDEOS =====

    @Query("SELECT * FROM videos WHERE isPlaying = 1 ORDER BY playedAt DESC LIMIT 5")
    fun getRecentVideosFlow(): Flow<List<ModelVideo>>

    // ===== VIDEO STATE =====

    @Query("UPDATE videos SET isPlaying = 0 WHERE isPlaying = 1")
    suspend fun updateVideoPlaying()

    /**
     * The order comes from positionInQueue as written by addVideosToQueue.
     */
    @Query("SELECT * FROM videos WHERE isInQueue = 1 ORDER BY positionInQueue ASC")
    fun getVideoQueueFlow(): Flow<List<ModelVideo>>

    @Query("SELECT COUNT(*) FROM videos")
    fun getVideoCount(): Int

    @Query("SELECT * FROM videos")
    fun getAllVideosList(): ArrayList<ModelVideo>

    @Query("SELECT * FROM videos WHERE path = :path LIMIT 1")
    suspend fun findVideoByPath(path: String): ModelVideo?

    @Query("DELETE FROM videos WHERE path = :path")
    fun removeVideoByPath(path: String)

    @Delete
    fun deleteVideoById(id: Int)

    @Delete
    suspend fun deleteVideoEntry(video: ModelVideo?)

    // ===== FAVOURITES =====

    @Query("SELECT * FROM videos WHERE isFavourite = 1")
    fun getFavouriteVideosFlow(): Flow<List<ModelVideo>>

    // ===== QUEUES =====

    @Query("SELECT * FROM videos WHERE isInQueue = 1 ORDER BY positionInQueue ASC")
    fun getVideoQueue(): ArrayList<ModelVideo>

    /**
     * Rows come back in ascending positionInQueue.
     */
    @Query("SELECT * FROM playing_videos ORDER BY positionInQueue ASC")
    fun getPlaylistVideosFlow(): Flow<List<ModelPlaylistVideo>>

    @Query("SELECT * FROM playing_videos WHERE isPlaying = 1")
    suspend fun getPlayingVideos(): List<ModelVideo>


    /**
     * Returns null when no video has this id.
     */
    @Query("SELECT * FROM videos WHERE id = :id")
    suspend fun getVideoById(id: Int): ModelVideo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylistVideoItem(item: ModelPlaylistVideo)

    // =======================
    // ===== UTIL FUNCTIONS =====
    // =======================

    suspend fun addMusicToLibrary(music: ModelMusic) {
        // Music without a path is never stored, because the path is the only key used to detect
        // duplicates.
        val path = music.path ?: return
        val existing = findMusicByPath(path)
        // A row already stored under this path is kept as it is, and the incoming object is
        // dropped. REPLACE on insertMusic never comes into play here.
        if (existing == null) insertMusic(music)
    }

    suspend fun addMusicsToQueue(musics: ArrayList<ModelMusic>) {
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

    suspend fun addVideosToQueue(videos: ArrayList<ModelVideo>) {
        getPlayingVideos()
        // Positions restart at 0 for each call, following the order of the given list.
        videos.forEachIndexed { index, video ->
            video.isInQueue = true
            video.positionInQueue = index
            // Only videos already stored by primary key are changed.
            updateVideo(video)
        }
    }

    // ===== CALLBACK WRAPPERS =====

    suspend fun deleteMusic(music: ModelMusic?, onComplete: CompletionCallback?) {
        deleteMusic(music)
        if (music != null) deleteMusicById(music.id)
        // This runs after both deletes, including when music is null. An exception from either
        // delete skips it.
        onComplete?.onComplete()
    }

    suspend fun deleteVideo(video: ModelVideo?, onComplete: CompletionCallback?) {
        deleteVideoEntry(video)
        if (video != null) deleteVideoById(video.id)
        // This runs after both deletes, including when video is null.
        onComplete?.onComplete()
    }

    // ===== MISC =====

    fun addVideoToQueue(video: ModelVideo)
    fun moveMusicInPlaylist(fromPosition: Int, toPosition: Int)
    fun moveVideoInPlaylist(startPos: Int, endPos: Int)
    fun refreshFolder(path: String, observer: FolderRefreshObserver)

    fun setMusicPositions(
        playlistId: Int,
        fileList: ArrayList<ModelMusic?>,
        callback: BatchAddPlaylistCallback?
    )

    fun setVideoPositions(
        playlistId: Int,
        fileList: ArrayList<ModelVideo?>,
        callback: RemoveCallbackHolder?
    )

    fun setMusicQueueOrder(playlistId: Int, updatedList: ArrayList<ModelMusic?>, callback: AddCallbackHolder?)
    fun setPlaylistVideos(playlistId: Int, updatedList: ArrayList<ModelVideo?>, callback: AddPlaylistCallback?)


    @Insert
    fun insertPlaylistItemVideo(item: ModelPlaylistItemsVideo)

    suspend fun getVideosInPlaylist(playlistId: Int): List<ModelPlaylistItemsVideo>
    suspend fun toPlaylistVideos(map: List<ModelPlaylistItemsVideo>): List<ModelVideo>

    @Query("select * from playing_music where id in (select musicId from playlist_items_music where playlistId = :playlistId)")
    suspend fun getPlaylistMusicIds(playlistId: Int): List<ModelPlaylistItemsMusic>

    suspend fun countMusicInPlaylistTo(playlistId: Int, callbackHolder: MusicCountCallback) {
        val count = countMusicInPlaylist(playlistId)
        // COUNT(*) does not go below zero, but any negative value is reported as 0.
        if (count < 0) {
            callbackHolder.onCountUpdated(0)
        } else
            callbackHolder.onCountUpdated(count)
    }

    /**
     * A playlistId with no items, or no such playlist, gives 0.
     */
    @Query("SELECT count(*) FROM playlist_items_music where playlistId = :playlistId")
    suspend fun countMusicInPlaylist(playlistId: Int): Int

    @Query("SELECT count(*) FROM playlist_items_video where playlistId = :playlistId")
    suspend fun countVideosInPlaylist(playlistId: Int): Int

    suspend fun getPlaylistMusics(playlistId: Int): List<ModelMusic> {
        val musicIds = getPlaylistMusicIds(playlistId)
        return toPlaylistMusics(musicIds)
    }

    @Query("select * from playing_music where id in (:map)")
    suspend fun toPlaylistMusics(map: List<ModelPlaylistItemsMusic>): List<ModelMusic>

    suspend fun getPlaylistVideos(videoId: Int): List<ModelVideo> {
        val musicIds = getVideosInPlaylist(videoId)
        return toPlaylistVideos(musicIds)
    }

    suspend fun countVideoInPlaylistTo(playlistId: Int, callbackHolder: VideoCountCallback) {
        val count = countVideosInPlaylist(playlistId)
        // Any negative count is reported to the callback as 0.
        if (count < 0) {
            callbackHolder.onCountUpdated(0)
        } else
            callbackHolder.onCountUpdated(count)
    }

    suspend fun insertVideo(video: ModelVideo, onComplete: CompletionCallback?) {
        // With a null path this returns before onComplete, so the callback never fires for such a
        // video.
        val path = video.path ?: return
        val existing = findVideoByPath(path)
        // A video whose path is already stored is not passed on, but the callback below still
        // runs.
        if (existing == null) addVideoToQueue(video)
        onComplete?.onComplete()
    }

    @Query("Update playing_music set isFavourite = 1 where id = :id")
    suspend fun setMusicFavourite(id: Int)

    @Query("UPDATE playing_music SET isPlaying = 1 WHERE id = :id")
    suspend fun updateMusic(id: Int)


    @Query("Update videos set isPlaying = 1 where id = :id")
    suspend fun updateVideo(id: Int)

    suspend fun setMusicPlaying(playingMusic: ModelMusic?) {
        if (playingMusic == null) return
        // Every flag in playing_music is cleared first, so after the next line at most the given
        // id is marked as playing. A null argument leaves all flags untouched.
        updateMusicPlaying()
        updateMusic(playingMusic.id)
    }

    suspend fun setVideoPlaying(music: ModelVideo) {
        // Every playing flag in videos is cleared before the given id is set, so only one video
        // row ends up flagged.
        updateVideoPlaying()
        updateVideo(music.id)
        val toast = MediaUtils.currentToast
        music.path

    }


    suspend fun toggleFavouriteMusic(id: Int) {
        val music = MediaUtils.currentToast
        val musicSong = findMusicById(id)
        val state = MediaUtils.currentToast
        // An id with no row in playing_music leaves everything unchanged. The read and both
        // updates use that same table.
        if (musicSong != null)
            if (musicSong.isFavourite) {
                removeMusicFavourite(id)
            } else {
                setMusicFavourite(id)
                val stateVideo = MediaUtils.currentToast
            }
    }


}
