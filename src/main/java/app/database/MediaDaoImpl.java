package app.database;

import app.common.Callback;
import app.multiselect.AddCallbackHolder;
import app.multiselect.AddPlaylistCallback;
import app.playlist.DeleteVideoAction;
import app.multiselect.PlaylistAddFailed;
import app.multiselect.PlaylistAddFailedToast;
import app.multiselect.PlaylistAddSucceeded;
import app.multiselect.PlaylistAddSucceededToast;
import app.multiselect.PlaylistBatchFailedToast;
import app.multiselect.PlaylistBatchSucceededToast;
import app.multiselect.PlaylistRemoveFailed;
import app.multiselect.PlaylistRemoveSucceeded;
import app.multiselect.RemoveCallbackHolder;
import app.music.adapters.CountCallbackHolder;
import app.music.adapters.MusicRemovalCoroutine;
import app.music.fragments.MusicCountCallbackHolder;
import app.music.fragments.NowPlayingDbCoroutine;
import app.music.menu.RefreshPlaylistCoroutine;
import app.player.FolderRefreshObserver;
import app.player.VideoPlaylistRefreshJob;
import app.playlist.VideoCountCallback;
import app.util.QueryBuilder;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.ixronor.mkvvideoplayer.core.DeleteVideoPlaylistCoroutine;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase_Impl;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.services.VideoPlaybackCoroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DatabaseDAO over one NixonDatabase_Impl. Members that take a continuation return
 * whatever the runner returns for it. Members without one finish their work before they return.
 */
public final class MediaDaoImpl implements DatabaseDAO {
    public final NixonDatabase_Impl database;
    public final VideoInsertAdapter videoInsertAdapter;
    public final MusicInsertAdapter musicInsertAdapter;
    public final PlaylistVideoInsertAdapter playlistItemVideoInsertAdapter;
    public final PlaylistMusicInsertAdapter playlistVideoInsertAdapter;
    public final PlaylistVideoInsertAdapter playlistItemMusicInsertAdapter;
    public final PlaylistMusicInsertAdapter playlistMusicInsertAdapter;
    public final VideoDeletionAdapter videoUpdateAdapter;
    public final MusicDeletionAdapter musicUpdateAdapter;
    public final PlaylistVideoDeletionAdapter musicDeleteAdapter;
    public final PlaylistMusicDeletionAdapter playlistMusicDeleteAdapter;
    public final VideoUpdateAdapter videoDeleteAdapter;
    public final MusicUpdateAdapter musicDeleteByIdAdapter;
    public final MediaAndWorkStatement deleteVideoItemsByPlaylistAdapter;
    public final LibraryCleanupStatement clearVideoQueueAdapter;
    public final PlaylistMusicStatement clearMusicQueueAdapter;
    public final PlaylistMusicDeleteStatement setVideoPlayingAdapter;
    public final PlaylistAndWorkStatement setMusicPlayingAdapter;
    public final MediaAndWorkStatement setMusicPositionAdapter;
    public final LibraryCleanupStatement setVideoPositionAdapter;
    public final MusicResetStatement setMusicNewAdapter;
    public final PlaylistMusicStatement setVideoNewAdapter;
    public final PlaylistMusicDeleteStatement setMusicFavouriteAdapter;
    public final VideoUpdateStatement setVideoFavouriteAdapter;
    public final PlaylistAndWorkStatement setVideoQueueAdapter;
    public final PlaylistMusicStatement setMusicQueueAdapter;
    public final PlaylistMusicDeleteStatement clearMusicFavouriteAdapter;
    public final VideoUpdateStatement updateMusicQueueAdapter;
    public final PlaylistAndWorkStatement updateVideoQueueAdapter;
    public final MediaAndWorkStatement updateMusicPlayingAdapter;
    public final LibraryCleanupStatement updateVideoPlayingAdapter;
    public final PlaylistMusicStatement updateVideoPlaylistAdapter;

    /**
     * Several fields share a class and differ only in the int passed next to the database. Each
     * method below reaches its object by field, so a field must keep its int when these lines are
     * reordered.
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

    @Override // app.database.DatabaseDAO
    public final Object addMusicToLibrary(ModelMusic modelMusic, i8.h_2 continuation) {
        AddMusicFunction addMusicFunction = new AddMusicFunction(this, modelMusic);
        return m0.p_2.a(this.database, addMusicFunction, continuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object addVideoToLibrary(ModelVideo modelVideo, i8.h_2 continuation) {
        AddVideoFunction addVideoFunction = new AddVideoFunction(this, modelVideo);
        return m0.p_2.a(this.database, addVideoFunction, continuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object deleteMusic(ModelMusic modelMusic, DeleteMusicContinuation deleteMusicContinuation) {
        MediaQueryCallable2 mediaQueryCallable2 = new MediaQueryCallable2(this, modelMusic, 4);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, mediaQueryCallable2, deleteMusicContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object deleteVideoEntry(ModelVideo modelVideo, DeleteVideoContinuation deleteVideoContinuation) {
        MusicQueryCallable musicQueryCallable = new MusicQueryCallable(this, modelVideo, 4);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, musicQueryCallable, deleteVideoContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object findMusicByPath(String str, MusicByPathContinuation musicByPathContinuation) {
        // LIMIT 1 returns a single row even when several musics share a path. MUSICS and musics
        // name the same table, because SQLite table names ignore case.
        m0.r_2 acquire = m0.r_2.e(1, "SELECT * FROM MUSICS WHERE path=? LIMIT 1");
        acquire.b(1, str);
        return com.zipoapps.premiumhelper.util.O_2.w(this.database, new CancellationSignal(), new QueryCallable(this, acquire, 2), musicByPathContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object findMusicById(int i, IdContinuation idContinuation) {
        m0.r_2 acquire = m0.r_2.e(1, "SELECT * FROM MUSICS WHERE id=?");
        acquire.k(1, i);
        return com.zipoapps.premiumhelper.util.O_2.w(this.database, new CancellationSignal(), new MediaMusicCallable(this, acquire, 3), idContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object findVideoByPath(String str, VideoByPathContinuation videoByPathContinuation) {
        // LIMIT 1 returns a single row even when several videos share a path.
        m0.r_2 acquire = m0.r_2.e(1, "SELECT * FROM videos WHERE path=? LIMIT 1");
        acquire.b(1, str);
        return com.zipoapps.premiumhelper.util.O_2.w(this.database, new CancellationSignal(), new MediaLoader(this, acquire, 3), videoByPathContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getAllMusicFlow() {
        // Emits musics that were never played, most recently modified first.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM musics WHERE timesPlayed==0 ORDER BY dateModified DESC");
        // In every flow in this class, the table name array matches the FROM table of the query.
        // Keep the two in step when a query changes.
        return this.database.e.a(new String[]{"musics"}, new MediaQueryCallable2(this, acquire, 0));
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getAllVideosFlow() {
        // Emits musics played at least once, most played first.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM musics WHERE timesPlayed > 0 ORDER BY timesPlayed DESC");
        return this.database.e.a(new String[]{"musics"}, new MusicQueryCallable(this, acquire, 0));
    }

    /**
     * Returns null when no video has isPlaying=1. With several such rows, LIMIT 1 without ORDER BY
     * takes whichever row SQLite returns first.
     */
    @Override // app.database.DatabaseDAO
    public final ModelVideo getCurrentVideo() {
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM videos WHERE isPlaying=1  LIMIT 1");
        this.database.b();
        Cursor query = o0.b_2.b(this.database, acquire, false);
        try {
            int columnIndexOrThrow = o0.a_2.b(query, "id");
            int columnIndexOrThrow2 = o0.a_2.b(query, "name");
            int columnIndexOrThrow3 = o0.a_2.b(query, "folderPath");
            int columnIndexOrThrow4 = o0.a_2.b(query, "folderName");
            int columnIndexOrThrow5 = o0.a_2.b(query, "path");
            int columnIndexOrThrow6 = o0.a_2.b(query, "size");
            int columnIndexOrThrow7 = o0.a_2.b(query, "duration");
            int columnIndexOrThrow8 = o0.a_2.b(query, "dateAdded");
            int columnIndexOrThrow9 = o0.a_2.b(query, "dateModified");
            int columnIndexOrThrow10 = o0.a_2.b(query, "height");
            int columnIndexOrThrow11 = o0.a_2.b(query, "width");
            int columnIndexOrThrow12 = o0.a_2.b(query, "isInQueue");
            int columnIndexOrThrow13 = o0.a_2.b(query, "positionInQueue");
            int columnIndexOrThrow14 = o0.a_2.b(query, "isPlaying");
            int columnIndexOrThrow15 = o0.a_2.b(query, "isNew");
            int columnIndexOrThrow16 = o0.a_2.b(query, "isFavourite");
            ModelVideo modelVideo = null;
            // Only the first row is read. Nullable text and number columns stay null, and each
            // flag column is true for any nonzero value.
            if (query.moveToFirst()) {
                modelVideo = new ModelVideo(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12) != 0, query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14) != 0, query.getInt(columnIndexOrThrow15) != 0, query.getInt(columnIndexOrThrow16) != 0);
            }
            return modelVideo;
        } finally {
            // The cursor is closed before the query is released, on every path, including a throw
            // while mapping the row.
            query.close();
            acquire.release();
        }
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getFavouriteMusicFlow() {
        // Same SQL as getCurrentVideo, so it emits at most one video, the one with isPlaying=1.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM videos WHERE isPlaying=1  LIMIT 1");
        return this.database.e.a(new String[]{"videos"}, new MediaQueryCallable2(this, acquire, 1));
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getFavouriteVideosFlow() {
        // Favourite musics, most played first. Ties are ordered by dateModified ascending.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM musics WHERE isFavourite=1 ORDER BY timesPlayed DESC, dateModified");
        return this.database.e.a(new String[]{"musics"}, new MusicLoader(this, acquire, 0));
    }

    @Override // app.database.DatabaseDAO
    public final Object getMusicById(int i, VideoCountCallback videoCountCallback) {
        MusicIdTransaction musicIdTransaction = new MusicIdTransaction(this, i);
        return m0.p_2.a(this.database, musicIdTransaction, videoCountCallback);
    }

    @Override // app.database.DatabaseDAO
    public final Object getMusicByIdAsync(int i, VideoPlaylistRefreshJob videoPlaylistRefreshJob) {
        MusicIdFunction musicIdFunction = new MusicIdFunction(this, i);
        return m0.p_2.a(this.database, musicIdFunction, videoPlaylistRefreshJob);
    }

    @Override // app.database.DatabaseDAO
    public final Object getMusicForService(int i, VideoPlaybackCoroutine videoPlaybackCoroutine) {
        MediaIdStatementCallable mediaIdStatementCallable = new MediaIdStatementCallable(this, i, 1);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, mediaIdStatementCallable, videoPlaybackCoroutine);
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getMusicQueueFlow() {
        // All rows of playlists_video, in no set order.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM playlists_video");
        return this.database.e.a(new String[]{"playlists_video"}, new MusicQueryCallable(this, acquire, 2));
    }

    @Override // app.database.DatabaseDAO
    public final Object getPlayingMusic(PlayingMusicContinuation playingMusicContinuation) {
        PlayingMusicCallable playingMusicCallable = new PlayingMusicCallable(this);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, playingMusicCallable, playingMusicContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object getPlayingVideo(PlayingVideoContinuation playingVideoContinuation) {
        PlayingVideoCallable playingVideoCallable = new PlayingVideoCallable(this);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, playingVideoCallable, playingVideoContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object getPlayingVideos(AddVideoQueueContinuation addVideoQueueContinuation) {
        PlayingVideosCallable playingVideosCallable = new PlayingVideosCallable(this);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, playingVideosCallable, addVideoQueueContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object getPlaylistMusicById(int i, i8.h_2 continuation) {
        MusicIdStatementCallable musicIdStatementCallable = new MusicIdStatementCallable(this, i);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, musicIdStatementCallable, continuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object getPlaylistMusicIds(int i, MusicContinuation musicContinuation) {
        // Returns only the musicId column for playlist i.
        m0.r_2 acquire = m0.r_2.e(1, "SELECT musicId FROM playlists_items_music where playlistId=?");
        acquire.k(1, i);
        return com.zipoapps.premiumhelper.util.O_2.w(this.database, new CancellationSignal(), new MediaMusicCallable(this, acquire, 2), musicContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getPlaylistsFlow() {
        // Queued musics in positionInQueue order, lowest first.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM musics WHERE isInQueue=1 ORDER BY positionInQueue ASC");
        return this.database.e.a(new String[]{"musics"}, new MusicLoader(this, acquire, 1));
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getRecentMusicFlow() {
        // All rows of playlists_music, in no set order.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM playlists_music");
        return this.database.e.a(new String[]{"playlists_music"}, new MediaQueryCallable2(this, acquire, 2));
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getRecentVideosFlow() {
        // GROUP BY folderPath gives one row per folder. The other columns come from an arbitrary
        // row of that folder, since SQLite allows bare columns without an aggregate.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM musics GROUP BY folderPath");
        return this.database.e.a(new String[]{"musics"}, new MediaMusicCallable(this, acquire, 1));
    }

    @Override // app.database.DatabaseDAO
    public final Object getVideoById(int i, RefreshPlaylistCoroutine refreshPlaylistCoroutine) {
        VideoIdFunction videoIdFunction = new VideoIdFunction(this, i);
        return m0.p_2.a(this.database, videoIdFunction, refreshPlaylistCoroutine);
    }

    @Override // app.database.DatabaseDAO
    public final int getVideoCount() {
        int count = 0;
        m0.r_2 acquire = m0.r_2.e(0, "SELECT COUNT(*) FROM videos WHERE isNew=1");
        this.database.b();
        Cursor query = o0.b_2.b(this.database, acquire, false);
        try {
            // COUNT(*) always yields one row, so the 0 fallback is reached only if moveToFirst()
            // fails.
            return query.moveToFirst() ? query.getInt(0) : count;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object getVideoCountWithCallback(int i, CountCallbackHolder countCallbackHolder, CountContinuation countContinuation) {
        VideoCountFunction videoCountFunction = new VideoCountFunction(this, i, countCallbackHolder);
        return m0.p_2.a(this.database, videoCountFunction, countContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object getMusicCountWithCallback(int i, MusicCountCallbackHolder musicCountCallbackHolder, CountContinuation countContinuation) {
        MusicCountFunction musicCountFunction = new MusicCountFunction(this, i, musicCountCallbackHolder);
        return m0.p_2.a(this.database, musicCountFunction, countContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getVideoFlowByPath(String str) {
        // str is used as a LIKE pattern in both places, with no wildcards added, so callers supply
        // any % they need. Without one, a row matches only when name or folderName equals str,
        // ignoring ASCII case.
        m0.r_2 acquire = m0.r_2.e(2, "SELECT * FROM videos WHERE name LIKE ?  OR folderName LIKE ?");
        if (str == null) {
            acquire.Y(1);
        } else {
            acquire.b(1, str);
        }
        if (str == null) {
            acquire.Y(2);
        } else {
            acquire.b(2, str);
        }
        return this.database.e.a(new String[]{"videos"}, new MusicQueryCallable(this, acquire, 3));
    }

    @Override // app.database.DatabaseDAO
    public final ArrayList getVideoQueue() {
        // Same SQL as getFavouriteVideosFlow, read once. When nothing matches, the result is an
        // empty list, never null.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM musics WHERE isFavourite=1 ORDER BY timesPlayed DESC, dateModified");
        this.database.b();
        Cursor query = o0.b_2.b(this.database, acquire, false);
        try {
            int columnIndexOrThrow = o0.a_2.b(query, "id");
            int columnIndexOrThrow2 = o0.a_2.b(query, "name");
            int columnIndexOrThrow3 = o0.a_2.b(query, "folderPath");
            int columnIndexOrThrow4 = o0.a_2.b(query, "folderName");
            int columnIndexOrThrow5 = o0.a_2.b(query, "path");
            int columnIndexOrThrow6 = o0.a_2.b(query, "size");
            int columnIndexOrThrow7 = o0.a_2.b(query, "duration");
            int columnIndexOrThrow8 = o0.a_2.b(query, "dateAdded");
            int columnIndexOrThrow9 = o0.a_2.b(query, "dateModified");
            int columnIndexOrThrow10 = o0.a_2.b(query, "isInQueue");
            int columnIndexOrThrow11 = o0.a_2.b(query, "isPlaying");
            int columnIndexOrThrow12 = o0.a_2.b(query, "isFavourite");
            int columnIndexOrThrow13 = o0.a_2.b(query, "timesPlayed");
            int columnIndexOrThrow14 = o0.a_2.b(query, "albumArt");
            int columnIndexOrThrow15 = o0.a_2.b(query, "positionInQueue");
            int columnIndexOrThrow16 = o0.a_2.b(query, "isNew");
            // getCount() sizes the list up front, and the loop adds exactly one entry per row.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ModelMusic(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query.getLong(columnIndexOrThrow9)), query.getInt(columnIndexOrThrow10) != 0, query.getInt(columnIndexOrThrow11) != 0, query.getInt(columnIndexOrThrow12) != 0, query.getInt(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object insertMusic(ModelMusic modelMusic, Callback callback, i8.h_2 continuation) {
        MusicInsertFunction musicInsertFunction = new MusicInsertFunction(this, modelMusic, callback);
        return m0.p_2.a(this.database, musicInsertFunction, continuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object insertPlaylistVideoItem(ModelPlaylistVideo modelPlaylistVideo, DeleteVideoPlaylistCoroutine deleteVideoPlaylistCoroutine) {
        MediaMusicCallable mediaMusicCallable = new MediaMusicCallable(this, modelPlaylistVideo, 4);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, mediaMusicCallable, deleteVideoPlaylistCoroutine);
    }

    @Override // app.database.DatabaseDAO
    public final Object insertVideo(ModelVideo modelVideo, Callback callback, i8.c_2 continuation) {
        VideoInsertFunction videoInsertFunction = new VideoInsertFunction(this, modelVideo, callback);
        return m0.p_2.a(this.database, videoInsertFunction, continuation);
    }

    @Override // app.database.DatabaseDAO
    public final void removeMusicByPath(String str) {
        this.database.b();
        // The statement comes from updateVideoPlayingAdapter and goes back to it in the outer
        // finally. That finally runs after the inner one, even when execution throws.
        q0.f_2 acquire = this.updateVideoPlayingAdapter.a();
        acquire.b(1, str);
        try {
            this.database.c();
            try {
                acquire.x();
                this.database.o();
            } finally {
                this.database.j();
            }
        } finally {
            this.updateVideoPlayingAdapter.d(acquire);
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object removeMusicFavourite(int i, IdContinuation idContinuation) {
        MusicRemoveFunction musicRemoveFunction = new MusicRemoveFunction(this, i);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, musicRemoveFunction, idContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final void removeVideoByPath(String str) {
        this.database.b();
        // Taken from clearVideoQueueAdapter and handed back to that same adapter in the outer
        // finally.
        q0.f_2 acquire = this.clearVideoQueueAdapter.a();
        acquire.b(1, str);
        try {
            this.database.c();
            try {
                acquire.x();
                this.database.o();
            } finally {
                this.database.j();
            }
        } finally {
            this.clearVideoQueueAdapter.d(acquire);
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object removeVideoFavourite(int i, IdContinuation idContinuation) {
        VideoRemoveFunction videoRemoveFunction = new VideoRemoveFunction(this, i);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, videoRemoveFunction, idContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object setMusicQueue(AddMusicQueueContinuation addMusicQueueContinuation) {
        MusicFunctionCallable musicFunctionCallable = new MusicFunctionCallable(this);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, musicFunctionCallable, addMusicQueueContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final void updateMusic(ModelMusic modelMusic) {
        this.database.b();
        this.database.c();
        try {
            // Makes the same adapter call as insertMusic(ModelMusic).
            this.musicDeleteByIdAdapter.f(modelMusic);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object updateMusicPlaying(int i, PlayingMusicContinuation playingMusicContinuation) {
        MediaIdStatementCallable mediaIdStatementCallable = new MediaIdStatementCallable(this, i, 0);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, mediaIdStatementCallable, playingMusicContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object updateVideo(ModelVideo modelVideo, Callback callback, i8.h_2 continuation) {
        MediaInsertFunction mediaInsertFunction = new MediaInsertFunction(this, modelVideo, callback);
        return m0.p_2.a(this.database, mediaInsertFunction, continuation);
    }

    @Override // app.database.DatabaseDAO
    public final void addMusicToLibrary(ModelMusic modelMusic) {
        this.database.b();
        this.database.c();
        try {
            this.musicInsertAdapter.g(modelMusic);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final void addVideoToLibrary(ModelVideo modelVideo) {
        this.database.b();
        this.database.c();
        try {
            // Makes the same adapter call as insertVideo(ModelVideo).
            this.videoDeleteAdapter.f(modelVideo);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final void addVideoToQueue(ModelVideo modelVideo) {
        this.database.b();
        this.database.c();
        try {
            this.videoInsertAdapter.g(modelVideo);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object countMusicInPlaylist(int i, GetMusicCountInPlaylistContinuation getMusicCountInPlaylistContinuation) {
        // COUNT(id) counts items of playlist i whose id is not null.
        m0.r_2 acquire = m0.r_2.e(1, "SELECT COUNT(id) FROM playlists_items_music WHERE playlistId=?");
        acquire.k(1, i);
        return com.zipoapps.premiumhelper.util.O_2.w(this.database, new CancellationSignal(), new VideoQueryCallable(this, acquire, 2), getMusicCountInPlaylistContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final int countVideosByPath(String str) {
        m0.r_2 acquire = m0.r_2.e(1, "SELECT COUNT(*) FROM videos WHERE folderPath=? AND isNew=1");
        acquire.b(1, str);
        this.database.b();
        int count = 0;
        Cursor query = o0.b_2.b(this.database, acquire, false);
        try {
            // COUNT(*) always gives one row. Only videos whose folderPath equals str exactly and
            // whose isNew is 1 are counted.
            return query.moveToFirst() ? query.getInt(0) : count;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object countVideosInPlaylist(int i, GetVideoCountInPlaylistContinuation getVideoCountInPlaylistContinuation) {
        // COUNT(id) counts items of playlist i whose id is not null.
        m0.r_2 acquire = m0.r_2.e(1, "SELECT COUNT(id) FROM playlists_items_video WHERE playlistId=?");
        acquire.k(1, i);
        return com.zipoapps.premiumhelper.util.O_2.w(this.database, new CancellationSignal(), new MusicLoader(this, acquire, 3), getVideoCountInPlaylistContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final void deleteMusicById(int i) {
        this.database.b();
        // Taken from clearMusicQueueAdapter and handed back to that same adapter in the outer
        // finally.
        q0.f_2 acquire = this.clearMusicQueueAdapter.a();
        acquire.k(1, i);
        try {
            this.database.c();
            try {
                acquire.x();
                this.database.o();
            } finally {
                this.database.j();
            }
        } finally {
            this.clearMusicQueueAdapter.d(acquire);
        }
    }

    @Override // app.database.DatabaseDAO
    public final void deletePlaylistMusic(ModelPlaylistMusic modelPlaylistMusic) {
        this.database.b();
        this.database.c();
        try {
            this.playlistMusicDeleteAdapter.f(modelPlaylistMusic);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final void deleteVideoById(int i) {
        this.database.b();
        // Taken from deleteVideoItemsByPlaylistAdapter and handed back to that same adapter in the
        // outer finally.
        q0.f_2 acquire = this.deleteVideoItemsByPlaylistAdapter.a();
        acquire.k(1, i);
        try {
            this.database.c();
            try {
                acquire.x();
                this.database.o();
            } finally {
                this.database.j();
            }
        } finally {
            this.deleteVideoItemsByPlaylistAdapter.d(acquire);
        }
    }

    @Override // app.database.DatabaseDAO
    public final ArrayList getAllMusic() {
        // Reads every row of playlists_items_music.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM playlists_items_music");
        this.database.b();
        Cursor query = o0.b_2.b(this.database, acquire, false);
        try {
            int columnIndexOrThrow = o0.a_2.b(query, "id");
            int columnIndexOrThrow2 = o0.a_2.b(query, "musicId");
            int columnIndexOrThrow3 = o0.a_2.b(query, "playlistId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // musicId and playlistId may be NULL in the table and stay null here. Only id is
                // read as a plain int.
                arrayList.add(new ModelPlaylistItemsMusic(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.database.DatabaseDAO
    public final ArrayList getAllPlaylistsMusic() {
        // Reads every row of playlists_items_video.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM playlists_items_video");
        this.database.b();
        Cursor query = o0.b_2.b(this.database, acquire, false);
        try {
            int columnIndexOrThrow = o0.a_2.b(query, "id");
            int columnIndexOrThrow2 = o0.a_2.b(query, "videoId");
            int columnIndexOrThrow3 = o0.a_2.b(query, "playlistId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // videoId and playlistId keep NULL as null.
                arrayList.add(new ModelPlaylistItemsVideo(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // app.database.DatabaseDAO
    public final ArrayList getAllVideosList() {
        // All videos, oldest dateModified first. Returns an empty list when the table is empty.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM videos ORDER BY dateModified");
        this.database.b();
        Cursor query = o0.b_2.b(this.database, acquire, false);
        try {
            int columnIndexOrThrow = o0.a_2.b(query, "id");
            int columnIndexOrThrow2 = o0.a_2.b(query, "name");
            int columnIndexOrThrow3 = o0.a_2.b(query, "folderPath");
            int columnIndexOrThrow4 = o0.a_2.b(query, "folderName");
            int columnIndexOrThrow5 = o0.a_2.b(query, "path");
            int columnIndexOrThrow6 = o0.a_2.b(query, "size");
            int columnIndexOrThrow7 = o0.a_2.b(query, "duration");
            int columnIndexOrThrow8 = o0.a_2.b(query, "dateAdded");
            int columnIndexOrThrow9 = o0.a_2.b(query, "dateModified");
            int columnIndexOrThrow10 = o0.a_2.b(query, "height");
            int columnIndexOrThrow11 = o0.a_2.b(query, "width");
            int columnIndexOrThrow12 = o0.a_2.b(query, "isInQueue");
            int columnIndexOrThrow13 = o0.a_2.b(query, "positionInQueue");
            int columnIndexOrThrow14 = o0.a_2.b(query, "isPlaying");
            int columnIndexOrThrow15 = o0.a_2.b(query, "isNew");
            int columnIndexOrThrow16 = o0.a_2.b(query, "isFavourite");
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

    @Override // app.database.DatabaseDAO
    public final ArrayList getMusicQueue() {
        // Favourite videos, newest dateModified first.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM videos WHERE isFavourite=1 ORDER BY dateModified DESC");
        this.database.b();
        Cursor query = o0.b_2.b(this.database, acquire, false);
        try {
            int columnIndexOrThrow = o0.a_2.b(query, "id");
            int columnIndexOrThrow2 = o0.a_2.b(query, "name");
            int columnIndexOrThrow3 = o0.a_2.b(query, "folderPath");
            int columnIndexOrThrow4 = o0.a_2.b(query, "folderName");
            int columnIndexOrThrow5 = o0.a_2.b(query, "path");
            int columnIndexOrThrow6 = o0.a_2.b(query, "size");
            int columnIndexOrThrow7 = o0.a_2.b(query, "duration");
            int columnIndexOrThrow8 = o0.a_2.b(query, "dateAdded");
            int columnIndexOrThrow9 = o0.a_2.b(query, "dateModified");
            int columnIndexOrThrow10 = o0.a_2.b(query, "height");
            int columnIndexOrThrow11 = o0.a_2.b(query, "width");
            int columnIndexOrThrow12 = o0.a_2.b(query, "isInQueue");
            int columnIndexOrThrow13 = o0.a_2.b(query, "positionInQueue");
            int columnIndexOrThrow14 = o0.a_2.b(query, "isPlaying");
            int columnIndexOrThrow15 = o0.a_2.b(query, "isNew");
            int columnIndexOrThrow16 = o0.a_2.b(query, "isFavourite");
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

    @Override // app.database.DatabaseDAO
    public final ArrayList getPlayingMusicList() {
        // One video per folderPath. The non-grouped columns come from an arbitrary row in each
        // folder.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM videos GROUP BY folderPath");
        this.database.b();
        Cursor query = o0.b_2.b(this.database, acquire, false);
        try {
            int columnIndexOrThrow = o0.a_2.b(query, "id");
            int columnIndexOrThrow2 = o0.a_2.b(query, "name");
            int columnIndexOrThrow3 = o0.a_2.b(query, "folderPath");
            int columnIndexOrThrow4 = o0.a_2.b(query, "folderName");
            int columnIndexOrThrow5 = o0.a_2.b(query, "path");
            int columnIndexOrThrow6 = o0.a_2.b(query, "size");
            int columnIndexOrThrow7 = o0.a_2.b(query, "duration");
            int columnIndexOrThrow8 = o0.a_2.b(query, "dateAdded");
            int columnIndexOrThrow9 = o0.a_2.b(query, "dateModified");
            int columnIndexOrThrow10 = o0.a_2.b(query, "height");
            int columnIndexOrThrow11 = o0.a_2.b(query, "width");
            int columnIndexOrThrow12 = o0.a_2.b(query, "isInQueue");
            int columnIndexOrThrow13 = o0.a_2.b(query, "positionInQueue");
            int columnIndexOrThrow14 = o0.a_2.b(query, "isPlaying");
            int columnIndexOrThrow15 = o0.a_2.b(query, "isNew");
            int columnIndexOrThrow16 = o0.a_2.b(query, "isFavourite");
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

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getMusicFlowByName(String str) {
        // Matches folderPath exactly, with oldest dateModified first.
        m0.r_2 acquire = m0.r_2.e(1, "SELECT * FROM musics WHERE folderPath=? ORDER BY dateModified");
        if (str == null) {
            acquire.Y(1);
        } else {
            acquire.b(1, str);
        }
        return this.database.e.a(new String[]{"musics"}, new MediaLoader(this, acquire, 1));
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getMusicFlowByPath(String str) {
        // Both placeholders take the same str as a LIKE pattern, with no % added here.
        m0.r_2 acquire = m0.r_2.e(2, "SELECT * FROM musics WHERE name LIKE ? OR folderName LIKE ?");
        if (str == null) {
            acquire.Y(1);
        } else {
            acquire.b(1, str);
        }
        if (str == null) {
            acquire.Y(2);
        } else {
            acquire.b(2, str);
        }
        return this.database.e.a(new String[]{"musics"}, new MediaQueryCallable2(this, acquire, 3));
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getPlayingMusicFlow() {
        // All musics, oldest dateModified first.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM musics ORDER BY dateModified");
        return this.database.e.a(new String[]{"musics"}, new MediaLoader(this, acquire, 0));
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getPlaylistItemsMusicFlow() {
        // Queued videos in positionInQueue order, lowest first.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM videos WHERE isInQueue=1 ORDER BY positionInQueue ASC");
        return this.database.e.a(new String[]{"videos"}, new VideoQueryCallable(this, acquire, 1));
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getPlaylistVideosFlow() {
        // All musics, newest dateModified first.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM musics ORDER BY dateModified DESC");
        return this.database.e.a(new String[]{"musics"}, new VideoQueryCallable(this, acquire, 0));
    }

    @Override // app.database.DatabaseDAO
    public final m0.t_2 getVideoQueueFlow() {
        // Emits at most one music that is both playing and queued.
        m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM musics WHERE isPlaying=1 AND isInQueue=1 LIMIT 1");
        return this.database.e.a(new String[]{"musics"}, new MusicQueryCallable(this, acquire, 1));
    }

    @Override // app.database.DatabaseDAO
    public final Object getVideosInPlaylist(int i, VideoContinuation videoContinuation) {
        // Returns only the videoId column for playlist i.
        m0.r_2 acquire = m0.r_2.e(1, "SELECT videoId FROM playlists_items_video where playlistId=?");
        acquire.k(1, i);
        return com.zipoapps.premiumhelper.util.O_2.w(this.database, new CancellationSignal(), new QueryCallable(this, acquire, 1), videoContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final void getVideosByFolder(String str, FolderRefreshObserver folderRefreshObserver) {
        // Each branch hands exactly one flow to folderRefreshObserver before the call that follows
        // them.
        this.database.c();
        try {
            // The "recently_added" key lists new videos instead of one folder
            if (str != null && B9.p_2.Z(str, "recently_added", true)) {
                m0.r_2 acquire = m0.r_2.e(0, "SELECT * FROM videos WHERE isNew=1 ORDER BY dateModified desc");
                folderRefreshObserver.invoke(this.database.e.a(new String[]{"videos"}, new MediaMusicCallable(this, acquire, 0)));
            } else {
                // A null key skips the check above and lands here, so the folder query runs for it
                // as well. This list is oldest dateModified first, unlike the newest-first list
                // above.
                m0.r_2 acquire = m0.r_2.e(1, "SELECT * FROM videos WHERE folderPath=? ORDER BY dateModified");
                if (str == null) {
                    acquire.Y(1);
                } else {
                    acquire.b(1, str);
                }
                folderRefreshObserver.invoke(this.database.e.a(new String[]{"videos"}, new QueryCallable(this, acquire, 0)));
            }
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final void insertMusic(ModelMusic modelMusic) {
        this.database.b();
        this.database.c();
        try {
            // Makes the same adapter call as updateMusic(ModelMusic).
            this.musicDeleteByIdAdapter.f(modelMusic);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object insertMusicList(ArrayList arrayList, MusicRemovalCoroutine musicRemovalCoroutine) {
        MusicListFunction musicListFunction = new MusicListFunction(this, arrayList);
        return m0.p_2.a(this.database, musicListFunction, musicRemovalCoroutine);
    }

    @Override // app.database.DatabaseDAO
    public final void insertPlaylistItemMusic(ModelPlaylistItemsMusic modelPlaylistItemsMusic) {
        this.database.b();
        this.database.c();
        try {
            this.playlistMusicInsertAdapter.g(modelPlaylistItemsMusic);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final void insertPlaylistItemVideo(ModelPlaylistItemsVideo modelPlaylistItemsVideo) {
        this.database.b();
        this.database.c();
        try {
            this.playlistItemVideoInsertAdapter.g(modelPlaylistItemsVideo);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final void insertPlaylistMusic(ModelPlaylistMusic modelPlaylistMusic) {
        this.database.b();
        this.database.c();
        try {
            this.playlistItemMusicInsertAdapter.g(modelPlaylistMusic);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final void insertVideo(ModelVideo modelVideo) {
        this.database.b();
        this.database.c();
        try {
            this.videoDeleteAdapter.f(modelVideo);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    /**
     * The two ints are bound in the order received, i first and i2 second.
     */
    @Override // app.database.DatabaseDAO
    public final void moveMusicInPlaylist(int i, int i2) {
        this.database.b();
        q0.f_2 acquire = this.setVideoQueueAdapter.a();
        acquire.k(1, i);
        acquire.k(2, i2);
        try {
            this.database.c();
            try {
                acquire.x();
                this.database.o();
            } finally {
                this.database.j();
            }
        } finally {
            this.setVideoQueueAdapter.d(acquire);
        }
    }

    /**
     * The two ints are bound in the order received, i first and i2 second.
     */
    @Override // app.database.DatabaseDAO
    public final void moveVideoInPlaylist(int i, int i2) {
        this.database.b();
        q0.f_2 acquire = this.setVideoFavouriteAdapter.a();
        acquire.k(1, i);
        acquire.k(2, i2);
        try {
            this.database.c();
            try {
                acquire.x();
                this.database.o();
            } finally {
                this.database.j();
            }
        } finally {
            this.setVideoFavouriteAdapter.d(acquire);
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object setMusicFavourite(ModelMusic modelMusic, i8.c_2 continuation) {
        MediaInsertFunction mediaInsertFunction = new MediaInsertFunction(this, modelMusic);
        return m0.p_2.a(this.database, mediaInsertFunction, continuation);
    }

    /**
     * Calls setVideoPlaylistPosition once per music, with its id and i. The holder's val$a then
     * goes to either the success or the failure result.
     */
    @Override // app.database.DatabaseDAO
    public final void setMusicPositions(int i, ArrayList arrayList, RemoveCallbackHolder removeCallbackHolder) {
        this.database.c();
        try {
            // A failure is reported through the callback instead of rolling back
            try {
                // An empty list skips the loop and still reports success. A null element throws on
                // getId(), and the catch below turns that into the failure result.
                for (ModelMusic modelMusic : (ArrayList<ModelMusic>) arrayList) {
                    // Arguments go in as (item id, i), the order setVideoPlaylistPosition expects.
                    setVideoPlaylistPosition(modelMusic.getId(), i);
                }
                K9.c_2 dispatcher = D9.T_2.a;
                D9.H_2.e(D9.E_2.a(I9.q_2.a), null, new PlaylistRemoveSucceeded(removeCallbackHolder.val$a, null), 3);
            } catch (Throwable th) {
                K9.c_2 dispatcher = D9.T_2.a;
                D9.H_2.e(D9.E_2.a(I9.q_2.a), null, new PlaylistRemoveFailed(removeCallbackHolder.val$a, null), 3);
            }
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    /**
     * Used by setVideoPositions. The first int is the item id and the second is the value shared
     * by the whole batch. Swapping them swaps the two positions they are bound to.
     */
    public final void setMusicQueuePosition(int i, int i2) {
        this.database.b();
        q0.f_2 acquire = this.updateVideoPlaylistAdapter.a();
        acquire.k(1, i);
        acquire.k(2, i2);
        try {
            this.database.c();
            try {
                acquire.x();
                this.database.o();
            } finally {
                this.database.j();
            }
        } finally {
            this.updateVideoPlaylistAdapter.d(acquire);
        }
    }

    /**
     * Adds one music item per element to playlist i and reports the outcome through
     * addCallbackHolder.val$a.
     */
    @Override // app.database.DatabaseDAO
    public final void setMusicQueueOrder(int i, ArrayList arrayList, AddCallbackHolder addCallbackHolder) {
        this.database.c();
        try {
            try {
                // An empty list reports success. A null element throws on getId() and is reported
                // as a failure, never thrown.
                for (ModelMusic modelMusic : (ArrayList<ModelMusic>) arrayList) {
                    // Every element yields a new item with id 0 and playlist id i. A music listed
                    // twice is passed here twice.
                    insertPlaylistItemMusic(new ModelPlaylistItemsMusic(0, modelMusic.getId(), i));
                }
                K9.c_2 dispatcher = D9.T_2.a;
                D9.H_2.e(D9.E_2.a(I9.q_2.a), null, new PlaylistAddSucceeded(addCallbackHolder.val$a, null), 3);
            } catch (Throwable th) {
                K9.c_2 dispatcher = D9.T_2.a;
                D9.H_2.e(D9.E_2.a(I9.q_2.a), null, new PlaylistAddFailed(addCallbackHolder.val$a, null), 3);
            }
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    /**
     * Used by setMusicPositions, with the item id first and the batch's shared int second. Keep
     * that argument order.
     */
    public final void setVideoPlaylistPosition(int i, int i2) {
        this.database.b();
        q0.f_2 acquire = this.setVideoPlayingAdapter.a();
        acquire.k(1, i);
        acquire.k(2, i2);
        try {
            this.database.c();
            try {
                acquire.x();
                this.database.o();
            } finally {
                this.database.j();
            }
        } finally {
            this.setVideoPlayingAdapter.d(acquire);
        }
    }

    /**
     * Calls setMusicQueuePosition once per video, with its id and i, and reports through
     * deleteVideoAction.val$a.
     */
    @Override // app.database.DatabaseDAO
    public final void setVideoPositions(int i, ArrayList arrayList, DeleteVideoAction deleteVideoAction) {
        this.database.c();
        try {
            try {
                // An empty list reports success. A null element fails on getId() and takes the
                // catch path.
                for (ModelVideo modelVideo : (ArrayList<ModelVideo>) arrayList) {
                    setMusicQueuePosition(modelVideo.getId(), i);
                }
                K9.c_2 dispatcher = D9.T_2.a;
                D9.H_2.e(D9.E_2.a(I9.q_2.a), null, new PlaylistBatchSucceededToast(deleteVideoAction.val$a, null), 3);
            } catch (Throwable th) {
                K9.c_2 dispatcher = D9.T_2.a;
                D9.H_2.e(D9.E_2.a(I9.q_2.a), null, new PlaylistBatchFailedToast(deleteVideoAction.val$a, null), 3);
            }
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    /**
     * Adds one video item per element to playlist i and reports through addPlaylistCallback.val$a.
     */
    @Override // app.database.DatabaseDAO
    public final void setPlaylistVideos(int i, ArrayList arrayList, AddPlaylistCallback addPlaylistCallback) {
        this.database.c();
        try {
            try {
                // An empty list reports success. A null element ends in the failure toast, not an
                // exception.
                for (ModelVideo modelVideo : (ArrayList<ModelVideo>) arrayList) {
                    // Each element yields a new item with id 0 and playlist id i, one per
                    // occurrence in the list.
                    insertPlaylistItemVideo(new ModelPlaylistItemsVideo(0, modelVideo.getId(), i));
                }
                K9.c_2 dispatcher = D9.T_2.a;
                D9.H_2.e(D9.E_2.a(I9.q_2.a), null, new PlaylistAddSucceededToast(addPlaylistCallback.val$a, null), 3);
            } catch (Throwable th) {
                K9.c_2 dispatcher = D9.T_2.a;
                D9.H_2.e(D9.E_2.a(I9.q_2.a), null, new PlaylistAddFailedToast(addPlaylistCallback.val$a, null), 3);
            }
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object toPlaylistMusics(List list, MusicContinuation musicContinuation) {
        StringBuilder start = QueryBuilder.start("SELECT * from musics WHERE id IN (");
        int size = list.size();
        C6.m_2.f(start, size);
        // The statement is sized to list.size() arguments, and the loop below fills positions 1
        // through size in list order, so the list must not change between these steps. For [4,
        // null, 9] the size is 3: 4 goes to position 1, null to 2 and 9 to 3.
        m0.r_2 acquire = m0.r_2.e(size, start.append(")").toString());
        int i = 1;
        for (Integer num : (List<Integer>) list) {
            // The null check comes before unboxing, because intValue() on a null element would
            // throw a NullPointerException.
            if (num == null) {
                acquire.Y(i);
            } else {
                acquire.k(i, num.intValue());
            }
            i++;
        }
        return com.zipoapps.premiumhelper.util.O_2.w(this.database, new CancellationSignal(), new MusicLoader(this, acquire, 2), musicContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object toPlaylistVideos(List list, VideoContinuation videoContinuation) {
        StringBuilder start = QueryBuilder.start("SELECT * from videos WHERE id IN (");
        int size = list.size();
        C6.m_2.f(start, size);
        // Built the same way as in toPlaylistMusics. For [7, 2] the size is 2, with 7 at position
        // 1 and 2 at position 2.
        m0.r_2 acquire = m0.r_2.e(size, start.append(")").toString());
        int i = 1;
        for (Integer num : (List<Integer>) list) {
            // A null id takes this branch so it is never unboxed.
            if (num == null) {
                acquire.Y(i);
            } else {
                acquire.k(i, num.intValue());
            }
            i++;
        }
        return com.zipoapps.premiumhelper.util.O_2.w(this.database, new CancellationSignal(), new MediaLoader(this, acquire, 2), videoContinuation);
    }

    @Override // app.database.DatabaseDAO
    public final Object updateMusicQueue(int i, i8.h_2 continuation) {
        MusicQueueCallable musicQueueCallable = new MusicQueueCallable(this, i);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, musicQueueCallable, continuation);
    }

    @Override // app.database.DatabaseDAO
    public final void updatePlaylistVideo(ModelPlaylistVideo modelPlaylistVideo) {
        this.database.b();
        this.database.c();
        try {
            this.playlistVideoInsertAdapter.g(modelPlaylistVideo);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override // app.database.DatabaseDAO
    public final Object updateVideoPositions(ArrayList arrayList, NowPlayingDbCoroutine nowPlayingDbCoroutine) {
        VideoListFunction videoListFunction = new VideoListFunction(this, arrayList);
        return m0.p_2.a(this.database, videoListFunction, nowPlayingDbCoroutine);
    }

    @Override // app.database.DatabaseDAO
    public final Object updateVideoPlaying(int i, PlayingVideoContinuation playingVideoContinuation) {
        VideoPlayingCallable videoPlayingCallable = new VideoPlayingCallable(this, i);
        return com.zipoapps.premiumhelper.util.O_2.x(this.database, videoPlayingCallable, playingVideoContinuation);
    }
}
