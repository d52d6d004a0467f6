package app.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;

import g8.d_2;
import p8.l_2;

public final class VideoFunction implements l_2 {
    public final MediaDaoImpl dao;
    public final ModelVideo video;

    public VideoFunction(MediaDaoImpl mediaDaoImpl, ModelVideo modelVideo) {
        this.dao = mediaDaoImpl;
        this.video = modelVideo;
    }

    /**
     * Runs setVideoPlaying for the stored ModelVideo. The argument must be a d_2, or the cast
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        d_2 continuation = (d_2) obj;
        return DatabaseDAO.DefaultImpls.setVideoPlaying(this.dao, this.video, continuation);
    }
}
