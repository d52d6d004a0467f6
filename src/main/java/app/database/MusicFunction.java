package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MusicFunction implements Function1 {
    public final MediaDaoImpl dao;
    public final ModelMusic music;

    public MusicFunction(MediaDaoImpl mediaDaoImpl, ModelMusic modelMusic) {
        this.dao = mediaDaoImpl;
        this.music = modelMusic;
    }

    /**
     * Runs setMusicPlaying for the stored ModelMusic. The argument must be a Continuation, or the cast
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return DatabaseDAO.DefaultImpls.setMusicPlaying(this.dao, this.music, continuation);
    }
}
