/*
 * Performs the Room work behind several DAO methods on the calling thread, using dao.database.
 * Types 0 and 3 map every result row to a ModelMusic list. Type 1 maps only the first row to a
 * ModelVideo, or returns null. Type 2 maps rows to ModelPlaylistMusic id/name pairs. Any other
 * type updates one ModelMusic through dao.musicUpdateAdapter inside a transaction. Each query
 * branch closes its cursor in finally. finalize releases the query only once this object is
 * unreachable, so the query is still held while call runs.
 */
package app.database;

import android.database.Cursor;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

/**
 * Runs one of several DAO operations, chosen by queryType. For the query cases the
 * argument is the query, which is released in finalize().
 */
public final class MediaQueryCallable2 implements Callable<Object> {
    /**
     * Selects the branch in both call and finalize, so the two switches must agree on which types
     * carry a RoomSQLiteQuery.
     */
    public final int queryType;
    /**
     * Supplies database to every branch and musicUpdateAdapter to the default branch.
     */
    public final MediaDaoImpl dao;
    /**
     * For types 0 to 3 this must be an RoomSQLiteQuery, and for any other type a ModelMusic. A different type
     * fails with ClassCastException at the cast.
     */
    public final Object argument;

    /**
     * The parameter order differs from the field order: argument comes before queryType.
     */
    public MediaQueryCallable2(MediaDaoImpl mediaDaoImpl, Object argument, int queryType) {
        this.queryType = queryType;
        this.dao = mediaDaoImpl;
        this.argument = argument;
    }

    /**
     * For types 0 to 3, release() runs on the RoomSQLiteQuery only when this object is garbage collected, at a
     * time Java does not fix. Other types leave the argument alone and only call super.finalize().
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.queryType) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 3:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                // Only the default branch reaches super.finalize(); types 0 to 3 return right
                // after release().
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        // Each numbered case is a separate block, so the same local names (cursor, idColumn and
        // the rest) can be reused without clashing.
        switch (this.queryType) {
            case 0: {
                RoomSQLiteQuery roomSqliteQuery = (RoomSQLiteQuery) this.argument;
                // The third argument, false, leaves the cursor uncopied. The cursor stays open
                // until the finally block closes it, even when a column lookup below throws.
                Cursor cursor = DBUtil.query(this.dao.database, roomSqliteQuery, false);
                try {
                    // Column indexes are resolved once by name before any row is read.
                    // getColumnIndexOrThrow throws if the query result lacks one of these columns,
                    // so a query that selects fewer columns fails here rather than mid-loop.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int folderPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
                    int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateAddedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                    int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int isInQueueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                    int isPlayingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                    int isFavouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    int timesPlayedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timesPlayed");
                    int albumArtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "albumArt");
                    int positionInQueueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                    int isNewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                    // The list is presized to the row count, so it does not regrow while rows are
                    // added. A query with no rows returns an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        // Nullable columns are checked with isNull first, so a SQL NULL becomes a
                        // Java null instead of an empty string or zero.
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String folderPath = cursor.isNull(folderPathColumn) ? null : cursor.getString(folderPathColumn);
                        String folderName = cursor.isNull(folderNameColumn) ? null : cursor.getString(folderNameColumn);
                        String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        // Long.valueOf boxes the stored number, so a size of 1048576 becomes Long
                        // 1048576, while NULL stays null.
                        Long size = cursor.isNull(sizeColumn) ? null : Long.valueOf(cursor.getLong(sizeColumn));
                        Long duration = cursor.isNull(durationColumn) ? null : Long.valueOf(cursor.getLong(durationColumn));
                        Long dateAdded = cursor.isNull(dateAddedColumn) ? null : Long.valueOf(cursor.getLong(dateAddedColumn));
                        Long dateModified = cursor.isNull(dateModifiedColumn) ? null : Long.valueOf(cursor.getLong(dateModifiedColumn));
                        // Booleans are stored as integers. Any nonzero value reads as true, so 1
                        // and 2 both give true and only 0 gives false.
                        boolean isInQueue = cursor.getInt(isInQueueColumn) != 0;
                        boolean isPlaying = cursor.getInt(isPlayingColumn) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteColumn) != 0;
                        // timesPlayed and positionInQueue are read as plain ints without an isNull
                        // check.
                        int timesPlayed = cursor.getInt(timesPlayedColumn);
                        String albumArt = cursor.isNull(albumArtColumn) ? null : cursor.getString(albumArtColumn);
                        int positionInQueue = cursor.getInt(positionInQueueColumn);
                        boolean isNew = cursor.getInt(isNewColumn) != 0;
                        // ModelMusic takes its arguments by position. Swapping two neighbouring
                        // String or Long values here would still compile but store the wrong
                        // fields.
                        arrayList.add(new ModelMusic(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, isInQueue, isPlaying, isFavourite, timesPlayed, albumArt, positionInQueue, isNew));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor whether the rows map fully or an
                    // exception escapes mid-loop.
                    cursor.close();
                }
            }
            case 1: {
                RoomSQLiteQuery roomSqliteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(this.dao.database, roomSqliteQuery, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int folderPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
                    int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateAddedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                    int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int widthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int isInQueueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                    int positionInQueueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                    int isPlayingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                    int isNewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                    int isFavouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    // Only one ModelVideo is built, whatever the row count.
                    ModelVideo modelVideo;
                    // moveToFirst returns false on an empty result, so the method returns null
                    // rather than throwing.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String folderPath = cursor.isNull(folderPathColumn) ? null : cursor.getString(folderPathColumn);
                        String folderName = cursor.isNull(folderNameColumn) ? null : cursor.getString(folderNameColumn);
                        String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        Long size = cursor.isNull(sizeColumn) ? null : Long.valueOf(cursor.getLong(sizeColumn));
                        Long duration = cursor.isNull(durationColumn) ? null : Long.valueOf(cursor.getLong(durationColumn));
                        Long dateAdded = cursor.isNull(dateAddedColumn) ? null : Long.valueOf(cursor.getLong(dateAddedColumn));
                        Long dateModified = cursor.isNull(dateModifiedColumn) ? null : Long.valueOf(cursor.getLong(dateModifiedColumn));
                        // height and width are read as strings, unlike the numeric size and
                        // duration columns above.
                        String height = cursor.isNull(heightColumn) ? null : cursor.getString(heightColumn);
                        String width = cursor.isNull(widthColumn) ? null : cursor.getString(widthColumn);
                        // The same nonzero-is-true rule as for music applies to all four flags
                        // here.
                        boolean isInQueue = cursor.getInt(isInQueueColumn) != 0;
                        int positionInQueue = cursor.getInt(positionInQueueColumn);
                        boolean isPlaying = cursor.getInt(isPlayingColumn) != 0;
                        boolean isNew = cursor.getInt(isNewColumn) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteColumn) != 0;
                        // ModelVideo puts height and width between dateModified and isInQueue, and
                        // positionInQueue before isPlaying. This order differs from ModelMusic, so
                        // mappings cannot be copied between the two.
                        modelVideo = new ModelVideo(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, height, width, isInQueue, positionInQueue, isPlaying, isNew, isFavourite);
                    } else {
                        modelVideo = null;
                    }
                    return modelVideo;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                RoomSQLiteQuery roomSqliteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(this.dao.database, roomSqliteQuery, false);
                try {
                    // Only id and name are looked up; any further columns in the result are
                    // ignored.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        // Each row becomes a pair whose name may be null. An empty result gives an
                        // empty list.
                        arrayList.add(new ModelPlaylistMusic(id, name));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Uses the same columns and row mapping as case 0. The two differ only in which
            // RoomSQLiteQuery the caller supplies as argument.
            case 3: {
                RoomSQLiteQuery roomSqliteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(this.dao.database, roomSqliteQuery, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int folderPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
                    int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateAddedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                    int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int isInQueueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                    int isPlayingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                    int isFavouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    int timesPlayedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timesPlayed");
                    int albumArtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "albumArt");
                    int positionInQueueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                    int isNewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String folderPath = cursor.isNull(folderPathColumn) ? null : cursor.getString(folderPathColumn);
                        String folderName = cursor.isNull(folderNameColumn) ? null : cursor.getString(folderNameColumn);
                        String path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        Long size = cursor.isNull(sizeColumn) ? null : Long.valueOf(cursor.getLong(sizeColumn));
                        Long duration = cursor.isNull(durationColumn) ? null : Long.valueOf(cursor.getLong(durationColumn));
                        Long dateAdded = cursor.isNull(dateAddedColumn) ? null : Long.valueOf(cursor.getLong(dateAddedColumn));
                        Long dateModified = cursor.isNull(dateModifiedColumn) ? null : Long.valueOf(cursor.getLong(dateModifiedColumn));
                        boolean isInQueue = cursor.getInt(isInQueueColumn) != 0;
                        boolean isPlaying = cursor.getInt(isPlayingColumn) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteColumn) != 0;
                        int timesPlayed = cursor.getInt(timesPlayedColumn);
                        String albumArt = cursor.isNull(albumArtColumn) ? null : cursor.getString(albumArtColumn);
                        int positionInQueue = cursor.getInt(positionInQueueColumn);
                        boolean isNew = cursor.getInt(isNewColumn) != 0;
                        arrayList.add(new ModelMusic(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, isInQueue, isPlaying, isFavourite, timesPlayed, albumArt, positionInQueue, isNew));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Every queryType outside 0 to 3 lands here, negative values included.
                RoomDatabase roomDatabase = this.dao.database;
                // Transaction: begin, mark successful, end
                roomDatabase.beginTransaction();
                try {
                    // If handle throws, setTransactionSuccessful is skipped, so endTransaction
                    // rolls back the update instead of committing it.
                    this.dao.musicUpdateAdapter.handle((ModelMusic) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    // The value from f is not passed on; callers always receive Unit.INSTANCE.
                    return Unit.INSTANCE;
                } finally {
                    // Running in finally ends the transaction on both the success and the
                    // exception path once beginTransaction has returned.
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
