/*
 * Wraps one database operation of a MediaDaoImpl as a Callable, so the work runs only when call()
 * is invoked. The constructor stores the dao, an argument and a selector. For reads, call() casts
 * the argument to a prepared RoomSQLiteQuery, runs it on the dao's database, maps each cursor row
 * into a model object and closes the cursor before returning. For the write branch the argument
 * must be a ModelVideo, which goes to the dao's update adapter inside a transaction. Read branches
 * release their query in finalize() rather than in call(), so the query stays alive until the
 * object is collected.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.Unit;

import android.database.Cursor;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase_Impl;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of several operations of {@link MediaDaoImpl}, chosen by {@code classId}:
 * 0 loads music rows, 1 loads a single music row, 2 loads playlists, 3 loads video rows,
 * anything else updates the given video inside a transaction.
 */
public final class MediaQueryCallable implements Callable {
    /**
     * Holds a RoomSQLiteQuery for selectors 0 to 3 and a ModelVideo for any other selector; call()
     * and finalize() cast it without checking, so a mismatched pair fails with ClassCastException.
     */
    public final Object argument;
    /**
     * Selects the branch in both call() and finalize(); the two switches must agree on which
     * values carry a query.
     */
    public final int classId;
    /**
     * Supplies the database used by every branch and the update adapter used by the write branch.
     */
    public final MediaDaoImpl dao;

    /**
     * Only stores its inputs; nothing touches the database until call().
     */
    public MediaQueryCallable(MediaDaoImpl dao, Object argument, int classId) {
        this.dao = dao;
        this.argument = argument;
        this.classId = classId;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                {
                    // Passing false tells Room not to copy the cursor into memory, so rows are
                    // read from the live cursor, which the finally block below must close.
                    Cursor cursor = DBUtil.query(this.dao.database, (RoomSQLiteQuery) this.argument, false);
                    ArrayList<ModelMusic> arrayList;
                    try {
                        // Column positions are resolved once, before the loop, so each row uses
                        // plain index reads; a missing column name makes the lookup throw, and the
                        // finally block still closes the cursor.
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
                        // The list is sized to the row count; an empty result yields an empty
                        // list, never null.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idIndex);
                            // Nullable columns are checked with isNull first, because getLong on a
                            // NULL would give 0 and hide the missing value; size, duration and
                            // both dates therefore come back as a boxed Long or null.
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                            String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                            String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                            Long size = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                            Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                            Long dateAdded = cursor.isNull(dateAddedIndex) ? null : Long.valueOf(cursor.getLong(dateAddedIndex));
                            Long dateModified = cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex));
                            // SQLite has no boolean type, so flags are stored as integers and any
                            // nonzero value counts as true: a stored 1 gives true, 0 gives false,
                            // and 2 would also give true.
                            boolean isInQueue = cursor.getInt(isInQueueIndex) != 0;
                            boolean isPlaying = cursor.getInt(isPlayingIndex) != 0;
                            boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                            // Non-null integer columns are read directly; a NULL here would read
                            // as 0.
                            int timesPlayed = cursor.getInt(timesPlayedIndex);
                            String albumArt;
                            if (cursor.isNull(albumArtIndex)) {
                                albumArt = null;
                            } else {
                                albumArt = cursor.getString(albumArtIndex);
                            }
                            int positionInQueue = cursor.getInt(positionInQueueIndex);
                            boolean isNew;
                            if (cursor.getInt(isNewIndex) != 0) {
                                isNew = true;
                            } else {
                                isNew = false;
                            }
                            // Argument order must match the ModelMusic constructor; swapping two
                            // of the boolean flags would still compile but exchange their values.
                            arrayList.add(new ModelMusic(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, isInQueue, isPlaying, isFavourite, timesPlayed, albumArt, positionInQueue, isNew));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }

            case 1:
                {
                    Cursor cursor = DBUtil.query(this.dao.database, (RoomSQLiteQuery) this.argument, false);
                    Object result;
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
                        // Starts as null so that a query with no rows returns null instead of a
                        // model.
                        result = null;
                        // Only the first row is mapped; any further rows the query returns are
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
                            boolean isInQueue = cursor.getInt(isInQueueIndex) != 0;
                            boolean isPlaying = cursor.getInt(isPlayingIndex) != 0;
                            boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                            int timesPlayed = cursor.getInt(timesPlayedIndex);
                            String albumArt = cursor.isNull(albumArtIndex) ? null : cursor.getString(albumArtIndex);
                            int positionInQueue = cursor.getInt(positionInQueueIndex);
                            boolean isNew = cursor.getInt(isNewIndex) != 0;
                            result = new ModelMusic(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, isInQueue, isPlaying, isFavourite, timesPlayed, albumArt, positionInQueue, isNew);
                        }
                    } finally {
                        cursor.close();
                    }
                    // Callers must handle a null result when no row matched.
                    return result;
                }

            case 2:
                {
                    // Playlist rows need only the id and name columns; any other result columns
                    // are ignored.
                    Cursor cursor = DBUtil.query(this.dao.database, (RoomSQLiteQuery) this.argument, false);
                    ArrayList<ModelPlaylistVideo> arrayList;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            arrayList.add(new ModelPlaylistVideo(id, name));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }

            case 3:
                {
                    Cursor cursor = DBUtil.query(this.dao.database, (RoomSQLiteQuery) this.argument, false);
                    ArrayList<ModelVideo> arrayList;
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
                        // Unlike the music branch, video rows also carry height and width, and the
                        // order of their flag columns differs.
                        int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                        int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                        int isInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInQueue");
                        int positionInQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionInQueue");
                        int isPlayingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaying");
                        int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
                        int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                        arrayList = new ArrayList<>(cursor.getCount());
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
                            // Height and width are read as text, not numbers, with NULL becoming
                            // null.
                            String height = cursor.isNull(heightIndex) ? null : cursor.getString(heightIndex);
                            String width = cursor.isNull(widthIndex) ? null : cursor.getString(widthIndex);
                            boolean isInQueue = cursor.getInt(isInQueueIndex) != 0;
                            int positionInQueue = cursor.getInt(positionInQueueIndex);
                            boolean isPlaying = cursor.getInt(isPlayingIndex) != 0;
                            boolean isNew = cursor.getInt(isNewIndex) != 0;
                            boolean isFavourite;
                            if (cursor.getInt(isFavouriteIndex) != 0) {
                                isFavourite = true;
                            } else {
                                isFavourite = false;
                            }
                            // ModelVideo takes positionInQueue between isInQueue and isPlaying;
                            // keep this order in line with its constructor.
                            arrayList.add(new ModelVideo(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, height, width, isInQueue, positionInQueue, isPlaying, isNew, isFavourite));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }

            default:
                {
                    // The write branch takes the dao's database and runs the update as one
                    // transaction.
                    MediaDaoImpl dao = this.dao;
                    NixonDatabase_Impl database = dao.database;
                    // The transaction begins before the try so that endTransaction in the finally
                    // block always pairs with it.
                    database.beginTransaction();
                    try {
                        // The cast sits inside the try, so a non-ModelVideo argument throws after
                        // the transaction has begun and the finally block rolls it back; the row
                        // count handle returns is not used.
                        dao.videoUpdateAdapter.handle((ModelVideo) this.argument);
                        // Marking success is what makes endTransaction commit; if handle throws,
                        // this line is skipped and the update is rolled back.
                        database.setTransactionSuccessful();
                        // Kotlin's Unit singleton stands for "no value", so callers typed for Unit
                        // receive a real object.
                        return Unit.INSTANCE;
                    } finally {
                        // Runs on both success and failure, so the transaction is never left open.
                        database.endTransaction();
                    }
                }
        }
    }

    /**
     * Read branches release their prepared query when the object is collected, returning it to
     * Room's shared query pool; the write branch holds no query and falls through to
     * Object.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.classId) {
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
            // The write branch's argument is a ModelVideo, so it must not be cast to a query and
            // released.
            default:
                super.finalize();
                return;
        }
    }
}
