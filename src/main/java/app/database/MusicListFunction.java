/*
 * Packages a call to addMusicQueue, with a fixed DAO and music list, as a Function1 whose single
 * argument is the Continuation.
 */
package app.database;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MusicListFunction implements Function1 {
    public final MediaDaoImpl dao;
    public final List musicList;

    public MusicListFunction(MediaDaoImpl mediaDaoImpl, List arrayList) {
        this.dao = mediaDaoImpl;
        this.musicList = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Continuation.
        Continuation continuation = (Continuation) obj;
        return DatabaseDAO.DefaultImpls.addMusicQueue(this.dao, this.musicList, continuation);
    }
}
