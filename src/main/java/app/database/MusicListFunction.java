package app.database;

import java.util.ArrayList;

import g8.d_2;
import p8.l_2;

public final class MusicListFunction implements l_2 {
    public final MediaDaoImpl dao;
    public final ArrayList musicList;

    public MusicListFunction(MediaDaoImpl mediaDaoImpl, ArrayList arrayList) {
        this.dao = mediaDaoImpl;
        this.musicList = arrayList;
    }

    /**
     * Passes the stored list object itself to addMusicQueue, so changes made to it before invoke
     * runs are included.
     */
    @Override
    public final Object invoke(Object obj) {
        d_2 continuation = (d_2) obj;
        return DatabaseDAO.DefaultImpls.addMusicQueue(this.dao, this.musicList, continuation);
    }
}
