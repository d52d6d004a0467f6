/*
 * Runs the DAO's setMusicQueueAdapter statement with the stored int bound as parameter 1, inside a
 * transaction that commits only when execution succeeds. The pooled statement is released after
 * the transaction ends, whatever the outcome.
 */
package app.database;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ArgumentStatementCallable2 implements Callable {
    public final MediaDaoImpl dao;
    public final int argument;

    public ArgumentStatementCallable2(MediaDaoImpl mediaDaoImpl, int argument) {
        this.dao = mediaDaoImpl;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        MediaDaoImpl mediaDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = mediaDaoImpl.setMusicQueueAdapter;
        RoomDatabase roomDb = mediaDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Placeholder indexes are 1-based; the int is widened to a long, so an argument of 7 binds
        // as 7L.
        statement.bindLong(1, this.argument);
        try {
            roomDb.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDb.setTransactionSuccessful();
                // The changed-row count that executeUpdateDelete returned is dropped; callers only
                // get Unit.
                return Unit.INSTANCE;
            } finally {
                roomDb.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
