package app.database;

import java.util.concurrent.Callable;
import c8.y_2;
import m0.n_2;
import m0.v_2;
import q0.f_2;

public final class IdStatementCallable implements Callable {
    // Selects which statement of the DAO is executed
    public final int variant;
    public final MediaDaoImpl dao;
    public final int _id;

    /**
     * The id comes before the variant here, while the fields are assigned in the opposite order.
     */
    public IdStatementCallable(MediaDaoImpl mediaDaoImpl, int id, int variant) {
        this.variant = variant;
        this.dao = mediaDaoImpl;
        this._id = id;
    }

    @Override
    public final Object call() {
        // Variant 0 runs setVideoNewAdapter and any other value runs updateMusicPlayingAdapter.
        // Both bind _id at index 1.
        switch (this.variant) {
            case 0: {
                MediaDaoImpl mediaDaoImpl = this.dao;
                v_2 sharedStatement = mediaDaoImpl.setVideoNewAdapter;
                n_2 roomDb = mediaDaoImpl.database;
                f_2 statement = sharedStatement.a();
                // The id is bound before the try. The outer finally hands the statement back
                // whether execution succeeds or throws.
                statement.k(1, this._id);
                try {
                    roomDb.c();
                    try {
                        statement.x();
                        // This is skipped when the call above throws, but the inner finally still
                        // runs.
                        roomDb.o();
                        return y_2.a;
                    } finally {
                        roomDb.j();
                    }
                } finally {
                    sharedStatement.d(statement);
                }
            }
            default: {
                MediaDaoImpl mediaDaoImpl = this.dao;
                v_2 sharedStatement = mediaDaoImpl.updateMusicPlayingAdapter;
                n_2 roomDb = mediaDaoImpl.database;
                f_2 statement = sharedStatement.a();
                statement.k(1, this._id);
                try {
                    roomDb.c();
                    try {
                        statement.x();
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
    }
}
