package app.database;

import android.database.Cursor;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one read for the given query type and maps its rows. Type 0 gives a list of ModelVideo, 1
 * gives a list of nullable Integers from the first column, and any other value gives a single
 * ModelMusic or null.
 */
public final class QueryCallable implements Callable {
    public final int queryType;
    public final MediaDaoImpl dao;
    public final m0.r_2 statement;

    /**
     * From here on the statement belongs to this callable. Whether call() or finalize() releases
     * it depends on queryType.
     */
    public QueryCallable(MediaDaoImpl dao, m0.r_2 statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0: {
                // The statement of this query is kept for re-runs and released in finalize().
                Cursor cursor = o0.b_2.b(dao.database, this.statement, false);
                try {
                    // Each column index is fetched once before the loop and reused for every row.
                    int idIndex = o0.a_2.b(cursor, "id");
                    int nameIndex = o0.a_2.b(cursor, "name");
                    int folderPathIndex = o0.a_2.b(cursor, "folderPath");
                    int folderNameIndex = o0.a_2.b(cursor, "folderName");
                    int pathIndex = o0.a_2.b(cursor, "path");
                    int sizeIndex = o0.a_2.b(cursor, "size");
                    int durationIndex = o0.a_2.b(cursor, "duration");
                    int dateAddedIndex = o0.a_2.b(cursor, "dateAdded");
                    int dateModifiedIndex = o0.a_2.b(cursor, "dateModified");
                    int heightIndex = o0.a_2.b(cursor, "height");
                    int widthIndex = o0.a_2.b(cursor, "width");
                    int isInQueueIndex = o0.a_2.b(cursor, "isInQueue");
                    int positionInQueueIndex = o0.a_2.b(cursor, "positionInQueue");
                    int isPlayingIndex = o0.a_2.b(cursor, "isPlaying");
                    int isNewIndex = o0.a_2.b(cursor, "isNew");
                    int isFavouriteIndex = o0.a_2.b(cursor, "isFavourite");
                    // The list is presized to the row count. With no rows it is returned empty,
                    // never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The arguments are positional, so their order must match the ModelVideo
                        // constructor. Nullable columns turn SQL NULL into Java null, and the flag
                        // columns are true for any nonzero value.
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
                    cursor.close();
                }
            }
            case 1: {
                Cursor c = o0.b_2.b(dao.database, this.statement, false);
                try {
                    ArrayList list = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        // One branch is null, so the conditional is typed Integer. A NULL first
                        // column then adds a null element instead of failing on unboxing.
                        list.add(c.isNull(0) ? null : c.getInt(0));
                    }
                    return list;
                } finally {
                    c.close();
                    // This runs in finally, so the statement is let go after one run whether the
                    // read succeeds or throws. Case 0 keeps its statement instead.
                    this.statement.release();
                }
            }
            default: {
                Cursor c = o0.b_2.b(dao.database, this.statement, false);
                try {
                    int idIndex = o0.a_2.b(c, "id");
                    int nameIndex = o0.a_2.b(c, "name");
                    int folderPathIndex = o0.a_2.b(c, "folderPath");
                    int folderNameIndex = o0.a_2.b(c, "folderName");
                    int pathIndex = o0.a_2.b(c, "path");
                    int sizeIndex = o0.a_2.b(c, "size");
                    int durationIndex = o0.a_2.b(c, "duration");
                    int dateAddedIndex = o0.a_2.b(c, "dateAdded");
                    int dateModifiedIndex = o0.a_2.b(c, "dateModified");
                    int isInQueueIndex = o0.a_2.b(c, "isInQueue");
                    int isPlayingIndex = o0.a_2.b(c, "isPlaying");
                    int isFavouriteIndex = o0.a_2.b(c, "isFavourite");
                    int timesPlayedIndex = o0.a_2.b(c, "timesPlayed");
                    int albumArtIndex = o0.a_2.b(c, "albumArt");
                    int positionInQueueIndex = o0.a_2.b(c, "positionInQueue");
                    int isNewIndex = o0.a_2.b(c, "isNew");
                    ModelMusic modelMusic = null;
                    // Only the first row is read. Extra rows are ignored, and an empty result
                    // returns null.
                    if (c.moveToFirst()) {
                        // The same positional rule applies here, against the ModelMusic
                        // constructor, whose order differs: no height or width, and timesPlayed
                        // and albumArt are added.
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

    /**
     * Releases the statement that case 0 keeps alive across runs. The other query types already
     * released theirs at the end of call().
     */
    @Override
    public void finalize() throws Throwable {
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
