package app.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class VideoFunction implements Function1 {
    public final MediaDaoImpl dao;
    public final ModelVideo video;

    public VideoFunction(MediaDaoImpl mediaDaoImpl, ModelVideo modelVideo) {
        this.dao = mediaDaoImpl;
        this.video = modelVideo;
    }

    /**
     * Runs setVideoPlaying for the stored ModelVideo. The argument must be a Continuation, or the cast
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DatabaseDAO.DefaultImpls.setVideoPlaying(this.dao, this.video, continuation);
    }
}
