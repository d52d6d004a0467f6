package app.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic;

import m0.g_2;
import m0.n_2;
import q0.f_2;

public final class PlaylistItemsMusicDeletionAdapter extends g_2 {
    public PlaylistItemsMusicDeletionAdapter(n_2 roomDatabase) {
        super(roomDatabase);
    }

    /**
     * Removes playlists_items_music rows whose id equals the value bound at placeholder 1. An
     * unmatched id removes nothing.
     */
    @Override
    public final String c() {
        return "DELETE FROM `playlists_items_music` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.k(1, ((ModelPlaylistItemsMusic) obj).getId());
    }
}
