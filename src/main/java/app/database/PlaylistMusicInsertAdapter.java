package app.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;
import L0.l_2;
import m0.g_2;
import m0.n_2;
import q0.f_2;

public final class PlaylistMusicInsertAdapter extends g_2 {
    // Selects which entity and query this adapter handles
    public final int variant;

    public PlaylistMusicInsertAdapter(n_2 roomDb, int variant) {
        super(roomDb);
        this.variant = variant;
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        // Variant 0 expects a ModelPlaylistVideo, variant 1 a ModelPlaylistItemsMusic and any
        // other variant an l_2. A mismatched object throws ClassCastException.
        switch (this.variant) {
            case 0:
                ModelPlaylistVideo modelPlaylistVideo = (ModelPlaylistVideo) obj;
                statement.k(1, modelPlaylistVideo.getId());
                if (modelPlaylistVideo.getName() == null) {
                    statement.Y(2);
                    return;
                } else {
                    statement.b(2, modelPlaylistVideo.getName());
                    return;
                }
            case 1:
                ModelPlaylistItemsMusic modelPlaylistItemsMusic = (ModelPlaylistItemsMusic) obj;
                statement.k(1, modelPlaylistItemsMusic.getId());
                // A null musicId or playlistId is stored as NULL. Otherwise the Integer is unboxed
                // with intValue.
                if (modelPlaylistItemsMusic.getMusicId() == null) {
                    statement.Y(2);
                } else {
                    statement.k(2, modelPlaylistItemsMusic.getMusicId().intValue());
                }
                if (modelPlaylistItemsMusic.getPlaylistId() == null) {
                    statement.Y(3);
                    return;
                } else {
                    statement.k(3, modelPlaylistItemsMusic.getPlaylistId().intValue());
                    return;
                }
            default:
                l_2 workName = (l_2) obj;
                String name = workName.a;
                if (name == null) {
                    statement.Y(1);
                } else {
                    statement.b(1, name);
                }
                // Unlike name, work_spec_id is bound as read with no null branch.
                statement.b(2, workName.b);
                return;
        }
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                // nullif turns an id of 0 into NULL. Other ids are inserted as given, and a clash
                // aborts.
                return "INSERT OR ABORT INTO `playlists_video` (`id`,`name`) VALUES (nullif(?, 0),?)";
            case 1:
                return "INSERT OR ABORT INTO `playlists_items_music` (`id`,`musicId`,`playlistId`) VALUES (nullif(?, 0),?,?)";
            default:
                // A row that conflicts with a constraint is skipped without error.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
        }
    }
}
