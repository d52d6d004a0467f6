/*
 * Turns a ModelVideo into the sixteen parameters of an insert into the videos table for Room's
 * insertion adapter. createQuery provides the SQL, and bind fills placeholders 1 to 16 in the same
 * order as its column list. Null fields bind SQL NULL, and booleans bind 1 or 0.
 */
package app.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoInsertAdapter extends EntityInsertionAdapter {
    // Selects which entity and query this adapter handles
    public final int variant;

    public VideoInsertAdapter(RoomDatabase roomDb, int variant) {
        super(roomDb);
        this.variant = variant;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Variant 0 expects a ModelVideo (WorkManager's variants are not bound here). Passing the wrong type
        // throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                ModelVideo modelVideo = (ModelVideo) obj;
                // The indexes follow the column list in createQuery, so adding or moving a column
                // means renumbering here too. The id goes to nullif, so 0 becomes NULL and the
                // table picks the id.
                statement.bindLong(1, modelVideo.getId());
                if (modelVideo.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, modelVideo.getName());
                }
                if (modelVideo.getFolderPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, modelVideo.getFolderPath());
                }
                if (modelVideo.getFolderName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, modelVideo.getFolderName());
                }
                if (modelVideo.getPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, modelVideo.getPath());
                }
                // Size, duration and both dates are nullable references. A null one binds NULL
                // instead of being unboxed for bindLong, which would throw.
                if (modelVideo.getSize() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, modelVideo.getSize());
                }
                if (modelVideo.getDuration() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, modelVideo.getDuration());
                }
                if (modelVideo.getDateAdded() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, modelVideo.getDateAdded());
                }
                if (modelVideo.getDateModified() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, modelVideo.getDateModified());
                }
                // Height and width are bound as text with bindString, unlike the numeric size and
                // duration.
                if (modelVideo.getHeight() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, modelVideo.getHeight());
                }
                if (modelVideo.getWidth() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, modelVideo.getWidth());
                }
                // The order differs from the musics insert: isInQueue is 12, positionInQueue 13,
                // isPlaying 14, isNew 15 and isFavourite 16. A favourite video binds 1 at index
                // 16.
                statement.bindLong(12, modelVideo.isInQueue() ? 1 : 0);
                statement.bindLong(13, modelVideo.getPositionInQueue());
                statement.bindLong(14, modelVideo.isPlaying() ? 1 : 0);
                statement.bindLong(15, modelVideo.isNew() ? 1 : 0);
                statement.bindLong(16, modelVideo.isFavourite() ? 1 : 0);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Only a default branch exists, so every variant returns the videos insert.
        switch (this.variant) {
            default:
                // OR ABORT makes a constraint conflict, such as a duplicate id, end this statement
                // with an exception.
                return "INSERT OR ABORT INTO `videos` (`id`,`name`,`folderPath`,`folderName`,`path`,`size`,`duration`,`dateAdded`,`dateModified`,`height`,`width`,`isInQueue`,`positionInQueue`,`isPlaying`,`isNew`,`isFavourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
