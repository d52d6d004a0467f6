/*
 * Runs one of two shared DAO statements, picked by variant, with the stored id bound as its only
 * parameter, inside a transaction. Both branches follow the same order: acquire the pooled
 * statement, bind, begin, execute, mark successful, end the transaction, release. A failed execute
 * leaves the transaction unmarked, so ending it rolls back.
 */
package app.database;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class IdStatementCallable implements Callable {
    // Selects which statement of the DAO is executed
    public final int variant;
    public final MediaDaoImpl dao;
    public final int _id;

    /**
     * The arguments come in the order dao, id, variant. For example, (dao, 42, 0) runs the
     * setVideoNewAdapter branch with 42 bound at index 1.
     */
    public IdStatementCallable(MediaDaoImpl mediaDaoImpl, int id, int variant) {
        this.variant = variant;
        this.dao = mediaDaoImpl;
        this._id = id;
    }

    @Override
    public final Object call() {
        // Only 0 selects the first branch. Every other value, such as 1 or -3, falls to default
        // and runs updateMusicPlayingAdapter.
        switch (this.variant) {
            case 0: {
                MediaDaoImpl mediaDaoImpl = this.dao;
                SharedSQLiteStatement sharedStatement = mediaDaoImpl.setVideoNewAdapter;
                RoomDatabase roomDb = mediaDaoImpl.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this._id);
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
            default: {
                MediaDaoImpl mediaDaoImpl = this.dao;
                SharedSQLiteStatement sharedStatement = mediaDaoImpl.updateMusicPlayingAdapter;
                RoomDatabase roomDb = mediaDaoImpl.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this._id);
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
    }
}
