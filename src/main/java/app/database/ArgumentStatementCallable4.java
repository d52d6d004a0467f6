package app.database;

import java.util.concurrent.Callable;
import c8.y_2;
import m0.n_2;
import m0.v_2;
import q0.f_2;

public final class ArgumentStatementCallable4 implements Callable {
    public final MediaDaoImpl dao;
    public final int argument;

    public ArgumentStatementCallable4(MediaDaoImpl mediaDaoImpl, int argument) {
        this.dao = mediaDaoImpl;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        MediaDaoImpl mediaDaoImpl = this.dao;
        v_2 sharedStatement = mediaDaoImpl.updateMusicQueueAdapter;
        n_2 roomDb = mediaDaoImpl.database;
        f_2 statement = sharedStatement.a();
        // The argument is bound at index 1 before the try. The outer finally returns the statement
        // even if execution throws.
        statement.k(1, this.argument);
        try {
            roomDb.c();
            try {
                statement.x();
                // This is skipped when the call above throws, but the inner finally still runs.
                roomDb.o();
                return y_2.a;
            } finally {
                roomDb.j();
            }
        } finally {
            sharedStatement.d(statement);
        }
    }
}
