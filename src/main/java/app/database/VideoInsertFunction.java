package app.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoInsertFunction implements Function1 {
    public final MediaDaoImpl dao;
    public final ModelVideo video;
    public final Function0 callback;

    public VideoInsertFunction(MediaDaoImpl mediaDaoImpl, ModelVideo modelVideo, Function0 callback) {
        this.dao = mediaDaoImpl;
        this.video = modelVideo;
        this.callback = callback;
    }

    /**
     * Runs insertVideo for the stored video and callback. The argument must be a
     * Continuation, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DatabaseDAO.DefaultImpls.insertVideo(this.dao, this.video, this.callback, continuation);
    }
}
