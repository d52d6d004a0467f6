package app.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;
import L0.h_2;
import m0.g_2;
import m0.n_2;
import q0.f_2;

public final class PlaylistVideoInsertAdapter extends g_2 {
    // Selects which entity and query this adapter handles
    public final int variant;

    public PlaylistVideoInsertAdapter(n_2 roomDb, int variant) {
        super(roomDb);
        this.variant = variant;
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        // Variant 0 expects a ModelPlaylistItemsVideo, variant 1 a ModelPlaylistMusic and any
        // other variant an h_2. A mismatched object throws ClassCastException.
        switch (this.variant) {
            case 0:
                ModelPlaylistItemsVideo modelPlaylistItemsVideo = (ModelPlaylistItemsVideo) obj;
                statement.k(1, modelPlaylistItemsVideo.getId());
                // A null videoId or playlistId is stored as NULL. Otherwise the Integer is unboxed
                // with intValue.
                if (modelPlaylistItemsVideo.getVideoId() == null) {
                    statement.Y(2);
                } else {
                    statement.k(2, modelPlaylistItemsVideo.getVideoId().intValue());
                }
                if (modelPlaylistItemsVideo.getPlaylistId() == null) {
                    statement.Y(3);
                    return;
                } else {
                    statement.k(3, modelPlaylistItemsVideo.getPlaylistId().intValue());
                    return;
                }
            case 1:
                ModelPlaylistMusic modelPlaylistMusic = (ModelPlaylistMusic) obj;
                statement.k(1, modelPlaylistMusic.getId());
                if (modelPlaylistMusic.getName() == null) {
                    statement.Y(2);
                    return;
                } else {
                    statement.b(2, modelPlaylistMusic.getName());
                    return;
                }
            default:
                h_2 systemIdInfo = (h_2) obj;
                String workSpecId = systemIdInfo.a;
                if (workSpecId == null) {
                    statement.Y(1);
                } else {
                    statement.b(1, workSpecId);
                }
                // generation goes to index 2 and system_id to index 3, following the SystemIdInfo
                // column list.
                statement.k(2, systemIdInfo.b);
                statement.k(3, systemIdInfo.c);
                return;
        }
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                // nullif turns an id of 0 into NULL. Other ids are inserted as given, and a clash
                // aborts.
                return "INSERT OR ABORT INTO `playlists_items_video` (`id`,`videoId`,`playlistId`) VALUES (nullif(?, 0),?,?)";
            case 1:
                return "INSERT OR ABORT INTO `playlists_music` (`id`,`name`) VALUES (nullif(?, 0),?)";
            default:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
        }
    }
}
