package app.database;

import app.music.adapters.MusicPlaylistAdapter;
import g8.d_2;
import p8.l_2;

public final class PlaylistMusicCountFunction implements l_2 {
    public final MediaDaoImpl dao;
    public final int id;
    public final MusicPlaylistAdapter playlist;

    public PlaylistMusicCountFunction(MediaDaoImpl mediaDaoImpl, int id, MusicPlaylistAdapter musicPlaylistAdapter) {
        this.dao = mediaDaoImpl;
        this.id = id;
        this.playlist = musicPlaylistAdapter;
    }

    /**
     * Forwards id and the MusicPlaylistAdapter to getMusicCountInPlaylist. The argument must be a
     * d_2, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        d_2 continuation = (d_2) obj;
        return DatabaseDAO.DefaultImpls.getMusicCountInPlaylist(this.dao, this.id, this.playlist, continuation);
    }
}
