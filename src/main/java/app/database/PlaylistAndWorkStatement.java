package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * One class serves several unrelated statements, and queryIndex picks which one. Any value outside
 * 0 to 5 yields the run_attempt_count increment.
 */
public final class PlaylistAndWorkStatement extends SharedSQLiteStatement {
   // Selects which of the shared statements this instance runs.
   public final int queryIndex;

   public PlaylistAndWorkStatement(RoomDatabase database, int queryIndex) {
      super(database);
      this.queryIndex = queryIndex;
   }

   @Override
   public String createQuery() {
      int index = this.queryIndex;
      String query;
      switch(index) {
      case 0:
         query = "DELETE from videos";
         break;
      case 1:
         query = "UPDATE musics SET isInQueue=0";
         break;
      case 2:
         // Parameters bind playlistId first, then musicId.
         query = "DELETE FROM playlists_items_music WHERE playlistId=? AND musicId=?";
         break;
      case 3:
         query = "UPDATE videos SET isFavourite=0 WHERE id=?";
         break;
      case 4:
         query = "DELETE from WorkProgress where work_spec_id=?";
         break;
      case 5:
         // Removes workspec rows in states 2, 3 or 5 only when no work outside those states
         // depends on them.
         query = "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
         break;
      default:
         query = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
      }

      return query;
   }
}
