package app.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;

import m0.g_2;
import m0.n_2;
import q0.f_2;

public final class PlaylistMusicDeletionAdapter extends g_2 {
    public PlaylistMusicDeletionAdapter(n_2 roomDatabase) {
        super(roomDatabase);
    }

    /**
     * Removes playlists_music rows whose id equals the value bound at placeholder 1. An unmatched
     * id removes nothing.
     */
    @Override
    public final String c() {
        return "DELETE FROM `playlists_music` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.k(1, ((ModelPlaylistMusic) obj).getId());
    }
}
