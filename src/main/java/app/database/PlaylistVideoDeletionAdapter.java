package app.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;

import m0.g_2;
import m0.n_2;
import q0.f_2;

public final class PlaylistVideoDeletionAdapter extends g_2 {
    public PlaylistVideoDeletionAdapter(n_2 roomDatabase) {
        super(roomDatabase);
    }

    /**
     * Removes playlists_video rows whose id equals the bound id at placeholder 1. No match removes
     * nothing.
     */
    @Override
    public final String c() {
        return "DELETE FROM `playlists_video` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.k(1, ((ModelPlaylistVideo) obj).getId());
    }
}
