/*
 * Provides the SQL text for a shared, reusable Room statement, chosen by variant; callers bind and
 * execute it.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class VideoUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the queries below this statement runs
    public final int variant;

    public VideoUpdateStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Variant 0 binds playlistId at 1 and videoId at 2. Variant 2 has no placeholders, so
        // nothing is bound. Any value above 2 or below 0 falls to default.
        switch (this.variant) {
            case 0:
                return "DELETE FROM playlists_items_video WHERE playlistId=? AND videoId=?";
            case 1:
                return "UPDATE videos SET isFavourite=1 WHERE id=?";
            case 2:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";

            default:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
        }
    }
}
