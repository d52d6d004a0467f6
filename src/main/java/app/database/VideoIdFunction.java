package app.database;

import g8.d_2;
import p8.l_2;

public final class VideoIdFunction implements l_2 {
    public final MediaDaoImpl dao;
    public final int id;

    public VideoIdFunction(MediaDaoImpl mediaDaoImpl, int id) {
        this.dao = mediaDaoImpl;
        this.id = id;
    }

    /**
     * Runs getPlaylistMusics for id. The argument must be a d_2, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        d_2 continuation = (d_2) obj;
        return DatabaseDAO.DefaultImpls.getPlaylistMusics(this.dao, this.id, continuation);
    }
}
