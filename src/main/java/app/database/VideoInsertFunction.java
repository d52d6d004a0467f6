package app.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;

import Y5.a_2;
import g8.d_2;
import p8.l_2;

public final class VideoInsertFunction implements l_2 {
    public final MediaDaoImpl dao;
    public final ModelVideo video;

    public VideoInsertFunction(MediaDaoImpl mediaDaoImpl, ModelVideo modelVideo, a_2 marker) {
        this.dao = mediaDaoImpl;
        this.video = modelVideo;
    }

    /**
     * Runs insertVideo for the stored video with a null third argument. The argument must be a
     * d_2, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        d_2 continuation = (d_2) obj;
        return DatabaseDAO.DefaultImpls.insertVideo(this.dao, this.video, null, continuation);
    }
}
