/*
 * Turns a ModelMusic into the sixteen parameters of an insert into the musics table, for Room's
 * insertion adapter. createQuery supplies the SQL text for the compiled statement, and bind fills
 * its placeholders for each entity in the order of the column list. Null fields become SQL NULL
 * and booleans become 1 or 0.
 */
package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MusicInsertAdapter extends EntityInsertionAdapter {
    // Selects which entity and query this adapter handles
    public final int variant;

    public MusicInsertAdapter(RoomDatabase roomDb, int variant) {
        super(roomDb);
        this.variant = variant;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Variant 0 expects a ModelMusic, other variants are WorkManager's and are not bound here. A
        // mismatched object throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                // The placeholder numbers below follow the column list in createQuery: id is 1,
                // name is 2, and so on up to isNew at 16. Reordering one side without the other
                // puts values into the wrong columns.
                ModelMusic modelMusic = (ModelMusic) obj;
                // In the query, nullif turns an id of 0 into NULL, so a new music with id 0 takes
                // its id from the table instead of storing 0.
                statement.bindLong(1, modelMusic.getId());
                // Each text field is checked for null first; a null name binds NULL at index 2
                // rather than being passed to bindString.
                if (modelMusic.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, modelMusic.getName());
                }
                if (modelMusic.getFolderPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, modelMusic.getFolderPath());
                }
                if (modelMusic.getFolderName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, modelMusic.getFolderName());
                }
                if (modelMusic.getPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, modelMusic.getPath());
                }
                // Size, duration and both dates are reference values that may be null. A null one
                // becomes bindNull, so it is never unboxed into bindLong, which would throw
                // NullPointerException.
                if (modelMusic.getSize() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, modelMusic.getSize());
                }
                if (modelMusic.getDuration() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, modelMusic.getDuration());
                }
                if (modelMusic.getDateAdded() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, modelMusic.getDateAdded());
                }
                if (modelMusic.getDateModified() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, modelMusic.getDateModified());
                }
                // Booleans are stored as integers. A music in the queue binds 1 at index 10;
                // otherwise it binds 0.
                statement.bindLong(10, modelMusic.isInQueue() ? 1 : 0);
                statement.bindLong(11, modelMusic.isPlaying() ? 1 : 0);
                statement.bindLong(12, modelMusic.isFavourite() ? 1 : 0);
                statement.bindLong(13, modelMusic.getTimesPlayed());
                if (modelMusic.getAlbumArt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, modelMusic.getAlbumArt());
                }
                statement.bindLong(15, modelMusic.getPositionInQueue());
                statement.bindLong(16, modelMusic.isNew() ? 1 : 0);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Every variant gets the same musics insert, since the switch has only a default branch.
        switch (this.variant) {
            default:
                // OR ABORT makes a constraint conflict, such as a duplicate id, fail this
                // statement with an exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `musics` (`id`,`name`,`folderPath`,`folderName`,`path`,`size`,`duration`,`dateAdded`,`dateModified`,`isInQueue`,`isPlaying`,`isFavourite`,`timesPlayed`,`albumArt`,`positionInQueue`,`isNew`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
