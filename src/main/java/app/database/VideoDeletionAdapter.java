package app.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;

import m0.g_2;
import m0.n_2;
import q0.f_2;

public final class VideoDeletionAdapter extends g_2 {
    public VideoDeletionAdapter(n_2 roomDatabase) {
        super(roomDatabase);
    }

    /**
     * The single ? is placeholder 1 and is bound to the video's id. An id with no row deletes
     * nothing.
     */
    @Override
    public final String c() {
        return "DELETE FROM `videos` WHERE `id` = ?";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.k(1, ((ModelVideo) obj).getId());
    }
}
