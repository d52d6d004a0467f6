package app.database;

import app.callback.PlaylistCallback;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PlaylistMusicCountFunction implements Function1 {
    public final MediaDaoImpl dao;
    public final int id;
    public final PlaylistCallback playlist;

    public PlaylistMusicCountFunction(MediaDaoImpl mediaDaoImpl, int id, PlaylistCallback musicPlaylistAdapter) {
        this.dao = mediaDaoImpl;
        this.id = id;
        this.playlist = musicPlaylistAdapter;
    }

    /**
     * Forwards id and the count callback to getMusicCountInPlaylist. The argument must be a
     * Continuation, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DatabaseDAO.DefaultImpls.getMusicCountInPlaylist(this.dao, this.id, this.playlist, continuation);
    }
}
