package app.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;
import androidx.work.b_2;
import m0.g_2;
import m0.n_2;
import q0.f_2;

public final class VideoInsertAdapter extends g_2 {
    // Selects which entity and query this adapter handles
    public final int variant;

    public VideoInsertAdapter(n_2 roomDb, int variant) {
        super(roomDb);
        this.variant = variant;
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        // Variant 0 expects a ModelVideo and any other variant an L0.n_2. Passing the wrong type
        // throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                ModelVideo modelVideo = (ModelVideo) obj;
                // Indices 1 to 16 follow the column list of the variant 0 INSERT below. Reordering
                // either side shifts values into the wrong columns.
                statement.k(1, modelVideo.getId());
                // A missing nullable field is bound as SQL NULL rather than skipped, so every
                // placeholder gets a value.
                if (modelVideo.getName() == null) {
                    statement.Y(2);
                } else {
                    statement.b(2, modelVideo.getName());
                }
                if (modelVideo.getFolderPath() == null) {
                    statement.Y(3);
                } else {
                    statement.b(3, modelVideo.getFolderPath());
                }
                if (modelVideo.getFolderName() == null) {
                    statement.Y(4);
                } else {
                    statement.b(4, modelVideo.getFolderName());
                }
                if (modelVideo.getPath() == null) {
                    statement.Y(5);
                } else {
                    statement.b(5, modelVideo.getPath());
                }
                if (modelVideo.getSize() == null) {
                    statement.Y(6);
                } else {
                    statement.k(6, modelVideo.getSize());
                }
                if (modelVideo.getDuration() == null) {
                    statement.Y(7);
                } else {
                    statement.k(7, modelVideo.getDuration());
                }
                if (modelVideo.getDateAdded() == null) {
                    statement.Y(8);
                } else {
                    statement.k(8, modelVideo.getDateAdded());
                }
                if (modelVideo.getDateModified() == null) {
                    statement.Y(9);
                } else {
                    statement.k(9, modelVideo.getDateModified());
                }
                if (modelVideo.getHeight() == null) {
                    statement.Y(10);
                } else {
                    statement.b(10, modelVideo.getHeight());
                }
                if (modelVideo.getWidth() == null) {
                    statement.Y(11);
                } else {
                    statement.b(11, modelVideo.getWidth());
                }
                // Booleans are stored as integers. For example, isInQueue true is stored as 1 and
                // false as 0.
                statement.k(12, modelVideo.isInQueue() ? 1 : 0);
                statement.k(13, modelVideo.getPositionInQueue());
                statement.k(14, modelVideo.isPlaying() ? 1 : 0);
                statement.k(15, modelVideo.isNew() ? 1 : 0);
                statement.k(16, modelVideo.isFavourite() ? 1 : 0);
                return;
            default:
                L0.n_2 workProgress = (L0.n_2) obj;
                String workSpecId = workProgress.a;
                if (workSpecId == null) {
                    statement.Y(1);
                } else {
                    statement.b(1, workSpecId);
                }
                // If the byte array built from workProgress.b is null, progress is stored as NULL.
                byte[] byteArray = b_2.c(workProgress.b);
                if (byteArray == null) {
                    statement.Y(2);
                    return;
                } else {
                    statement.n(2, byteArray);
                    return;
                }
        }
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                // nullif turns an id of 0 into NULL. Any other id is inserted as given, and a
                // clash aborts the insert.
                return "INSERT OR ABORT INTO `videos` (`id`,`name`,`folderPath`,`folderName`,`path`,`size`,`duration`,`dateAdded`,`dateModified`,`height`,`width`,`isInQueue`,`positionInQueue`,`isPlaying`,`isNew`,`isFavourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // A row with a conflicting key replaces the existing one instead of being
                // rejected.
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
        }
    }
}
