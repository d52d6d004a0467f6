/*
 * Wraps one DAO call as a Function1 that takes a Continuation. The ModelMusic constructor sets
 * kind 0, which runs addMusicToLibrary. The ModelVideo constructor sets kind 1, which runs
 * deleteVideo with the stored callback.
 */
package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class MediaInsertFunction implements Function1 {
    // 0: insert the music, otherwise: delete the video
    public final int kind;
    public final MediaDaoImpl dao;
    /**
     * Holds a ModelMusic for kind 0 and a ModelVideo for kind 1. invoke casts it by kind, so each
     * constructor must keep the stored type and kind matched.
     */
    public final Serializable videoKt;
    // The deleteVideo callback (kind 1 only).
    public final Function0 callback;

    public MediaInsertFunction(MediaDaoImpl mediaDaoImpl, ModelMusic modelMusic) {
        this.kind = 0;
        this.dao = mediaDaoImpl;
        // callback stays null here because the kind 0 branch never reads it.
        this.videoKt = modelMusic;
        this.callback = null;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException when the argument is not a Continuation, before
        // either DAO call runs.
        Continuation continuation = (Continuation) obj;
        switch (this.kind) {
            case 0:
                return DatabaseDAO.DefaultImpls.addMusicToLibrary(this.dao, (ModelMusic) this.videoKt, continuation);
            default:
                // Runs deleteVideo with the stored callback.
                return DatabaseDAO.DefaultImpls.deleteVideo(this.dao, (ModelVideo) this.videoKt, this.callback, continuation);
        }
    }

    public MediaInsertFunction(MediaDaoImpl mediaDaoImpl, ModelVideo modelVideo, Function0 callback) {
        this.kind = 1;
        this.dao = mediaDaoImpl;
        this.videoKt = modelVideo;
        this.callback = callback;
    }
}
