/*
 * Runs one database operation, chosen by queryType, each time call() is invoked, and returns what
 * it produced. Read branches run the stored statement through DBUtil.query, resolve column indexes
 * by name, map each row into a model object, and close the cursor in a finally block. The delete
 * branch instead wraps musicDeleteAdapter in a transaction. Statement lifetime depends on the
 * branch: types 2 and 3 release the statement at the end of call(), while types 0 and 1 hold it
 * until finalize() runs.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Works like QueryCallable, but the argument's type depends on queryType. Types 0 to 3 take a
 * statement; any other value takes a ModelPlaylistVideo, which is passed to musicDeleteAdapter
 * instead of being read. Results are a list of ModelVideo (0), a list of ModelMusic (1), nullable
 * Integers (2), one ModelMusic or null (3), or Unit.INSTANCE for the rest.
 */
public final class MultiQueryCallable implements Callable {
    /**
     * Read by both call() and finalize(), so it also decides who releases the statement: types 0
     * and 1 wait for finalize(), types 2 and 3 release it in call(), and every other value treats
     * argument as a row to delete.
     */
    public final int queryType;
    /**
     * Only two of its members are read here: the database to query or lock, and musicDeleteAdapter
     * for the delete branch.
     */
    public final MediaDaoImpl dao;
    /**
     * Kept untyped and cast on each use, so an argument that does not match queryType fails with a
     * ClassCastException when call() or finalize() runs, not at construction.
     */
    public final Object argument;

    /**
     * Stores the three values as given; nothing is checked or run until call().
     */
    public MultiQueryCallable(MediaDaoImpl dao, Object argument, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0: {
                // Cases 0 and 1 keep their statement for re-runs; it is released in finalize().
                Cursor cursor = DBUtil.query(dao.database, (RoomSQLiteQuery) this.argument, false);
                try {
                    // Each index is looked up once before the loop, so the per-row reads below are
                    // plain index accesses; getColumnIndexOrThrow throws IllegalArgumentException
                    // if any of these sixteen names is missing from the result, before any row is
                    // read.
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
                    // Presized to the row count; an empty result gives an empty list, never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // Nullable cells are checked with isNull first so a NULL maps to a Java
                        // null in the model; the numeric ones are held as boxed Long so they can
                        // carry that null.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        Long size = cursor.isNull(sizeIndex) ? null : cursor.getLong(sizeIndex);
                        Long duration = cursor.isNull(durationIndex) ? null : cursor.getLong(durationIndex);
                        Long dateAdded = cursor.isNull(dateAddedIndex) ? null : cursor.getLong(dateAddedIndex);
                        Long dateModified = cursor.isNull(dateModifiedIndex) ? null : cursor.getLong(dateModifiedIndex);
                        String height = cursor.isNull(heightIndex) ? null : cursor.getString(heightIndex);
                        String width = cursor.isNull(widthIndex) ? null : cursor.getString(widthIndex);
                        // Flags are stored as integers and count as true for any nonzero value, so
                        // 1 and 2 both give true and only 0 gives false; these flag columns and
                        // positionInQueue are read without a NULL check.
                        boolean inQueue = cursor.getInt(isInQueueIndex) != 0;
                        int positionInQueue = cursor.getInt(positionInQueueIndex);
                        boolean playing = cursor.getInt(isPlayingIndex) != 0;
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                        // Arguments follow the ModelVideo constructor order exactly, with height
                        // and width passed as strings between dateModified and the queue fields.
                        list.add(new ModelVideo(
                                id,
                                name,
                                folderPath,
                                folderName,
                                path,
                                size,
                                duration,
                                dateAdded,
                                dateModified,
                                height,
                                width,
                                inQueue,
                                positionInQueue,
                                playing,
                                isNew,
                                isFavourite
                        ));
                    }
                    return list;
                } finally {
                    // Closing in finally frees the cursor even if a column lookup or row read
                    // throws; the statement itself stays open here.
                    cursor.close();
                }
            }
            // Same pattern as case 0 but for ModelMusic: height and width are dropped, timesPlayed
            // and albumArt are added, and positionInQueue moves to after albumArt to match the
            // ModelMusic constructor order.
            case 1: {
                Cursor cursor = DBUtil.query(dao.database, (RoomSQLiteQuery) this.argument, false);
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
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        Long size = cursor.isNull(sizeIndex) ? null : cursor.getLong(sizeIndex);
                        Long duration = cursor.isNull(durationIndex) ? null : cursor.getLong(durationIndex);
                        Long dateAdded = cursor.isNull(dateAddedIndex) ? null : cursor.getLong(dateAddedIndex);
                        Long dateModified = cursor.isNull(dateModifiedIndex) ? null : cursor.getLong(dateModifiedIndex);
                        boolean inQueue = cursor.getInt(isInQueueIndex) != 0;
                        boolean playing = cursor.getInt(isPlayingIndex) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
                        int timesPlayed = cursor.getInt(timesPlayedIndex);
                        String albumArt = cursor.isNull(albumArtIndex) ? null : cursor.getString(albumArtIndex);
                        int positionInQueue = cursor.getInt(positionInQueueIndex);
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        list.add(new ModelMusic(
                                id,
                                name,
                                folderPath,
                                folderName,
                                path,
                                size,
                                duration,
                                dateAdded,
                                dateModified,
                                inQueue,
                                playing,
                                isFavourite,
                                timesPlayed,
                                albumArt,
                                positionInQueue,
                                isNew
                        ));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            case 2: {
                Cursor cursor = DBUtil.query(dao.database, (RoomSQLiteQuery) this.argument, false);
                try {
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, so the statement is expected to select one value
                        // per row; rows holding 5, NULL and 7 give the list [5, null, 7].
                        list.add(cursor.isNull(0) ? null : cursor.getInt(0));
                    }
                    return list;
                } finally {
                    // The cursor is closed before the statement is released, and both happen even
                    // when reading throws; because the statement is gone after this, finalize()
                    // sends type 2 to its default branch.
                    cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            }
            case 3: {
                Cursor cursor = DBUtil.query(dao.database, (RoomSQLiteQuery) this.argument, false);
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
                    ModelMusic modelMusic = null;
                    // Only the first row is mapped; any further rows are ignored, and an empty
                    // result returns null.
                    if (cursor.moveToFirst()) {
                        modelMusic = new ModelMusic(
                                cursor.getInt(idIndex),
                                cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex),
                                cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex),
                                cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex),
                                cursor.isNull(sizeIndex) ? null : cursor.getLong(sizeIndex),
                                cursor.isNull(durationIndex) ? null : cursor.getLong(durationIndex),
                                cursor.isNull(dateAddedIndex) ? null : cursor.getLong(dateAddedIndex),
                                cursor.isNull(dateModifiedIndex) ? null : cursor.getLong(dateModifiedIndex),
                                cursor.getInt(isInQueueIndex) != 0,
                                cursor.getInt(isPlayingIndex) != 0,
                                cursor.getInt(isFavouriteIndex) != 0,
                                cursor.getInt(timesPlayedIndex),
                                cursor.isNull(albumArtIndex) ? null : cursor.getString(albumArtIndex),
                                cursor.getInt(positionInQueueIndex),
                                cursor.getInt(isNewIndex) != 0
                        );
                    }
                    return modelMusic;
                } finally {
                    cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            }
            default: {
                // Any queryType outside 0 to 3, including negatives, lands here and casts argument
                // to ModelPlaylistVideo.
                MediaDaoImpl mediaDao = dao;
                RoomDatabase roomDb = mediaDao.database;
                // setTransactionSuccessful is reached only if handle returns normally, and
                // endTransaction in finally then commits; if handle throws, the transaction ends
                // without that mark and its changes are rolled back.
                roomDb.beginTransaction();
                try {
                    mediaDao.musicDeleteAdapter.handle((ModelPlaylistVideo) this.argument);
                    roomDb.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDb.endTransaction();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Types 0 and 1 still hold their statement when this object is collected, so only they
        // release it here; every other type goes to Object's finalize.
        switch (this.queryType) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
