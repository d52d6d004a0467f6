/*
 * Insertion adapter for two playlist tables, chosen by variant. Variant 0 inserts an item into
 * playlists_items_video, and any other variant inserts a playlist into playlists_music. bind and
 * createQuery switch on the same field, so one instance always pairs a query with its matching
 * binder.
 */
package app.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlaylistVideoInsertAdapter extends EntityInsertionAdapter {
    // Selects which entity and query this adapter handles
    public final int variant;

    public PlaylistVideoInsertAdapter(RoomDatabase roomDb, int variant) {
        super(roomDb);
        this.variant = variant;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Variant 0 expects a ModelPlaylistItemsVideo, variant 1 a ModelPlaylistMusic (WorkManager's
        // variants are not bound here). A mismatched object throws ClassCastException.
        switch (this.variant) {
            case 0:
                // Binds three placeholders, id, videoId and playlistId, in the column order of the
                // variant 0 query.
                ModelPlaylistItemsVideo modelPlaylistItemsVideo = (ModelPlaylistItemsVideo) obj;
                statement.bindLong(1, modelPlaylistItemsVideo.getId());
                // A null videoId or playlistId binds NULL; otherwise the Integer is widened to a
                // long, so playlistId 3 binds 3L at index 3.
                if (modelPlaylistItemsVideo.getVideoId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, modelPlaylistItemsVideo.getVideoId().intValue());
                }
                if (modelPlaylistItemsVideo.getPlaylistId() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindLong(3, modelPlaylistItemsVideo.getPlaylistId().intValue());
                    return;
                }
            case 1:
                // Binds only id and name, matching the two columns of the playlists_music insert.
                // A null name becomes NULL.
                ModelPlaylistMusic modelPlaylistMusic = (ModelPlaylistMusic) obj;
                statement.bindLong(1, modelPlaylistMusic.getId());
                if (modelPlaylistMusic.getName() == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, modelPlaylistMusic.getName());
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // nullif turns an id of 0 into NULL so the table assigns the id. OR ABORT makes a
                // conflicting insert throw.
                return "INSERT OR ABORT INTO `playlists_items_video` (`id`,`videoId`,`playlistId`) VALUES (nullif(?, 0),?,?)";
            default:
                return "INSERT OR ABORT INTO `playlists_music` (`id`,`name`) VALUES (nullif(?, 0),?)";
        }
    }
}
