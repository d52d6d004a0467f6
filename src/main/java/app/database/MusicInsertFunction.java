package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import Y5.a_2;
import g8.d_2;
import p8.l_2;

public final class MusicInsertFunction implements l_2 {
    public final MediaDaoImpl dao;
    public final ModelMusic music;

    public MusicInsertFunction(MediaDaoImpl mediaDaoImpl, ModelMusic modelMusic, a_2 marker) {
        this.dao = mediaDaoImpl;
        this.music = modelMusic;
    }

    /**
     * Runs deleteMusic for the stored music with a null third argument. The argument must be a
     * d_2, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        d_2 continuation = (d_2) obj;
        return DatabaseDAO.DefaultImpls.deleteMusic(this.dao, this.music, null, continuation);
    }
}
