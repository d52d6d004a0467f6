/*
 * Supplies the SQL text for a shared, reusable Room statement, chosen by variant. Callers acquire
 * it, bind its placeholders and execute it.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlaylistMusicDeleteStatement extends SharedSQLiteStatement {
    // Selects which of the queries below this statement runs
    public final int variant;

    public PlaylistMusicDeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Variant 0 needs musicId at index 1 and playlistId at index 2. Any value outside 0 to 3
        // falls to default, the workspec output update.
        switch (this.variant) {
            case 0:
                return "DELETE FROM playlists_items_music where musicId=? AND playlistId=?";
            case 1:
                return "UPDATE videos SET isPlaying=1 where id=?";
            case 2:
                return "UPDATE musics SET isFavourite=0 WHERE id=?";
            case 3:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            default:
                return "UPDATE workspec SET output=? WHERE id=?";
        }
    }
}
