/*
 * Runs one prepared Room query and reads its cursor, returning music rows or a single integer. The
 * type value fixed at construction chooses the branch. Types 0, 1 and 2 map every row to
 * ModelMusic and return a list, while any other type returns the first column of the first row as
 * an Integer. The query is shared between call() and finalize(): types 2 and the default release
 * it as call() finishes, and types 0 and 1 hold it until finalize() releases it.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MusicLoader implements Callable {
    // Selects which query this callable runs and how its result is read.
    public final int type;
    /**
     * Its database field is the RoomDatabase passed to DBUtil.query in every branch.
     */
    public final MediaDaoImpl database;
    /**
     * Holds the prepared statement with its bound arguments. Types 0 and 1 can run it on repeated
     * calls. Types 2 and the default release it after the first call, so they must be called only
     * once.
     */
    public final RoomSQLiteQuery query;

    /**
     * No validation is done here. Any type other than 0, 1 or 2 selects the scalar branch in
     * call() and the superclass path in finalize().
     */
    public MusicLoader(MediaDaoImpl database, RoomSQLiteQuery query, int type) {
        this.type = type;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery roomSqliteQuery = this.query;
        switch (this.type) {
            case 0: {
                // With false, DBUtil reads the result directly instead of first copying the
                // cursor.
                Cursor cursor = DBUtil.query(this.database.database, roomSqliteQuery, false);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so
                    // the query must return all sixteen music columns that ModelMusic needs.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int isInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                    int isPlayingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                    int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    int timesPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timesPlayed");
                    int albumArtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumArt");
                    int positionInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                    // The capacity equals the row count, so five rows allocate room for 5, and an
                    // empty result returns an empty list rather than null.
                    int count = cursor.getCount();
                    ArrayList musicList = new ArrayList(count);
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        // Long columns are boxed only when not NULL, so a missing size or duration
                        // reaches the model as null instead of 0.
                        Long size = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Long dateAdded = cursor.isNull(dateAddedIndex) ? null : Long.valueOf(cursor.getLong(dateAddedIndex));
                        // From dateModified onward the values are read inline, in ModelMusic's
                        // parameter order. Any flag column holding a nonzero integer becomes true,
                        // and 0 becomes false.
                        musicList.add(new ModelMusic(id, name, folderPath, folderName, path, size, duration, dateAdded, cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex)), cursor.getInt(isInQueueIndex) != 0, cursor.getInt(isPlayingIndex) != 0, cursor.getInt(isFavouriteIndex) != 0, cursor.getInt(timesPlayedIndex), cursor.isNull(albumArtIndex) ? null : cursor.getString(albumArtIndex), cursor.getInt(positionInQueueIndex), cursor.getInt(isNewIndex) != 0));
                    }
                    return musicList;
                } finally {
                    // Only the cursor is closed. The query is kept for further calls and released
                    // by finalize.
                    cursor.close();
                }
            }
            // Uses the same sixteen columns and mapping as type 0. The two differ only in the
            // query the caller passes in, and both defer releasing it to finalize.
            case 1: {
                Cursor cursor = DBUtil.query(this.database.database, roomSqliteQuery, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int isInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                    int isPlayingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                    int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    int timesPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timesPlayed");
                    int albumArtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumArt");
                    int positionInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                    int count = cursor.getCount();
                    ArrayList musicList = new ArrayList(count);
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        Long size = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Long dateAdded = cursor.isNull(dateAddedIndex) ? null : Long.valueOf(cursor.getLong(dateAddedIndex));
                        musicList.add(new ModelMusic(id, name, folderPath, folderName, path, size, duration, dateAdded, cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex)), cursor.getInt(isInQueueIndex) != 0, cursor.getInt(isPlayingIndex) != 0, cursor.getInt(isFavouriteIndex) != 0, cursor.getInt(timesPlayedIndex), cursor.isNull(albumArtIndex) ? null : cursor.getString(albumArtIndex), cursor.getInt(positionInQueueIndex), cursor.getInt(isNewIndex) != 0));
                    }
                    return musicList;
                } finally {
                    // Like type 0, this leaves the query held so that call() can be repeated.
                    cursor.close();
                }
            }
            // Builds the same ModelMusic list as types 0 and 1 but releases the query in its
            // finally block, so this loader is single-use.
            case 2: {
                Cursor cursor = DBUtil.query(this.database.database, roomSqliteQuery, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int isInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                    int isPlayingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                    int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    int timesPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timesPlayed");
                    int albumArtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumArt");
                    int positionInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                    int count = cursor.getCount();
                    ArrayList musicList = new ArrayList(count);
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                        // From folderName onward every field is read inline, in ModelMusic's
                        // parameter order. The NULL checks and integer-to-boolean conversions are
                        // the same as in the branches above.
                        musicList.add(new ModelMusic(id, name, folderPath, cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex)), cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex)), cursor.isNull(dateAddedIndex) ? null : Long.valueOf(cursor.getLong(dateAddedIndex)), cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex)), cursor.getInt(isInQueueIndex) != 0, cursor.getInt(isPlayingIndex) != 0, cursor.getInt(isFavouriteIndex) != 0, cursor.getInt(timesPlayedIndex), cursor.isNull(albumArtIndex) ? null : cursor.getString(albumArtIndex), cursor.getInt(positionInQueueIndex), cursor.getInt(isNewIndex) != 0));
                    }
                    return musicList;
                } finally {
                    cursor.close();
                    // The cursor is closed before its query is released. After this point, a
                    // second call() would use a released query.
                    roomSqliteQuery.release();
                }
            }
            // Handles any type other than 0 to 2 by reading a single value from column 0 rather
            // than by column name. For this branch, the column's name does not matter.
            default: {
                Cursor cursor = DBUtil.query(this.database.database, roomSqliteQuery, false);
                try {
                    // value starts as null and stays null unless the first row exists and holds a
                    // non-NULL value.
                    Integer value = null;
                    if (cursor.moveToFirst()) {
                        // If the first row holds 5, the result is Integer 5. If there are no rows,
                        // or that column is NULL, the result is null. Any further rows or columns
                        // are ignored.
                        if (!cursor.isNull(0)) {
                            value = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return value;
                } finally {
                    cursor.close();
                    // Released after the cursor closes on every path, including the null result.
                    roomSqliteQuery.release();
                }
            }
        }
    }

    // Queries of types 0 and 1 are released here instead of after each call.
    @Override
    public void finalize() throws Throwable {
        // Types 0 and 1 release their long-held query here and skip super.finalize. The other
        // types released their query inside call(), so they only delegate to the superclass.
        switch (this.type) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
