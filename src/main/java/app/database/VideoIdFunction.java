package app.database;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class VideoIdFunction implements Function1 {
    public final MediaDaoImpl dao;
    public final int id;

    public VideoIdFunction(MediaDaoImpl mediaDaoImpl, int id) {
        this.dao = mediaDaoImpl;
        this.id = id;
    }

    /**
     * Runs getPlaylistMusics for id. The argument must be a Continuation, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DatabaseDAO.DefaultImpls.getPlaylistMusics(this.dao, this.id, continuation);
    }
}
