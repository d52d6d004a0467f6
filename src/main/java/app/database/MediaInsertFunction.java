package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.io.Serializable;

import g8.d_2;
import p8.l_2;
import Y5.a_2;

public final class MediaInsertFunction implements l_2 {
    // 0: insert the music, otherwise: delete the video
    public final int kind;
    public final MediaDaoImpl dao;
    /**
     * Holds a ModelMusic when kind is 0 and a ModelVideo when kind is 1. The casts in invoke rely
     * on the constructor that set kind.
     */
    public final Serializable videoKt;

    public MediaInsertFunction(MediaDaoImpl mediaDaoImpl, ModelMusic modelMusic) {
        this.kind = 0;
        this.dao = mediaDaoImpl;
        this.videoKt = modelMusic;
    }

    @Override
    public final Object invoke(Object obj) {
        d_2 continuation = (d_2) obj;
        switch (this.kind) {
            case 0:
                return DatabaseDAO.DefaultImpls.insertMusic(this.dao, (ModelMusic) this.videoKt, continuation);
            default:
                // Runs deleteVideo with a null third argument.
                return DatabaseDAO.DefaultImpls.deleteVideo(this.dao, (ModelVideo) this.videoKt, null, continuation);
        }
    }

    public MediaInsertFunction(MediaDaoImpl mediaDaoImpl, ModelVideo modelVideo, a_2 marker) {
        this.kind = 1;
        this.dao = mediaDaoImpl;
        this.videoKt = modelVideo;
    }
}
