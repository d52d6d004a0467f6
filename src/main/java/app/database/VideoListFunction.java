/*
 * Packages a call to addVideoQueue, with a fixed DAO and video list, as a Function1 whose single
 * argument is the Continuation.
 */
package app.database;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class VideoListFunction implements Function1 {
    public final MediaDaoImpl dao;
    public final List videoList;

    public VideoListFunction(MediaDaoImpl mediaDaoImpl, List arrayList) {
        this.dao = mediaDaoImpl;
        this.videoList = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Continuation.
        Continuation continuation = (Continuation) obj;
        return DatabaseDAO.DefaultImpls.addVideoQueue(this.dao, this.videoList, continuation);
    }
}
