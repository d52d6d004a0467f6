/*
 * Runs the DAO's setMusicPlayingAdapter statement without binding any argument, inside a
 * transaction that commits only if execution succeeds. The statement is acquired from the shared
 * pool and released in the outer finally.
 */
package app.database;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DatabaseStatementCallable implements Callable {
    public final MediaDaoImpl dao;

    public DatabaseStatementCallable(MediaDaoImpl mediaDaoImpl) {
        this.dao = mediaDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        MediaDaoImpl mediaDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = mediaDaoImpl.setMusicPlayingAdapter;
        RoomDatabase roomDb = mediaDaoImpl.database;
        // Nothing is bound, so the statement runs exactly as its query text reads.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            roomDb.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDb.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDb.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
