package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import m0.g_2;
import m0.n_2;
import q0.f_2;

public final class MusicDeletionAdapter extends g_2 {
    public MusicDeletionAdapter(n_2 roomDatabase) {
        super(roomDatabase);
    }

    /**
     * The single ? is placeholder 1 and is bound to the music's id. An unmatched id deletes
     * nothing.
     */
    @Override
    public final String c() {
        return "DELETE FROM `musics` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.k(1, ((ModelMusic) obj).getId());
    }
}
