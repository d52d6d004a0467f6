package app.database;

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
 * Integers (2), one ModelMusic or null (3), or c8.y_2.a for the rest.
 */
public final class MultiQueryCallable implements Callable {
    public final int queryType;
    public final MediaDaoImpl dao;
    public final Object argument;

    /**
     * argument is stored as Object. A value of the wrong type for queryType fails with
     * ClassCastException only when call() or finalize() casts it.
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
                Cursor cursor = o0.b_2.b(dao.database, (m0.r_2) this.argument, false);
                try {
                    // Each index is fetched once before the loop and reused for every row.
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
                    // The list is presized to the row count. An empty result gives an empty list,
                    // not null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Values are read into locals first and then passed in ModelVideo
                        // constructor order. NULL in a nullable column becomes null, and the flags
                        // are true for any nonzero value.
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                        String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        // With null in one branch the conditional is typed Long, so a NULL column
                        // never reaches unboxing.
                        Long size = cursor.isNull(sizeIndex) ? null : cursor.getLong(sizeIndex);
                        Long duration = cursor.isNull(durationIndex) ? null : cursor.getLong(durationIndex);
                        Long dateAdded = cursor.isNull(dateAddedIndex) ? null : cursor.getLong(dateAddedIndex);
                        Long dateModified = cursor.isNull(dateModifiedIndex) ? null : cursor.getLong(dateModifiedIndex);
                        String height = cursor.isNull(heightIndex) ? null : cursor.getString(heightIndex);
                        String width = cursor.isNull(widthIndex) ? null : cursor.getString(widthIndex);
                        boolean inQueue = cursor.getInt(isInQueueIndex) != 0;
                        int positionInQueue = cursor.getInt(positionInQueueIndex);
                        boolean playing = cursor.getInt(isPlayingIndex) != 0;
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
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
                    cursor.close();
                }
            }
            case 1: {
                Cursor cursor = o0.b_2.b(dao.database, (m0.r_2) this.argument, false);
                try {
                    int idIndex = o0.a_2.b(cursor, "id");
                    int nameIndex = o0.a_2.b(cursor, "name");
                    int folderPathIndex = o0.a_2.b(cursor, "folderPath");
                    int folderNameIndex = o0.a_2.b(cursor, "folderName");
                    int pathIndex = o0.a_2.b(cursor, "path");
                    int sizeIndex = o0.a_2.b(cursor, "size");
                    int durationIndex = o0.a_2.b(cursor, "duration");
                    int dateAddedIndex = o0.a_2.b(cursor, "dateAdded");
                    int dateModifiedIndex = o0.a_2.b(cursor, "dateModified");
                    int isInQueueIndex = o0.a_2.b(cursor, "isInQueue");
                    int isPlayingIndex = o0.a_2.b(cursor, "isPlaying");
                    int isFavouriteIndex = o0.a_2.b(cursor, "isFavourite");
                    int timesPlayedIndex = o0.a_2.b(cursor, "timesPlayed");
                    int albumArtIndex = o0.a_2.b(cursor, "albumArt");
                    int positionInQueueIndex = o0.a_2.b(cursor, "positionInQueue");
                    int isNewIndex = o0.a_2.b(cursor, "isNew");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // This follows the same pattern for ModelMusic. The locals follow its
                        // constructor order, which must stay in step with the index lookups above.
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
                Cursor cursor = o0.b_2.b(dao.database, (m0.r_2) this.argument, false);
                try {
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The null branch makes this conditional Integer-typed, so a NULL first
                        // column adds a null element.
                        list.add(cursor.isNull(0) ? null : cursor.getInt(0));
                    }
                    return list;
                } finally {
                    // Cases 2 and 3 release their statement after one run, on success or failure.
                    // Cases 0 and 1 keep theirs until finalize().
                    cursor.close();
                    ((m0.r_2) this.argument).release();
                }
            }
            case 3: {
                Cursor cursor = o0.b_2.b(dao.database, (m0.r_2) this.argument, false);
                try {
                    int idIndex = o0.a_2.b(cursor, "id");
                    int nameIndex = o0.a_2.b(cursor, "name");
                    int folderPathIndex = o0.a_2.b(cursor, "folderPath");
                    int folderNameIndex = o0.a_2.b(cursor, "folderName");
                    int pathIndex = o0.a_2.b(cursor, "path");
                    int sizeIndex = o0.a_2.b(cursor, "size");
                    int durationIndex = o0.a_2.b(cursor, "duration");
                    int dateAddedIndex = o0.a_2.b(cursor, "dateAdded");
                    int dateModifiedIndex = o0.a_2.b(cursor, "dateModified");
                    int isInQueueIndex = o0.a_2.b(cursor, "isInQueue");
                    int isPlayingIndex = o0.a_2.b(cursor, "isPlaying");
                    int isFavouriteIndex = o0.a_2.b(cursor, "isFavourite");
                    int timesPlayedIndex = o0.a_2.b(cursor, "timesPlayed");
                    int albumArtIndex = o0.a_2.b(cursor, "albumArt");
                    int positionInQueueIndex = o0.a_2.b(cursor, "positionInQueue");
                    int isNewIndex = o0.a_2.b(cursor, "isNew");
                    ModelMusic modelMusic = null;
                    // Only the first row is mapped. Further rows are ignored, and no rows returns
                    // null.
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
                    ((m0.r_2) this.argument).release();
                }
            }
            default: {
                MediaDaoImpl mediaDao = dao;
                // c() runs before the delete and j() runs in finally, so j() follows c() even if
                // f() throws. o() is reached only when f() returns normally.
                m0.n_2 roomDb = mediaDao.database;
                roomDb.c();
                try {
                    mediaDao.musicDeleteAdapter.f((ModelPlaylistVideo) this.argument);
                    roomDb.o();
                    // Every delete call returns this same value, whatever f() did.
                    return c8.y_2.a;
                } finally {
                    roomDb.j();
                }
            }
        }
    }

    /**
     * Releases the statements of cases 0 and 1, which are reused across runs. Every other type
     * either released its statement in call() or holds no statement at all.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.queryType) {
            case 0:
                ((m0.r_2) this.argument).release();
                return;
            case 1:
                ((m0.r_2) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
