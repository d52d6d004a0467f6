/*
 * Insertion adapter for two playlist tables, chosen by variant. Variant 0 inserts a playlist row
 * into playlists_video, and any other variant inserts into playlists_items_music. createQuery
 * gives the SQL and bind fills its placeholders for each entity, so the variant must select
 * matching branches in both.
 */
package app.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlaylistMusicInsertAdapter extends EntityInsertionAdapter {
    // Selects which entity and query this adapter handles
    public final int variant;

    public PlaylistMusicInsertAdapter(RoomDatabase roomDb, int variant) {
        super(roomDb);
        this.variant = variant;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Variant 0 expects a ModelPlaylistVideo, variant 1 a ModelPlaylistItemsMusic (WorkManager's
        // variants are not bound here). A mismatched object throws ClassCastException.
        switch (this.variant) {
            case 0:
                // Binds two placeholders, id and name, matching the two columns of the
                // playlists_video insert. A null name is stored as NULL.
                ModelPlaylistVideo modelPlaylistVideo = (ModelPlaylistVideo) obj;
                statement.bindLong(1, modelPlaylistVideo.getId());
                if (modelPlaylistVideo.getName() == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, modelPlaylistVideo.getName());
                    return;
                }
            case 1:
                // Binds three placeholders in the order id, musicId, playlistId, matching the
                // default query below.
                ModelPlaylistItemsMusic modelPlaylistItemsMusic = (ModelPlaylistItemsMusic) obj;
                statement.bindLong(1, modelPlaylistItemsMusic.getId());
                // Both foreign ids are boxed Integers. A null one binds NULL; otherwise intValue
                // is widened to a long, so musicId 5 binds 5L at index 2.
                if (modelPlaylistItemsMusic.getMusicId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, modelPlaylistItemsMusic.getMusicId().intValue());
                }
                if (modelPlaylistItemsMusic.getPlaylistId() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindLong(3, modelPlaylistItemsMusic.getPlaylistId().intValue());
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // nullif maps an id of 0 to NULL, so the new row gets its id from the table. OR
                // ABORT turns a constraint conflict into an exception.
                return "INSERT OR ABORT INTO `playlists_video` (`id`,`name`) VALUES (nullif(?, 0),?)";
            default:
                return "INSERT OR ABORT INTO `playlists_items_music` (`id`,`musicId`,`playlistId`) VALUES (nullif(?, 0),?,?)";
        }
    }
}
