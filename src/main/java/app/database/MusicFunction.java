package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import g8.d_2;
import p8.l_2;

public final class MusicFunction implements l_2 {
    public final MediaDaoImpl dao;
    public final ModelMusic music;

    public MusicFunction(MediaDaoImpl mediaDaoImpl, ModelMusic modelMusic) {
        this.dao = mediaDaoImpl;
        this.music = modelMusic;
    }

    /**
     * Runs setMusicPlaying for the stored ModelMusic. The argument must be a d_2, or the cast
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        d_2 continuation = (d_2) obj;
        return DatabaseDAO.DefaultImpls.setMusicPlaying(this.dao, this.music, continuation);
    }
}
