/*
 * Reads media rows for one of three query shapes, chosen by queryType, and returns them from
 * call(). The shapes are a list of ModelVideo (0), a list of nullable Integers from the first
 * column (1), or the first row as a ModelMusic or null (any other value). Each branch opens a
 * cursor on the DAO's database with the stored statement, maps rows into models, and closes the
 * cursor in finally. Type 0 holds its statement across calls until finalize(), while the other
 * types release it inside call().
 */
package app.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Unlike MultiQueryCallable, this class has no delete branch and the argument is always typed as a
 * statement, so the numbering differs: here 1 is the integer list, and every value other than 0
 * and 1 gives the single ModelMusic.
 */
public final class QueryCallable implements Callable {
    /**
     * Final, so finalize() takes the same branch that call() did when deciding whether the
     * statement is still open.
     */
    public final int queryType;
    public final MediaDaoImpl dao;
    /**
     * Shared by every call() on this object; for any type other than 0, the first call() releases
     * it.
     */
    public final RoomSQLiteQuery statement;

    public QueryCallable(MediaDaoImpl dao, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0: {
                // The statement of this query is kept for re-runs and released in finalize().
                Cursor cursor = DBUtil.query(dao.database, this.statement, false);
                try {
                    // Sixteen names are resolved once before the loop; a missing column throws
                    // IllegalArgumentException before any row is built.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int isInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                    int positionInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                    int isPlayingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                    int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each row becomes one ModelVideo: NULL cells map to null, and integer
                        // flags become booleans where any nonzero value is true, e.g. an isNew of
                        // 1 gives true and 0 gives false.
                        list.add(new ModelVideo(
                                cursor.getInt(idIndex),
                                cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex),
                                cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex),
                                cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex),
                                cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex)),
                                cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex)),
                                cursor.isNull(dateAddedIndex) ? null : Long.valueOf(cursor.getLong(dateAddedIndex)),
                                cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex)),
                                cursor.isNull(heightIndex) ? null : cursor.getString(heightIndex),
                                cursor.isNull(widthIndex) ? null : cursor.getString(widthIndex),
                                cursor.getInt(isInQueueIndex) != 0,
                                cursor.getInt(positionInQueueIndex),
                                cursor.getInt(isPlayingIndex) != 0,
                                cursor.getInt(isNewIndex) != 0,
                                cursor.getInt(isFavouriteIndex) != 0
                        ));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here; the statement outlives this call.
                    cursor.close();
                }
            }
            case 1: {
                Cursor c = DBUtil.query(dao.database, this.statement, false);
                try {
                    ArrayList list = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        // Only column 0 is read; rows holding 3 and NULL give [3, null], and no
                        // rows gives an empty list.
                        list.add(c.isNull(0) ? null : c.getInt(0));
                    }
                    return list;
                } finally {
                    // Both steps sit in finally, cursor first and statement second, so they are
                    // freed even if reading throws.
                    c.close();
                    this.statement.release();
                }
            }
            default: {
                // Reached for every queryType other than 0 and 1, e.g. 2 or -1.
                Cursor c = DBUtil.query(dao.database, this.statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(c, "name");
                    int folderPathIndex = CursorUtil.getColumnIndexOrThrow(c, "folderPath");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(c, "folderName");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(c, "path");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(c, "size");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(c, "duration");
                    int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(c, "dateAdded");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(c, "dateModified");
                    int isInQueueIndex = CursorUtil.getColumnIndexOrThrow(c, "isInQueue");
                    int isPlayingIndex = CursorUtil.getColumnIndexOrThrow(c, "isPlaying");
                    int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(c, "isFavourite");
                    int timesPlayedIndex = CursorUtil.getColumnIndexOrThrow(c, "timesPlayed");
                    int albumArtIndex = CursorUtil.getColumnIndexOrThrow(c, "albumArt");
                    int positionInQueueIndex = CursorUtil.getColumnIndexOrThrow(c, "positionInQueue");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(c, "isNew");
                    ModelMusic modelMusic = null;
                    // moveToFirst returns false on an empty result, which leaves null as the
                    // answer; rows after the first are never read.
                    if (c.moveToFirst()) {
                        modelMusic = new ModelMusic(
                                c.getInt(idIndex),
                                c.isNull(nameIndex) ? null : c.getString(nameIndex),
                                c.isNull(folderPathIndex) ? null : c.getString(folderPathIndex),
                                c.isNull(folderNameIndex) ? null : c.getString(folderNameIndex),
                                c.isNull(pathIndex) ? null : c.getString(pathIndex),
                                c.isNull(sizeIndex) ? null : Long.valueOf(c.getLong(sizeIndex)),
                                c.isNull(durationIndex) ? null : Long.valueOf(c.getLong(durationIndex)),
                                c.isNull(dateAddedIndex) ? null : Long.valueOf(c.getLong(dateAddedIndex)),
                                c.isNull(dateModifiedIndex) ? null : Long.valueOf(c.getLong(dateModifiedIndex)),
                                c.getInt(isInQueueIndex) != 0,
                                c.getInt(isPlayingIndex) != 0,
                                c.getInt(isFavouriteIndex) != 0,
                                c.getInt(timesPlayedIndex),
                                c.isNull(albumArtIndex) ? null : c.getString(albumArtIndex),
                                c.getInt(positionInQueueIndex),
                                c.getInt(isNewIndex) != 0
                        );
                    }
                    return modelMusic;
                } finally {
                    c.close();
                    this.statement.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only type 0 still owns its statement when collected; the other types already released it
        // in call() and go to Object's finalize.
        switch (this.queryType) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
