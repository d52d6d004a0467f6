package app.database;

import app.playlist.VideoCountCallback;
import g8.d_2;
import p8.l_2;

public final class PlaylistVideoCountFunction implements l_2 {
    public final MediaDaoImpl dao;
    public final int id;
    public final VideoCountCallback item;

    public PlaylistVideoCountFunction(MediaDaoImpl mediaDaoImpl, int id, VideoCountCallback videoCountCallback) {
        this.dao = mediaDaoImpl;
        this.id = id;
        this.item = videoCountCallback;
    }

    /**
     * Forwards id and the VideoCountCallback to getVideoCountInPlaylist. The argument must be a
     * d_2, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        d_2 continuation = (d_2) obj;
        return DatabaseDAO.DefaultImpls.getVideoCountInPlaylist(this.dao, this.id, this.item, continuation);
    }
}
