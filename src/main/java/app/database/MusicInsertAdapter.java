package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import L0.a_2;
import L0.u_2;
import m0.g_2;
import m0.n_2;
import q0.f_2;

public final class MusicInsertAdapter extends g_2 {
    // Selects which entity and query this adapter handles
    public final int variant;

    public MusicInsertAdapter(n_2 roomDb, int variant) {
        super(roomDb);
        this.variant = variant;
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        // Variant 0 expects a ModelMusic, variant 1 an a_2 and any other variant a u_2. A
        // mismatched object throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                ModelMusic modelMusic = (ModelMusic) obj;
                // Indices follow the musics column list, which differs from the videos one. Here
                // albumArt is 14 and positionInQueue is 15, while videos puts positionInQueue at
                // 13.
                statement.k(1, modelMusic.getId());
                if (modelMusic.getName() == null) {
                    statement.Y(2);
                } else {
                    statement.b(2, modelMusic.getName());
                }
                if (modelMusic.getFolderPath() == null) {
                    statement.Y(3);
                } else {
                    statement.b(3, modelMusic.getFolderPath());
                }
                if (modelMusic.getFolderName() == null) {
                    statement.Y(4);
                } else {
                    statement.b(4, modelMusic.getFolderName());
                }
                if (modelMusic.getPath() == null) {
                    statement.Y(5);
                } else {
                    statement.b(5, modelMusic.getPath());
                }
                if (modelMusic.getSize() == null) {
                    statement.Y(6);
                } else {
                    statement.k(6, modelMusic.getSize());
                }
                if (modelMusic.getDuration() == null) {
                    statement.Y(7);
                } else {
                    statement.k(7, modelMusic.getDuration());
                }
                if (modelMusic.getDateAdded() == null) {
                    statement.Y(8);
                } else {
                    statement.k(8, modelMusic.getDateAdded());
                }
                if (modelMusic.getDateModified() == null) {
                    statement.Y(9);
                } else {
                    statement.k(9, modelMusic.getDateModified());
                }
                statement.k(10, modelMusic.isInQueue() ? 1 : 0);
                statement.k(11, modelMusic.isPlaying() ? 1 : 0);
                statement.k(12, modelMusic.isFavourite() ? 1 : 0);
                // timesPlayed and positionInQueue are bound directly, with no null branch.
                statement.k(13, modelMusic.getTimesPlayed());
                if (modelMusic.getAlbumArt() == null) {
                    statement.Y(14);
                } else {
                    statement.b(14, modelMusic.getAlbumArt());
                }
                statement.k(15, modelMusic.getPositionInQueue());
                statement.k(16, modelMusic.isNew() ? 1 : 0);
                return;
            case 1:
                a_2 dependency = (a_2) obj;
                // Only prerequisite_id has a null branch; work_spec_id is bound as read.
                statement.b(1, dependency.a);
                String prerequisiteId = dependency.b;
                if (prerequisiteId == null) {
                    statement.Y(2);
                    return;
                } else {
                    statement.b(2, prerequisiteId);
                    return;
                }
            default:
                u_2 workTag = (u_2) obj;
                // tag goes to index 1 and work_spec_id to index 2, matching the WorkTag column
                // order.
                String tag = workTag.a;
                if (tag == null) {
                    statement.Y(1);
                } else {
                    statement.b(1, tag);
                }
                String workSpecId = workTag.b;
                if (workSpecId == null) {
                    statement.Y(2);
                    return;
                } else {
                    statement.b(2, workSpecId);
                    return;
                }
        }
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                // nullif turns an id of 0 into NULL. Any other id is inserted as given, and a
                // clash aborts.
                return "INSERT OR ABORT INTO `musics` (`id`,`name`,`folderPath`,`folderName`,`path`,`size`,`duration`,`dateAdded`,`dateModified`,`isInQueue`,`isPlaying`,`isFavourite`,`timesPlayed`,`albumArt`,`positionInQueue`,`isNew`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // A row that breaks a constraint is skipped without error instead of failing the
                // insert.
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
        }
    }
}
