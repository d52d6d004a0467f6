/*
 * A Room deletion adapter that removes one row from musics, matched by the id of the ModelMusic it
 * is given.
 */
package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MusicDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public MusicDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `musics` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // SQLite parameters are 1-based, so index 1 fills the only ? in the query. Any other
        // object type throws ClassCastException.
        supportSQLiteStatement.bindLong(1, ((ModelMusic) obj).getId());
    }
}
