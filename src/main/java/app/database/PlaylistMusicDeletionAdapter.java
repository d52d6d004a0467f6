/*
 * A Room deletion adapter that removes one row from playlists_music, matched by the id of the
 * ModelPlaylistMusic it is given.
 */
package app.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlaylistMusicDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public PlaylistMusicDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `playlists_music` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // SQLite parameters are 1-based, so index 1 fills the only ? in the query. Any other
        // object type throws ClassCastException.
        supportSQLiteStatement.bindLong(1, ((ModelPlaylistMusic) obj).getId());
    }
}
