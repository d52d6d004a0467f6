package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MusicInsertFunction implements Function1 {
    public final MediaDaoImpl dao;
    public final ModelMusic music;
    public final Function0 callback;

    public MusicInsertFunction(MediaDaoImpl mediaDaoImpl, ModelMusic modelMusic, Function0 callback) {
        this.dao = mediaDaoImpl;
        this.music = modelMusic;
        this.callback = callback;
    }

    /**
     * Runs deleteMusic for the stored music and callback. The argument must be a
     * Continuation, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DatabaseDAO.DefaultImpls.deleteMusic(this.dao, this.music, this.callback, continuation);
    }
}
