/*
 * Gives the app's video and music library, its playback queues, favourites and video and music
 * playlists a data-access layer on a Room database, implementing DatabaseDAO. Reads take three
 * shapes: blocking cursor reads that map rows into ModelVideo, ModelMusic or playlist-item
 * objects; LiveData from the invalidation tracker that re-runs a callable whenever a named table
 * changes; and suspending, cancellable reads passed to CoroutinesRoom.execute. Writes either run a
 * prepared adapter or shared statement between beginTransaction and endTransaction, or hand a
 * callable or function object built from this DAO to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction. Most blocking methods first check that they are not inside a
 * suspending transaction. The four batch playlist methods report their outcome by launching a
 * coroutine on the main dispatcher.
 */
package app.database;

import app.callback.PlaylistCallback;
import app.multiselect.AddCallbackHolder;
import app.multiselect.AddPlaylistCallback;
import app.multiselect.BatchAddPlaylistCallback;
import app.multiselect.PlaylistAddFailed;
import app.multiselect.PlaylistAddFailedToast;
import app.multiselect.PlaylistAddSucceeded;
import app.multiselect.PlaylistAddSucceededToast;
import app.multiselect.PlaylistBatchFailedToast;
import app.multiselect.PlaylistBatchSucceededToast;
import app.multiselect.PlaylistRemoveFailed;
import app.multiselect.PlaylistRemoveSucceeded;
import app.multiselect.RemoveCallbackHolder;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase_Impl;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Has no mutable state of its own: every field is final and set once in the constructor. Shared
 * state lives in the database and in its pooled queries and shared statements. The callables and
 * transaction functions built below are handed this DAO, so the public fields are within their
 * reach.
 */
public final class MediaDaoImpl implements DatabaseDAO {
    /**
     * Every query, statement and transaction in this class runs against this one database
     * instance.
     */
    public final NixonDatabase_Impl database;
    /**
     * Used by addVideoToQueue, the only method in this class that inserts a ModelVideo through an
     * adapter.
     */
    public final VideoInsertAdapter videoInsertAdapter;
    /**
     * Used by insertNewMusic to insert a ModelMusic.
     */
    public final MusicInsertAdapter musicInsertAdapter;
    /**
     * Used by insertPlaylistItemVideo to insert a ModelPlaylistItemsVideo.
     */
    public final PlaylistVideoInsertAdapter playlistItemVideoInsertAdapter;
    /**
     * Used by updatePlaylistVideo, which inserts a ModelPlaylistVideo through it.
     */
    public final PlaylistMusicInsertAdapter playlistVideoInsertAdapter;
    /**
     * Used by insertPlaylistMusic to insert a ModelPlaylistMusic, although its class is the one
     * that also backs playlistItemVideoInsertAdapter.
     */
    public final PlaylistVideoInsertAdapter playlistItemMusicInsertAdapter;
    /**
     * Used by insertPlaylistItemMusic to insert a ModelPlaylistItemsMusic.
     */
    public final PlaylistMusicInsertAdapter playlistMusicInsertAdapter;
    public final VideoDeletionAdapter videoUpdateAdapter;
    public final MusicDeletionAdapter musicUpdateAdapter;
    public final PlaylistVideoDeletionAdapter musicDeleteAdapter;
    /**
     * Its handle call is the whole body of deletePlaylistMusic.
     */
    public final PlaylistMusicDeletionAdapter playlistMusicDeleteAdapter;
    /**
     * updateVideo and insertVideo(ModelVideo) both pass their video to this adapter's handle, so
     * the two do the same work.
     */
    public final VideoUpdateAdapter videoDeleteAdapter;
    /**
     * updateMusic(ModelMusic) and insertMusic both pass their music to this adapter's handle.
     */
    public final MusicUpdateAdapter musicDeleteByIdAdapter;
    /**
     * Shared statement with one integer placeholder, bound and executed by deleteVideoById.
     */
    public final MediaAndWorkStatement deleteVideoItemsByPlaylistAdapter;
    /**
     * Shared statement with one string placeholder, bound to a path by removeVideoByPath.
     */
    public final LibraryCleanupStatement clearVideoQueueAdapter;
    /**
     * Shared statement with one integer placeholder, bound to an id by deleteMusicById.
     */
    public final PlaylistMusicStatement clearMusicQueueAdapter;
    /**
     * Two-placeholder statement executed by setVideoPlaylistPosition, which setMusicPositions
     * calls once per music.
     */
    public final PlaylistMusicDeleteStatement setVideoPlayingAdapter;
    public final PlaylistAndWorkStatement setMusicPlayingAdapter;
    public final MediaAndWorkStatement setMusicPositionAdapter;
    public final LibraryCleanupStatement setVideoPositionAdapter;
    public final MusicResetStatement setMusicNewAdapter;
    public final PlaylistMusicStatement setVideoNewAdapter;
    public final PlaylistMusicDeleteStatement setMusicFavouriteAdapter;
    /**
     * Two-placeholder statement executed by moveVideoInPlaylist.
     */
    public final VideoUpdateStatement setVideoFavouriteAdapter;
    /**
     * Two-placeholder statement executed by moveMusicInPlaylist.
     */
    public final PlaylistAndWorkStatement setVideoQueueAdapter;
    public final PlaylistMusicStatement setMusicQueueAdapter;
    public final PlaylistMusicDeleteStatement clearMusicFavouriteAdapter;
    public final VideoUpdateStatement updateMusicQueueAdapter;
    public final PlaylistAndWorkStatement updateVideoQueueAdapter;
    public final MediaAndWorkStatement updateMusicPlayingAdapter;
    /**
     * Shared statement with one string placeholder, bound to a path by removeMusicByPath.
     */
    public final LibraryCleanupStatement updateVideoPlayingAdapter;
    /**
     * Two-placeholder statement executed by setMusicQueuePosition, which setVideoPositions calls
     * once per video.
     */
    public final PlaylistMusicStatement updateVideoPlaylistAdapter;

    /**
     * Builds every adapter and shared statement on the same database. Among instances of one
     * class, the trailing integer is the only constructor argument that differs, so, for example,
     * setVideoPlayingAdapter and setMusicFavouriteAdapter are separate statements of one class.
     * Nothing here touches the database yet; statements are compiled when first acquired.
     */
    public MediaDaoImpl(NixonDatabase_Impl nixonDatabase_Impl) {
        this.database = nixonDatabase_Impl;
        videoInsertAdapter = new VideoInsertAdapter(nixonDatabase_Impl, 0);
        musicInsertAdapter = new MusicInsertAdapter(nixonDatabase_Impl, 0);
        playlistItemVideoInsertAdapter = new PlaylistVideoInsertAdapter(nixonDatabase_Impl, 0);
        playlistVideoInsertAdapter = new PlaylistMusicInsertAdapter(nixonDatabase_Impl, 0);
        playlistItemMusicInsertAdapter = new PlaylistVideoInsertAdapter(nixonDatabase_Impl, 1);
        playlistMusicInsertAdapter = new PlaylistMusicInsertAdapter(nixonDatabase_Impl, 1);
        videoUpdateAdapter = new VideoDeletionAdapter(nixonDatabase_Impl);
        musicUpdateAdapter = new MusicDeletionAdapter(nixonDatabase_Impl);
        musicDeleteAdapter = new PlaylistVideoDeletionAdapter(nixonDatabase_Impl);
        playlistMusicDeleteAdapter = new PlaylistMusicDeletionAdapter(nixonDatabase_Impl);
        new PlaylistItemsMusicDeletionAdapter(nixonDatabase_Impl);
        videoDeleteAdapter = new VideoUpdateAdapter(nixonDatabase_Impl);
        musicDeleteByIdAdapter = new MusicUpdateAdapter(nixonDatabase_Impl);
        new PlaylistAndWorkStatement(nixonDatabase_Impl, 0);
        deleteVideoItemsByPlaylistAdapter = new MediaAndWorkStatement(nixonDatabase_Impl, 0);
        clearVideoQueueAdapter = new LibraryCleanupStatement(nixonDatabase_Impl, 0);
        new MusicResetStatement(nixonDatabase_Impl, 0);
        clearMusicQueueAdapter = new PlaylistMusicStatement(nixonDatabase_Impl, 0);
        setVideoPlayingAdapter = new PlaylistMusicDeleteStatement(nixonDatabase_Impl, 0);
        setMusicPlayingAdapter = new PlaylistAndWorkStatement(nixonDatabase_Impl, 1);
        setMusicPositionAdapter = new MediaAndWorkStatement(nixonDatabase_Impl, 1);
        setVideoPositionAdapter = new LibraryCleanupStatement(nixonDatabase_Impl, 1);
        setMusicNewAdapter = new MusicResetStatement(nixonDatabase_Impl, 1);
        setVideoNewAdapter = new PlaylistMusicStatement(nixonDatabase_Impl, 1);
        setMusicFavouriteAdapter = new PlaylistMusicDeleteStatement(nixonDatabase_Impl, 1);
        setVideoFavouriteAdapter = new VideoUpdateStatement(nixonDatabase_Impl, 0);
        setVideoQueueAdapter = new PlaylistAndWorkStatement(nixonDatabase_Impl, 2);
        new MediaAndWorkStatement(nixonDatabase_Impl, 2);
        new LibraryCleanupStatement(nixonDatabase_Impl, 2);
        setMusicQueueAdapter = new PlaylistMusicStatement(nixonDatabase_Impl, 2);
        clearMusicFavouriteAdapter = new PlaylistMusicDeleteStatement(nixonDatabase_Impl, 2);
        updateMusicQueueAdapter = new VideoUpdateStatement(nixonDatabase_Impl, 1);
        updateVideoQueueAdapter = new PlaylistAndWorkStatement(nixonDatabase_Impl, 3);
        updateMusicPlayingAdapter = new MediaAndWorkStatement(nixonDatabase_Impl, 3);
        updateVideoPlayingAdapter = new LibraryCleanupStatement(nixonDatabase_Impl, 3);
        new MusicResetStatement(nixonDatabase_Impl, 2);
        updateVideoPlaylistAdapter = new PlaylistMusicStatement(nixonDatabase_Impl, 3);
    }

    /**
     * Runs MusicFunction, built from this DAO and the music, as one suspending Room transaction.
     * Seen from Java, the returned Object is either the coroutine's result or the suspension
     * marker, as with any Kotlin suspend function.
     */
    @Override // app.database.DatabaseDAO
    public final Object setMusicPlaying(ModelMusic modelMusic, Continuation continuation) {
        MusicFunction addMusicFunction = new MusicFunction(this, modelMusic);
        return RoomDatabaseKt.withTransaction(this.database, addMusicFunction, continuation);
    }

    /**
     * Video counterpart of setMusicPlaying: VideoFunction runs inside one suspending transaction,
     * so its steps commit together or not at all.
     */
    @Override // app.database.DatabaseDAO
    public final Object setVideoPlaying(ModelVideo modelVideo, Continuation continuation) {
        VideoFunction addVideoFunction = new VideoFunction(this, modelVideo);
        return RoomDatabaseKt.withTransaction(this.database, addVideoFunction, continuation);
    }

    /**
     * The true flag makes CoroutinesRoom run MediaQueryCallable2 inside a write transaction. The
     * same class, with other trailing integers, also backs getNotPlayedMusic, getIsPlayingVideo,
     * getMusicPlaylists and searchMusics.
     */
    @Override // app.database.DatabaseDAO
    public final Object deleteMusic(ModelMusic modelMusic, Continuation deleteMusicContinuation) {
        MediaQueryCallable2 mediaQueryCallable2 = new MediaQueryCallable2(this, modelMusic, 4);
        return CoroutinesRoom.execute(this.database, true, mediaQueryCallable2, deleteMusicContinuation);
    }

    /**
     * Same shape as deleteMusic(ModelMusic, Continuation), but with MediaQueryCallable and the
     * video; the callable runs inside a Room write transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object deleteVideoEntry(ModelVideo modelVideo, Continuation deleteVideoContinuation) {
        MediaQueryCallable musicQueryCallable = new MediaQueryCallable(this, modelVideo, 4);
        return CoroutinesRoom.execute(this.database, true, musicQueryCallable, deleteVideoContinuation);
    }

    /**
     * LIMIT 1 caps the result at one row even if several rows share a path. The query runs outside
     * a transaction, and the CancellationSignal lets it be cancelled when the calling coroutine is
     * cancelled.
     */
    @Override // app.database.DatabaseDAO
    public final Object findMusicByPath(String str, Continuation musicByPathContinuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MUSICS WHERE path=? LIMIT 1", 1);
        acquire.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryCallable(this, acquire, 2), musicByPathContinuation);
    }

    /**
     * Matches on id and has no LIMIT; how the rows become the coroutine result is decided by
     * MultiQueryCallable with trailing integer 3.
     */
    @Override // app.database.DatabaseDAO
    public final Object findMusicById(int i, Continuation idContinuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MUSICS WHERE id=?", 1);
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MultiQueryCallable(this, acquire, 3), idContinuation);
    }

    /**
     * Video counterpart of findMusicByPath; the single-row result is mapped by MediaLoader.
     */
    @Override // app.database.DatabaseDAO
    public final Object findVideoByPath(String str, Continuation videoByPathContinuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE path=? LIMIT 1", 1);
        acquire.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MediaLoader(this, acquire, 3), videoByPathContinuation);
    }

    /**
     * The LiveData re-runs its callable on Room's executor each time the musics table is
     * invalidated while observed. Any write to musics, such as a play count change, therefore
     * refreshes the list without polling. The newest dateModified comes first.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getNotPlayedMusic() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics WHERE timesPlayed==0 ORDER BY dateModified DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MediaQueryCallable2(this, acquire, 0));
    }

    /**
     * The filter is the complement of getNotPlayedMusic's timesPlayed==0 for non-null counts; a
     * NULL timesPlayed would satisfy neither comparison. The most played rows come first.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getMostPlayedMusic() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics WHERE timesPlayed > 0 ORDER BY timesPlayed DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MediaQueryCallable(this, acquire, 0));
    }

    /**
     * Blocking read of the first video flagged isPlaying, returning null when none is.
     */
    @Override // app.database.DatabaseDAO
    public final ModelVideo getCurrentVideo() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE isPlaying=1  LIMIT 1", 0);
        // Room throws here if this thread is inside a suspending transaction, where blocking DAO
        // calls are not allowed.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column indexes are looked up by name once, so mapping does not depend on the table's
            // column order. A missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "folderPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "folderName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "dateAdded");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "dateModified");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "height");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "width");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isInQueue");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "positionInQueue");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "isPlaying");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isNew");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isFavourite");
            ModelVideo modelVideo = null;
            // moveToFirst is false on an empty cursor, which leaves modelVideo null.
            if (query.moveToFirst()) {
                // Nullable columns are checked with isNull first because getLong and getString
                // into a primitive or plain value cannot express NULL. Flag columns are integers,
                // and any nonzero value reads as true, so isNew 2 becomes true. height and width
                // are read as strings.
                modelVideo = new ModelVideo(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12) != 0, query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14) != 0, query.getInt(columnIndexOrThrow15) != 0, query.getInt(columnIndexOrThrow16) != 0);
            }
            return modelVideo;
        } finally {
            // Runs on every exit, including a throw from getColumnIndexOrThrow, so the cursor is
            // closed and the pooled query goes back to Room's pool.
            query.close();
            acquire.release();
        }
    }

    /**
     * LiveData twin of getCurrentVideo: same SQL, re-run whenever the videos table changes.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getIsPlayingVideo() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE isPlaying=1  LIMIT 1", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"videos"}, false, new MediaQueryCallable2(this, acquire, 1));
    }

    /**
     * Sorts by timesPlayed descending and breaks ties by dateModified ascending.
     * getFavouriteMusicsNotLive runs the same SQL as a blocking call.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getFavouriteMusics() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics WHERE isFavourite=1 ORDER BY timesPlayed DESC, dateModified", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MusicLoader(this, acquire, 0));
    }

    /**
     * Hands the integer to MusicRemoveFunction and runs it as one suspending transaction; the work
     * and the result come from that function.
     */
    @Override // app.database.DatabaseDAO
    public final Object getPlaylistVideos(int i, Continuation videoCountCallback) {
        MusicRemoveFunction musicIdTransaction = new MusicRemoveFunction(this, i);
        return RoomDatabaseKt.withTransaction(this.database, musicIdTransaction, videoCountCallback);
    }

    /**
     * MusicIdFunction runs with the integer inside a single suspending transaction, so its reads
     * and writes see one consistent state.
     */
    @Override // app.database.DatabaseDAO
    public final Object toggleFavouriteMusic(int i, Continuation videoPlaylistRefreshJob) {
        MusicIdFunction musicIdFunction = new MusicIdFunction(this, i);
        return RoomDatabaseKt.withTransaction(this.database, musicIdFunction, videoPlaylistRefreshJob);
    }

    /**
     * IdStatementCallable is used with trailing integer 1 here and 0 in updateMusic(int,
     * Continuation). The id is passed through unchanged, and the callable runs in a write
     * transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object setVideoNotNew(int i, Continuation videoPlaybackCoroutine) {
        IdStatementCallable mediaIdStatementCallable = new IdStatementCallable(this, i, 1);
        return CoroutinesRoom.execute(this.database, true, mediaIdStatementCallable, videoPlaybackCoroutine);
    }

    @Override // app.database.DatabaseDAO
    public final LiveData getVideoPlaylists() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM playlists_video", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"playlists_video"}, false, new MediaQueryCallable(this, acquire, 2));
    }

    /**
     * DatabaseStatementCallable3 receives only this DAO, so what it changes is fixed by that class
     * and the fields it reaches, not by any argument.
     */
    @Override // app.database.DatabaseDAO
    public final Object updateMusicPlaying(Continuation playingMusicContinuation) {
        DatabaseStatementCallable3 playingMusicCallable = new DatabaseStatementCallable3(this);
        return CoroutinesRoom.execute(this.database, true, playingMusicCallable, playingMusicContinuation);
    }

    /**
     * Argument-free write like updateMusicPlaying, this time through DatabaseStatementCallable4.
     */
    @Override // app.database.DatabaseDAO
    public final Object updateVideoPlaying(Continuation playingVideoContinuation) {
        DatabaseStatementCallable4 playingVideoCallable = new DatabaseStatementCallable4(this);
        return CoroutinesRoom.execute(this.database, true, playingVideoCallable, playingVideoContinuation);
    }

    /**
     * Another argument-free write transaction, run through DatabaseStatementCallable2.
     */
    @Override // app.database.DatabaseDAO
    public final Object getPlayingVideos(Continuation addVideoQueueContinuation) {
        DatabaseStatementCallable2 playingVideosCallable = new DatabaseStatementCallable2(this);
        return CoroutinesRoom.execute(this.database, true, playingVideosCallable, addVideoQueueContinuation);
    }

    /**
     * ArgumentStatementCallable2 gets the id and runs inside a Room write transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object setMusicFavourite(int i, Continuation continuation) {
        ArgumentStatementCallable2 musicIdStatementCallable = new ArgumentStatementCallable2(this, i);
        return CoroutinesRoom.execute(this.database, true, musicIdStatementCallable, continuation);
    }

    /**
     * Selects only the musicId column of the items that link music to playlist i. toPlaylistMusics
     * accepts such an id list and loads the full rows.
     */
    @Override // app.database.DatabaseDAO
    public final Object getPlaylistMusicIds(int i, Continuation musicContinuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT musicId FROM playlists_items_music where playlistId=?", 1);
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MultiQueryCallable(this, acquire, 2), musicContinuation);
    }

    /**
     * Reads the music queue: rows with isInQueue=1 in ascending positionInQueue, re-emitted
     * whenever musics changes.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getPlaylistsFlow() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics WHERE isInQueue=1 ORDER BY positionInQueue ASC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MusicLoader(this, acquire, 1));
    }

    /**
     * Emits every music playlist row and refreshes on changes to playlists_music only, not to its
     * items table.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getMusicPlaylists() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM playlists_music", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"playlists_music"}, false, new MediaQueryCallable2(this, acquire, 2));
    }

    /**
     * GROUP BY folderPath yields one row per distinct folder. With SELECT *, SQLite fills the
     * other columns from one row of that group as it chooses, so name and id belong to an
     * arbitrary music in the folder.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getAllMusicFolders() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics GROUP BY folderPath", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MultiQueryCallable(this, acquire, 1));
    }

    /**
     * VideoIdFunction runs with the integer inside one suspending transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object getPlaylistMusics(int i, Continuation refreshPlaylistCoroutine) {
        VideoIdFunction videoIdFunction = new VideoIdFunction(this, i);
        return RoomDatabaseKt.withTransaction(this.database, videoIdFunction, refreshPlaylistCoroutine);
    }

    /**
     * COUNT(*) without GROUP BY always yields exactly one row, so the fallback of 0 applies only
     * to an empty cursor. With 3 new videos among 10, the result is 3.
     */
    @Override // app.database.DatabaseDAO
    public final int getVideoCount() {
        int count = 0;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM videos WHERE isNew=1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : count;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The callback holder goes into PlaylistVideoCountFunction together with the playlist id. The
     * function runs inside one suspending transaction. countVideosInPlaylist is the plain query
     * for the same count.
     */
    @Override // app.database.DatabaseDAO
    public final Object getVideoCountInPlaylist(int i, PlaylistCallback countCallbackHolder, Continuation countContinuation) {
        PlaylistVideoCountFunction videoCountFunction = new PlaylistVideoCountFunction(this, i, countCallbackHolder);
        return RoomDatabaseKt.withTransaction(this.database, videoCountFunction, countContinuation);
    }

    /**
     * Music counterpart of getVideoCountInPlaylist, built on PlaylistMusicCountFunction.
     */
    @Override // app.database.DatabaseDAO
    public final Object getMusicCountInPlaylist(int i, PlaylistCallback musicCountCallbackHolder, Continuation countContinuation) {
        PlaylistMusicCountFunction musicCountFunction = new PlaylistMusicCountFunction(this, i, musicCountCallbackHolder);
        return RoomDatabaseKt.withTransaction(this.database, musicCountFunction, countContinuation);
    }

    /**
     * The same string fills both placeholders and no wildcards are added, so a substring search
     * needs the caller to pass, for example, "%cat%". SQLite's LIKE ignores ASCII case by default.
     * A null string binds NULL, and LIKE NULL matches nothing, which gives an empty list.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData searchVideos(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE name LIKE ?  OR folderName LIKE ?", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"videos"}, false, new MediaQueryCallable(this, acquire, 3));
    }

    /**
     * Blocking copy of getFavouriteMusics' query. The list is presized to the cursor's row count;
     * an empty result gives an empty list, not null.
     */
    @Override // app.database.DatabaseDAO
    public final ArrayList getFavouriteMusicsNotLive() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics WHERE isFavourite=1 ORDER BY timesPlayed DESC, dateModified", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "folderPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "folderName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "dateAdded");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "dateModified");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isInQueue");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isPlaying");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isFavourite");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "timesPlayed");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "albumArt");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "positionInQueue");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isNew");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Unlike the video mapping, timesPlayed and positionInQueue are read as plain ints
                // with no null check, and albumArt is the only text column after the flags.
                arrayList.add(new ModelMusic(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.getInt(columnIndexOrThrow10) != 0, query.getInt(columnIndexOrThrow11) != 0, query.getInt(columnIndexOrThrow12) != 0, query.getInt(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The music and the Function0 callback both go into MusicInsertFunction; whether and when the
     * callback is called is decided there, within the suspending transaction's block.
     */
    @Override // app.database.DatabaseDAO
    public final Object deleteMusic(ModelMusic modelMusic, Function0 callback, Continuation continuation) {
        MusicInsertFunction musicInsertFunction = new MusicInsertFunction(this, modelMusic, callback);
        return RoomDatabaseKt.withTransaction(this.database, musicInsertFunction, continuation);
    }

    /**
     * MultiQueryCallable here receives a ModelPlaylistVideo and trailing integer 4 and runs inside
     * a write transaction. Its other uses in this class wrap queries.
     */
    @Override // app.database.DatabaseDAO
    public final Object insertPlaylistVideoItem(ModelPlaylistVideo modelPlaylistVideo, Continuation deleteVideoPlaylistCoroutine) {
        MultiQueryCallable mediaMusicCallable = new MultiQueryCallable(this, modelPlaylistVideo, 4);
        return CoroutinesRoom.execute(this.database, true, mediaMusicCallable, deleteVideoPlaylistCoroutine);
    }

    /**
     * VideoInsertFunction receives the video and the callback and runs as one suspending
     * transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object insertVideo(ModelVideo modelVideo, Function0 callback, Continuation continuation) {
        VideoInsertFunction videoInsertFunction = new VideoInsertFunction(this, modelVideo, callback);
        return RoomDatabaseKt.withTransaction(this.database, videoInsertFunction, continuation);
    }

    /**
     * Runs updateVideoPlayingAdapter's single string placeholder with the path, in its own
     * transaction.
     */
    @Override // app.database.DatabaseDAO
    public final void removeMusicByPath(String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateVideoPlayingAdapter.acquire();
        acquire.bindString(1, str);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Hands the shared statement back so the next acquire reuses it rather than compiling
            // a new one. It sits in the outer finally so it runs even if beginTransaction throws.
            this.updateVideoPlayingAdapter.release(acquire);
        }
    }

    /**
     * ArgumentStatementCallable3 receives the id and runs inside a write transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object removeMusicFavourite(int i, Continuation idContinuation) {
        ArgumentStatementCallable3 musicRemoveFunction = new ArgumentStatementCallable3(this, i);
        return CoroutinesRoom.execute(this.database, true, musicRemoveFunction, idContinuation);
    }

    /**
     * Same pattern as removeMusicByPath, using clearVideoQueueAdapter's string placeholder.
     */
    @Override // app.database.DatabaseDAO
    public final void removeVideoByPath(String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearVideoQueueAdapter.acquire();
        acquire.bindString(1, str);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearVideoQueueAdapter.release(acquire);
        }
    }

    /**
     * ArgumentStatementCallable5 receives the id and runs inside a write transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object removeVideoFavourite(int i, Continuation idContinuation) {
        ArgumentStatementCallable5 videoRemoveFunction = new ArgumentStatementCallable5(this, i);
        return CoroutinesRoom.execute(this.database, true, videoRemoveFunction, idContinuation);
    }

    /**
     * Argument-free write through DatabaseStatementCallable, which gets only this DAO.
     */
    @Override // app.database.DatabaseDAO
    public final Object setMusicQueue(Continuation addMusicQueueContinuation) {
        DatabaseStatementCallable musicFunctionCallable = new DatabaseStatementCallable(this);
        return CoroutinesRoom.execute(this.database, true, musicFunctionCallable, addMusicQueueContinuation);
    }

    /**
     * insertMusic runs the identical adapter call, so the two methods give the same result.
     */
    @Override // app.database.DatabaseDAO
    public final void updateMusic(ModelMusic modelMusic) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.musicDeleteByIdAdapter.handle(modelMusic);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * IdStatementCallable with trailing integer 0; setVideoNotNew uses the same class with 1.
     */
    @Override // app.database.DatabaseDAO
    public final Object updateMusic(int i, Continuation playingMusicContinuation) {
        IdStatementCallable mediaIdStatementCallable = new IdStatementCallable(this, i, 0);
        return CoroutinesRoom.execute(this.database, true, mediaIdStatementCallable, playingMusicContinuation);
    }

    /**
     * MediaInsertFunction is built here from a video and a callback. addMusicToLibrary builds the
     * same class from a music alone.
     */
    @Override // app.database.DatabaseDAO
    public final Object deleteVideo(ModelVideo modelVideo, Function0 callback, Continuation continuation) {
        MediaInsertFunction mediaInsertFunction = new MediaInsertFunction(this, modelVideo, callback);
        return RoomDatabaseKt.withTransaction(this.database, mediaInsertFunction, continuation);
    }

    /**
     * Goes through musicInsertAdapter.insert, while insertMusic uses
     * musicDeleteByIdAdapter.handle. Callers choose between the two paths by which method they
     * call.
     */
    @Override // app.database.DatabaseDAO
    public final void insertNewMusic(ModelMusic modelMusic) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.musicInsertAdapter.insert(modelMusic);
            // endTransaction commits only if this was reached. An exception from the insert skips
            // it, so the insert rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * insertVideo(ModelVideo) calls the same videoDeleteAdapter.handle inside the same kind of
     * transaction.
     */
    @Override // app.database.DatabaseDAO
    public final void updateVideo(ModelVideo modelVideo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.videoDeleteAdapter.handle(modelVideo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Uses videoInsertAdapter, the only adapter in this class that inserts a ModelVideo.
     */
    @Override // app.database.DatabaseDAO
    public final void addVideoToQueue(ModelVideo modelVideo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.videoInsertAdapter.insert(modelVideo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * COUNT(id) counts playlist i's music items whose id is not NULL; three items give 3 and an
     * unknown playlist gives 0. MusicVideoQueryCallable turns the single row into the result.
     */
    @Override // app.database.DatabaseDAO
    public final Object countMusicInPlaylist(int i, Continuation getMusicCountInPlaylistContinuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM playlists_items_music WHERE playlistId=?", 1);
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MusicVideoQueryCallable(this, acquire, 2), getMusicCountInPlaylistContinuation);
    }

    /**
     * Counts new videos in one folder. folderPath must match exactly, with no prefix match, so
     * videos in subfolders with their own folderPath are not counted.
     */
    @Override // app.database.DatabaseDAO
    public final int countVideosByPath(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM videos WHERE folderPath=? AND isNew=1", 1);
        acquire.bindString(1, str);
        this.database.assertNotSuspendingTransaction();
        int count = 0;
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : count;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Video counterpart of countMusicInPlaylist; the single COUNT row is read by MusicLoader with
     * trailing integer 3.
     */
    @Override // app.database.DatabaseDAO
    public final Object countVideosInPlaylist(int i, Continuation getVideoCountInPlaylistContinuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM playlists_items_video WHERE playlistId=?", 1);
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MusicLoader(this, acquire, 3), getVideoCountInPlaylistContinuation);
    }

    /**
     * Binds the id to clearMusicQueueAdapter's single placeholder and runs the statement in its
     * own transaction.
     */
    @Override // app.database.DatabaseDAO
    public final void deleteMusicById(int i) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearMusicQueueAdapter.acquire();
        acquire.bindLong(1, i);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Returns the shared statement even when execution threw, so later calls can reuse it.
            this.clearMusicQueueAdapter.release(acquire);
        }
    }

    /**
     * Passes the playlist to playlistMusicDeleteAdapter.handle inside a transaction.
     */
    @Override // app.database.DatabaseDAO
    public final void deletePlaylistMusic(ModelPlaylistMusic modelPlaylistMusic) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.playlistMusicDeleteAdapter.handle(modelPlaylistMusic);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same pattern as deleteMusicById, using deleteVideoItemsByPlaylistAdapter.
     */
    @Override // app.database.DatabaseDAO
    public final void deleteVideoById(int i) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteVideoItemsByPlaylistAdapter.acquire();
        acquire.bindLong(1, i);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteVideoItemsByPlaylistAdapter.release(acquire);
        }
    }

    /**
     * Reads the whole music playlist-items table across every playlist. musicId and playlistId
     * come back as null Integers where the column is NULL; id is a plain int.
     */
    @Override // app.database.DatabaseDAO
    public final ArrayList getPlaylistItemsMusic() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM playlists_items_music", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "musicId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ModelPlaylistItemsMusic(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Video counterpart of getPlaylistItemsMusic, over the items that link videos to playlists.
     */
    @Override // app.database.DatabaseDAO
    public final ArrayList getAllPlaylistItems() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM playlists_items_video", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "videoId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ModelPlaylistItemsVideo(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Every video, with the oldest dateModified first, since the ORDER BY defaults to ascending.
     */
    @Override // app.database.DatabaseDAO
    public final ArrayList getAllVideosList() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos ORDER BY dateModified", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "folderPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "folderName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "dateAdded");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "dateModified");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "height");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "width");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isInQueue");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "positionInQueue");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "isPlaying");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isNew");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isFavourite");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ModelVideo(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12) != 0, query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14) != 0, query.getInt(columnIndexOrThrow15) != 0, query.getInt(columnIndexOrThrow16) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Favourite videos with the newest dateModified first; the row mapping matches
     * getCurrentVideo.
     */
    @Override // app.database.DatabaseDAO
    public final ArrayList getFavouriteVideosList() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE isFavourite=1 ORDER BY dateModified DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "folderPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "folderName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "dateAdded");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "dateModified");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "height");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "width");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isInQueue");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "positionInQueue");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "isPlaying");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isNew");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isFavourite");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ModelVideo(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12) != 0, query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14) != 0, query.getInt(columnIndexOrThrow15) != 0, query.getInt(columnIndexOrThrow16) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * One representative video per distinct folderPath. As with getAllMusicFolders, its
     * non-grouped columns come from one row of the folder chosen by SQLite.
     */
    @Override // app.database.DatabaseDAO
    public final ArrayList getFolders() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos GROUP BY folderPath", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "folderPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "folderName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "dateAdded");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "dateModified");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "height");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "width");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isInQueue");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "positionInQueue");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "isPlaying");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isNew");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isFavourite");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ModelVideo(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12) != 0, query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14) != 0, query.getInt(columnIndexOrThrow15) != 0, query.getInt(columnIndexOrThrow16) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Matches on folderPath, not name. A null argument binds NULL, and folderPath=NULL is never
     * true, so the LiveData emits an empty list.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getMusicFlowByName(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics WHERE folderPath=? ORDER BY dateModified", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MediaLoader(this, acquire, 1));
    }

    /**
     * Same binding rules as searchVideos: the raw string fills both placeholders, wildcards are up
     * to the caller, and null matches nothing.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData searchMusics(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics WHERE name LIKE ? OR folderName LIKE ?", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MediaQueryCallable2(this, acquire, 3));
    }

    /**
     * All music ordered by ascending dateModified, refreshed on any change to musics.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getAllMusics() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics ORDER BY dateModified", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MediaLoader(this, acquire, 0));
    }

    /**
     * Reads the video queue: isInQueue=1 rows in ascending positionInQueue.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getAllVideos() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE isInQueue=1 ORDER BY positionInQueue ASC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"videos"}, false, new MusicVideoQueryCallable(this, acquire, 1));
    }

    /**
     * All music with the newest dateModified first; nothing is filtered out.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getRecentlyAddedMusics() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics ORDER BY dateModified DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MusicVideoQueryCallable(this, acquire, 0));
    }

    /**
     * Both flags must be set, so a music flagged isPlaying but not in the queue is not returned.
     */
    @Override // app.database.DatabaseDAO
    public final LiveData getPlayingMusic() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM musics WHERE isPlaying=1 AND isInQueue=1 LIMIT 1", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"musics"}, false, new MediaQueryCallable(this, acquire, 1));
    }

    /**
     * Returns only the videoId column for playlist i's items; toPlaylistVideos loads full rows
     * from such a list.
     */
    @Override // app.database.DatabaseDAO
    public final Object getVideosInPlaylist(int i, Continuation videoContinuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT videoId FROM playlists_items_video where playlistId=?", 1);
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryCallable(this, acquire, 1), videoContinuation);
    }

    /**
     * Hands the resulting LiveData to the callback instead of returning it. The transaction covers
     * only building the LiveData and the callback call; the query itself runs later on Room's
     * executor, once the LiveData is observed.
     */
    @Override // app.database.DatabaseDAO
    public final void getVideosByFolder(String str, Function1 folderRefreshObserver) {
        this.database.beginTransaction();
        try {
            // The "recently_added" key lists new videos instead of one folder
            if (str != null && StringsKt.contains(str, "recently_added", true)) {
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE isNew=1 ORDER BY dateModified desc", 0);
                folderRefreshObserver.invoke(this.database.getInvalidationTracker().createLiveData(new String[]{"videos"}, false, new MultiQueryCallable(this, acquire, 0)));
            } else {
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE folderPath=? ORDER BY dateModified", 1);
                // A null folder binds NULL, and the equality test then matches no row.
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                folderRefreshObserver.invoke(this.database.getInvalidationTracker().createLiveData(new String[]{"videos"}, false, new QueryCallable(this, acquire, 0)));
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same adapter call as updateMusic(ModelMusic), so it behaves the same for the same input.
     */
    @Override // app.database.DatabaseDAO
    public final void insertMusic(ModelMusic modelMusic) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.musicDeleteByIdAdapter.handle(modelMusic);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The list and this DAO go into MusicListFunction, whose steps run inside one suspending
     * transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object addMusicQueue(List arrayList, Continuation musicRemovalCoroutine) {
        MusicListFunction musicListFunction = new MusicListFunction(this, arrayList);
        return RoomDatabaseKt.withTransaction(this.database, musicListFunction, musicRemovalCoroutine);
    }

    /**
     * When called from setMusicQueueOrder, this transaction nests inside that method's outer one.
     */
    @Override // app.database.DatabaseDAO
    public final void insertPlaylistItemMusic(ModelPlaylistItemsMusic modelPlaylistItemsMusic) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.playlistMusicInsertAdapter.insert(modelPlaylistItemsMusic);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * When called from setPlaylistVideos, this transaction nests inside that method's outer one.
     */
    @Override // app.database.DatabaseDAO
    public final void insertPlaylistItemVideo(ModelPlaylistItemsVideo modelPlaylistItemsVideo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.playlistItemVideoInsertAdapter.insert(modelPlaylistItemsVideo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts through playlistItemMusicInsertAdapter, whose class also backs
     * playlistItemVideoInsertAdapter.
     */
    @Override // app.database.DatabaseDAO
    public final void insertPlaylistMusic(ModelPlaylistMusic modelPlaylistMusic) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.playlistItemMusicInsertAdapter.insert(modelPlaylistMusic);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same adapter call as updateVideo, so it gives the same result for the same video.
     */
    @Override // app.database.DatabaseDAO
    public final void insertVideo(ModelVideo modelVideo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.videoDeleteAdapter.handle(modelVideo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Binding is positional: i fills the first placeholder and i2 the second, so swapping the
     * arguments changes which value lands in which place of setVideoQueueAdapter's SQL.
     */
    @Override // app.database.DatabaseDAO
    public final void moveMusicInPlaylist(int i, int i2) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.setVideoQueueAdapter.acquire();
        acquire.bindLong(1, i);
        acquire.bindLong(2, i2);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.setVideoQueueAdapter.release(acquire);
        }
    }

    /**
     * Same positional binding as moveMusicInPlaylist, run on setVideoFavouriteAdapter.
     */
    @Override // app.database.DatabaseDAO
    public final void moveVideoInPlaylist(int i, int i2) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.setVideoFavouriteAdapter.acquire();
        acquire.bindLong(1, i);
        acquire.bindLong(2, i2);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.setVideoFavouriteAdapter.release(acquire);
        }
    }

    /**
     * Builds MediaInsertFunction from the music alone, with no callback. deleteVideo builds the
     * same class from a video and a callback.
     */
    @Override // app.database.DatabaseDAO
    public final Object addMusicToLibrary(ModelMusic modelMusic, Continuation continuation) {
        MediaInsertFunction mediaInsertFunction = new MediaInsertFunction(this, modelMusic);
        return RoomDatabaseKt.withTransaction(this.database, mediaInsertFunction, continuation);
    }

    /**
     * Calls setVideoPlaylistPosition once per music, with its id and i. The holder's connector then
     * goes to either the success or the failure result.
     */
    @Override // app.database.DatabaseDAO
    public final void setMusicPositions(int i, ArrayList arrayList, RemoveCallbackHolder removeCallbackHolder) {
        // Opens an outer transaction around the loop, and each setVideoPlaylistPosition call opens
        // a nested one. On Android, a nested transaction that ends without being marked successful
        // causes the outer one to roll back at endTransaction.
        this.database.beginTransaction();
        try {
            // A failure is reported through the callback instead of rolling back
            try {
                // The cast is unchecked. An element that is not a ModelMusic throws
                // ClassCastException when it is reached, after earlier elements have already run,
                // and the catch below handles it.
                for (ModelMusic modelMusic : (ArrayList<ModelMusic>) arrayList) {
                    setVideoPlaylistPosition(modelMusic.getId(), i);
                }
                // Launches in a fresh main-dispatcher scope and returns at once, so the connector
                // is notified later on the main thread rather than within this call.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistRemoveSucceeded(removeCallbackHolder.connector, null));
            } catch (Throwable th) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistRemoveFailed(removeCallbackHolder.connector, null));
            }
            // The catch swallows the throw, so this line runs on both the success path and the
            // failure path.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final void setMusicQueuePosition(int i, int i2) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateVideoPlaylistAdapter.acquire();
        acquire.bindLong(1, i);
        acquire.bindLong(2, i2);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateVideoPlaylistAdapter.release(acquire);
        }
    }

    /**
     * Adds one music item per element to playlist i and reports the outcome through
     * addCallbackHolder.connector.
     */
    @Override // app.database.DatabaseDAO
    public final void setMusicQueueOrder(int i, ArrayList arrayList, AddCallbackHolder addCallbackHolder) {
        // Outer transaction around the loop; each insertPlaylistItemMusic call nests its own
        // transaction inside it.
        this.database.beginTransaction();
        try {
            try {
                for (ModelMusic modelMusic : (ArrayList<ModelMusic>) arrayList) {
                    // Builds the row from 0, the music's id and playlist i. Every element triggers
                    // its own insert call, so a music listed twice produces two insert calls.
                    insertPlaylistItemMusic(new ModelPlaylistItemsMusic(0, modelMusic.getId(), i));
                }
                // Posted to the main dispatcher and not awaited; the failure branch below uses
                // PlaylistAddFailed on the same connector.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistAddSucceeded(addCallbackHolder.connector, null));
            } catch (Throwable th) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistAddFailed(addCallbackHolder.connector, null));
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Within this class it is called once per music by setMusicPositions, where it runs as a
     * nested transaction inside that method's outer one.
     */
    @Override // app.database.DatabaseDAO
    public final void setVideoPlaylistPosition(int i, int i2) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.setVideoPlayingAdapter.acquire();
        acquire.bindLong(1, i);
        acquire.bindLong(2, i2);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.setVideoPlayingAdapter.release(acquire);
        }
    }

    /**
     * Calls setMusicQueuePosition once per video, with its id and i, and reports through
     * deleteVideoAction.connector.
     */
    @Override // app.database.DatabaseDAO
    public final void setVideoPositions(int i, ArrayList arrayList, BatchAddPlaylistCallback deleteVideoAction) {
        // Same outer-and-nested transaction structure as setMusicPositions, with
        // setMusicQueuePosition as the nested call.
        this.database.beginTransaction();
        try {
            try {
                for (ModelVideo modelVideo : (ArrayList<ModelVideo>) arrayList) {
                    // Passes the video's id first and playlist i second, which fill
                    // setMusicQueuePosition's first and second placeholders.
                    setMusicQueuePosition(modelVideo.getId(), i);
                }
                // The success and failure results both go to deleteVideoAction.connector, posted
                // to the main thread without waiting.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistBatchSucceededToast(deleteVideoAction.connector, null));
            } catch (Throwable th) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistBatchFailedToast(deleteVideoAction.connector, null));
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Adds one video item per element to playlist i and reports through addPlaylistCallback.connector.
     */
    @Override // app.database.DatabaseDAO
    public final void setPlaylistVideos(int i, ArrayList arrayList, AddPlaylistCallback addPlaylistCallback) {
        // Outer transaction around the loop; each insertPlaylistItemVideo call nests its own
        // transaction inside it.
        this.database.beginTransaction();
        try {
            try {
                for (ModelVideo modelVideo : (ArrayList<ModelVideo>) arrayList) {
                    // One ModelPlaylistItemsVideo per element, built from 0, the video's id and
                    // playlist i; a duplicate video in the list leads to a second insert call.
                    insertPlaylistItemVideo(new ModelPlaylistItemsVideo(0, modelVideo.getId(), i));
                }
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistAddSucceededToast(addPlaylistCallback.connector, null));
            } catch (Throwable th) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistAddFailedToast(addPlaylistCallback.connector, null));
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Builds the IN list from the id count. For [4, null, 9] the SQL ends "id IN (?,?,?)", with 4
     * bound at 1, NULL at 2 and 9 at 3; the NULL never matches, so rows for 4 and 9 come back.
     * Without an ORDER BY, result order need not follow list order. An empty list leaves "()" with
     * zero arguments. SQLite limits the number of bound variables, so a very long list can fail.
     */
    @Override // app.database.DatabaseDAO
    public final Object toPlaylistMusics(List list, Continuation musicContinuation) {
        StringBuilder start = StringUtil.newStringBuilder().append("SELECT * from musics WHERE id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(start, size);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(start.append(")").toString(), size);
        // Bind indices are 1-based, so the counter starts at 1 and follows the list's iteration
        // order.
        int i = 1;
        for (Integer num : (List<Integer>) list) {
            if (num == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, num.intValue());
            }
            i++;
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MusicLoader(this, acquire, 2), musicContinuation);
    }

    /**
     * Same IN-list construction as toPlaylistMusics, run against the videos table and mapped by
     * MediaLoader.
     */
    @Override // app.database.DatabaseDAO
    public final Object toPlaylistVideos(List list, Continuation videoContinuation) {
        StringBuilder start = StringUtil.newStringBuilder().append("SELECT * from videos WHERE id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(start, size);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(start.append(")").toString(), size);
        int i = 1;
        for (Integer num : (List<Integer>) list) {
            if (num == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, num.intValue());
            }
            i++;
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MediaLoader(this, acquire, 2), videoContinuation);
    }

    /**
     * ArgumentStatementCallable4 receives the id and runs inside a write transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object setVideoFavourite(int i, Continuation continuation) {
        ArgumentStatementCallable4 musicQueueCallable = new ArgumentStatementCallable4(this, i);
        return CoroutinesRoom.execute(this.database, true, musicQueueCallable, continuation);
    }

    /**
     * Inserts through playlistVideoInsertAdapter. insertPlaylistVideoItem takes the same model
     * type but goes through MultiQueryCallable in a suspending write.
     */
    @Override // app.database.DatabaseDAO
    public final void updatePlaylistVideo(ModelPlaylistVideo modelPlaylistVideo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.playlistVideoInsertAdapter.insert(modelPlaylistVideo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The list and this DAO go into VideoListFunction, whose steps run inside one suspending
     * transaction.
     */
    @Override // app.database.DatabaseDAO
    public final Object addVideoQueue(List arrayList, Continuation nowPlayingDbCoroutine) {
        VideoListFunction videoListFunction = new VideoListFunction(this, arrayList);
        return RoomDatabaseKt.withTransaction(this.database, videoListFunction, nowPlayingDbCoroutine);
    }

    /**
     * ArgumentStatementCallable receives the id and runs inside a write transaction;
     * updateMusic(int, Continuation) is the music-side call of the same shape.
     */
    @Override // app.database.DatabaseDAO
    public final Object updateVideo(int i, Continuation playingVideoContinuation) {
        ArgumentStatementCallable videoPlayingCallable = new ArgumentStatementCallable(this, i);
        return CoroutinesRoom.execute(this.database, true, videoPlayingCallable, playingVideoContinuation);
    }
}
