package app.database;

import java.util.concurrent.Callable;
import c8.y_2;
import m0.n_2;
import m0.v_2;
import q0.f_2;

public final class DatabaseStatementCallable2 implements Callable {
    public final MediaDaoImpl dao;

    public DatabaseStatementCallable2(MediaDaoImpl mediaDaoImpl) {
        this.dao = mediaDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        MediaDaoImpl mediaDaoImpl = this.dao;
        v_2 sharedStatement = mediaDaoImpl.setMusicPositionAdapter;
        n_2 roomDb = mediaDaoImpl.database;
        // Nothing is bound before execution. The outer finally hands the statement back even when
        // execution throws.
        f_2 statement = sharedStatement.a();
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
