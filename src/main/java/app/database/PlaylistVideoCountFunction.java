package app.database;

import app.callback.PlaylistCallback;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PlaylistVideoCountFunction implements Function1 {
    public final MediaDaoImpl dao;
    public final int id;
    public final PlaylistCallback item;

    public PlaylistVideoCountFunction(MediaDaoImpl mediaDaoImpl, int id, PlaylistCallback videoCountCallback) {
        this.dao = mediaDaoImpl;
        this.id = id;
        this.item = videoCountCallback;
    }

    /**
     * Forwards id and the count callback to getVideoCountInPlaylist. The argument must be a
     * Continuation, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DatabaseDAO.DefaultImpls.getVideoCountInPlaylist(this.dao, this.id, this.item, continuation);
    }
}
