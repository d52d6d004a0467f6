/*
 * Wraps one read query of a MediaDaoImpl as a Callable whose selector picks how the cursor is
 * mapped: into a list of ModelMusic, a list of ModelVideo, or a nullable Integer taken from the
 * first column of the first row. Each branch runs the prepared statement on the dao's database and
 * closes the cursor in a finally block. The integer branch releases the statement inside call(),
 * while the two list branches leave the release to finalize(). The two switches must therefore
 * agree on which selectors release where.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase_Impl;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of several read queries of {@link MediaDaoImpl}, chosen by {@code classId}:
 * 0 loads music rows, 1 loads video rows, anything else reads a single integer.
 */
public final class MusicVideoQueryCallable implements Callable {
    /**
     * Prepared query owned by this object; it is released once, either by the integer branch of
     * call() or by finalize() for the list branches.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Picks the mapping in call() and the release path in finalize().
     */
    public final int classId;
    public final MediaDaoImpl dao;

    /**
     * Only stores its inputs; the statement must stay unreleased until call() runs it.
     */
    public MusicVideoQueryCallable(MediaDaoImpl dao, RoomSQLiteQuery statement, int classId) {
        this.dao = dao;
        this.statement = statement;
        this.classId = classId;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                {
                    // false keeps Room from copying the cursor into memory; the finally block
                    // below closes it.
                    Cursor cursor = DBUtil.query(dao.database, this.statement, false);
                    ArrayList<ModelMusic> arrayList;
                    try {
                        // Column indices are looked up once per query; a missing column throws,
                        // and the cursor is still closed.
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
                        // Capacity matches the row count; zero rows give an empty list.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
                            String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
                            String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                            // isNull is checked before each getLong so NULL stays null instead of
                            // reading as 0.
                            Long size = cursor.isNull(sizeIndex) ? null : Long.valueOf(cursor.getLong(sizeIndex));
                            Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                            Long dateAdded = cursor.isNull(dateAddedIndex) ? null : Long.valueOf(cursor.getLong(dateAddedIndex));
                            Long dateModified = cursor.isNull(dateModifiedIndex) ? null : Long.valueOf(cursor.getLong(dateModifiedIndex));
                            // Integer flags become booleans by a nonzero test: 1 is true, 0 is
                            // false.
                            boolean isInQueue = cursor.getInt(isInQueueIndex) != 0;
                            boolean isPlaying = cursor.getInt(isPlayingIndex) != 0;
                            boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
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
                            // Constructor order here must follow ModelMusic's parameters.
                            arrayList.add(new ModelMusic(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, isInQueue, isPlaying, isFavourite, timesPlayed, albumArt, positionInQueue, isNew));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }
            case 1:
                {
                    // Same cursor handling as the music branch, applied to video columns.
                    Cursor cursor = DBUtil.query(dao.database, this.statement, false);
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
                        // Height and width exist only for videos and are read as text.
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
                            // positionInQueue sits between isInQueue and isPlaying in ModelVideo's
                            // argument order.
                            arrayList.add(new ModelVideo(id, name, folderPath, folderName, path, size, duration, dateAdded, dateModified, height, width, isInQueue, positionInQueue, isPlaying, isNew, isFavourite));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }
            default:
                {
                    // Single integer result; the statement is released right after the read.
                    NixonDatabase_Impl database = dao.database;
                    RoomSQLiteQuery query = this.statement;
                    // Only column 0 is read, so the query's single result column may have any
                    // name.
                    Cursor cursor = DBUtil.query(database, query, false);
                    try {
                        // Returns null both when there is no row and when the value is NULL; a
                        // result of 7 gives Integer 7, while an empty result gives null.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                    } finally {
                        cursor.close();
                        // Released after the cursor is closed; finalize() skips this branch, so
                        // the statement is not released a second time.
                        query.release();
                    }
                }
        }
    }

    /**
     * Releases the statement for the list branches when the object is collected, since call() left
     * it open for them.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.classId) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            // The integer branch already released its statement in call(), so only Object.finalize
            // runs here.
            default:
                super.finalize();
                return;
        }
    }
}
