/*
 * Runs one prepared Room query on a caller's thread and turns the cursor rows into media model
 * objects. The type value chosen at construction picks the branch. Types 0 and 1 build a list of
 * ModelMusic, type 2 builds a list of ModelVideo, and any other value builds a single ModelVideo
 * from the first row. The query object is shared between call() and finalize(): types 2 and the
 * default release it at the end of call(), while types 0 and 1 keep it until finalize() runs.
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

public final class MediaLoader implements Callable {
    // Selects which query this callable runs and how its result is read.
    public final int type;
    /**
     * Its database field is the RoomDatabase that every branch of call() passes to DBUtil.query.
     */
    public final MediaDaoImpl database;
    /**
     * Holds the prepared statement with its bound arguments. For types 2 and the default it is
     * released when call() finishes, so those loaders must be called only once. Types 0 and 1 keep
     * it open, so they can be called repeatedly.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the values without checking them. Any type other than 0, 1 or 2, such as 3 or -1,
     * falls through to the single-row video branch in call() and to super.finalize() in
     * finalize().
     */
    public MediaLoader(MediaDaoImpl database, RoomSQLiteQuery query, int type) {
        this.type = type;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery roomSqliteQuery = this.query;
        switch (this.type) {
            case 0: {
                // Passing false tells DBUtil not to copy the cursor into memory first, so rows are
                // read directly from the query result.
                Cursor cursor = DBUtil.query(this.database.database, roomSqliteQuery, false);
                try {
                    // Column indexes are looked up once, before the loop, rather than for each
                    // row. getColumnIndexOrThrow throws IllegalArgumentException if the result
                    // lacks a name, so the query must return all sixteen of these columns.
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
                    // The row count sets the list's initial capacity, so a three-row result
                    // allocates room for 3. An empty result still returns an empty list, never
                    // null.
                    int count = cursor.getCount();
                    ArrayList musicList = new ArrayList(count);
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0. The loop ends after the last row.
                    while (cursor.moveToNext()) {
                        // id, timesPlayed and positionInQueue are read with no isNull check,
                        // unlike the text and Long columns below.
                        int id = cursor.getInt(idIndex);
                        // Nullable columns are tested with isNull first, so an SQL NULL becomes a
                        // Java null instead of an empty string or 0.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        Long size = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Long dateAdded = cursor.isNull(dateAddedIndex) ? null : Long.valueOf(cursor.getLong(dateAddedIndex));
                        Long dateModified = cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex));
                        // Flags are stored as integers. Any nonzero value, such as 1 or 2, becomes
                        // true, and only 0 becomes false.
                        boolean isInQueue = cursor.getInt(isInQueueIndex) != 0;
                        boolean isPlaying = cursor.getInt(isPlayingIndex) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                        int timesPlayed = cursor.getInt(timesPlayedIndex);
                        String albumArt = cursor.isNull(albumArtIndex) ? null : cursor.getString(albumArtIndex);
                        int positionInQueue = cursor.getInt(positionInQueueIndex);
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        // The argument order must match ModelMusic's constructor: dates, then the
                        // isInQueue, isPlaying and isFavourite flags, timesPlayed, albumArt,
                        // positionInQueue, and finally isNew.
                        musicList.add(new ModelMusic(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, isInQueue, isPlaying, isFavourite, timesPlayed, albumArt, positionInQueue, isNew));
                    }
                    return musicList;
                } finally {
                    cursor.close();
                }
            }
            // Reads rows exactly as type 0 does, with the same sixteen columns and the same
            // ModelMusic mapping. The two types differ only in the query the caller supplies, and
            // both leave the release to finalize.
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
                    // As with type 0, an empty result yields an empty list whose capacity is 0.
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
                        Long dateModified = cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex));
                        boolean isInQueue = cursor.getInt(isInQueueIndex) != 0;
                        boolean isPlaying = cursor.getInt(isPlayingIndex) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                        int timesPlayed = cursor.getInt(timesPlayedIndex);
                        String albumArt = cursor.isNull(albumArtIndex) ? null : cursor.getString(albumArtIndex);
                        int positionInQueue = cursor.getInt(positionInQueueIndex);
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        musicList.add(new ModelMusic(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, isInQueue, isPlaying, isFavourite, timesPlayed, albumArt, positionInQueue, isNew));
                    }
                    return musicList;
                } finally {
                    // Closes only the cursor, matching type 0, so the query remains usable for
                    // another call.
                    cursor.close();
                }
            }
            // Maps each row to a ModelVideo. It uses the same first nine columns as the music
            // branches plus height and width, and has no timesPlayed or albumArt.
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
                    // height and width are looked up like the others, but below they are read as
                    // text and passed on as String, not as numbers.
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int isInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                    int positionInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                    int isPlayingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                    int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    int count = cursor.getCount();
                    // Sized from the row count like the music lists, so an empty result returns an
                    // empty list.
                    ArrayList videoList = new ArrayList(count);
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        Long size = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Long dateAdded = cursor.isNull(dateAddedIndex) ? null : Long.valueOf(cursor.getLong(dateAddedIndex));
                        Long dateModified = cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex));
                        // A NULL height or width becomes a Java null, while any stored text is
                        // passed through unchanged.
                        String height = cursor.isNull(heightIndex) ? null : cursor.getString(heightIndex);
                        String width = cursor.isNull(widthIndex) ? null : cursor.getString(widthIndex);
                        boolean isInQueue = cursor.getInt(isInQueueIndex) != 0;
                        int positionInQueue = cursor.getInt(positionInQueueIndex);
                        boolean isPlaying = cursor.getInt(isPlayingIndex) != 0;
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                        // ModelVideo takes its arguments in a different order from ModelVideo's
                        // sibling ModelMusic: height, width, isInQueue, positionInQueue,
                        // isPlaying, isNew, then isFavourite. Swapping any of these positions
                        // would silently mix up values.
                        videoList.add(new ModelVideo(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, height, width, isInQueue, positionInQueue, isPlaying, isNew, isFavourite));
                    }
                    return videoList;
                } finally {
                    // The cursor is closed before the query is released, because the cursor was
                    // produced from that query. After release, this loader must not be called
                    // again.
                    cursor.close();
                    roomSqliteQuery.release();
                }
            }
            // Handles every type not listed above. It reads the same video columns but returns
            // only one ModelVideo, or null.
            default: {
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
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int isInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                    int positionInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                    int isPlayingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                    int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    // moveToFirst returns false on an empty result, so control skips to the null
                    // return. If several rows match, only the first is read and the rest are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        Long size = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        Long dateAdded = cursor.isNull(dateAddedIndex) ? null : Long.valueOf(cursor.getLong(dateAddedIndex));
                        Long dateModified = cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex));
                        String height = cursor.isNull(heightIndex) ? null : cursor.getString(heightIndex);
                        String width = cursor.isNull(widthIndex) ? null : cursor.getString(widthIndex);
                        boolean isInQueue = cursor.getInt(isInQueueIndex) != 0;
                        int positionInQueue = cursor.getInt(positionInQueueIndex);
                        boolean isPlaying = cursor.getInt(isPlayingIndex) != 0;
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                        return new ModelVideo(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, height, width, isInQueue, positionInQueue, isPlaying, isNew, isFavourite);
                    }
                    // A null result means the query returned no rows. Callers must handle null
                    // here, unlike the list branches, which return an empty list.
                    return null;
                } finally {
                    cursor.close();
                    // Released on every exit, including the null return and any exception thrown
                    // while reading.
                    roomSqliteQuery.release();
                }
            }
        }
    }

    // Queries of types 0 and 1 are released here instead of after each call.
    @Override
    public void finalize() throws Throwable {
        // Types 0 and 1 release the query they kept open across calls and return without calling
        // super.finalize. Every other type already released its query at the end of call(), so it
        // only delegates to the superclass.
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
