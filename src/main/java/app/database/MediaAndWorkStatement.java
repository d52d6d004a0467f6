/*
 * Returns one of eight fixed SQL strings picked by queryIndex, covering the playlist video items,
 * videos, musics, SystemIdInfo, WorkProgress and workspec tables. Because queryIndex is final, a
 * given instance always yields the same SQL for Room to compile and reuse.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediaAndWorkStatement extends SharedSQLiteStatement {
   // Selects which of the shared statements this instance runs.
   public final int queryIndex;

   public MediaAndWorkStatement(RoomDatabase database, int queryIndex) {
      super(database);
      this.queryIndex = queryIndex;
   }

   @Override
   public String createQuery() {
      int index = this.queryIndex;
      String query;
      switch(index) {
      case 0:
         query = "DELETE FROM playlists_items_video WHERE videoId=?";
         break;
      case 1:
         query = "UPDATE videos SET isInQueue=0";
         break;
      case 2:
         // Takes seven arguments, bound in the order listed, with path last as the row selector.
         query = "UPDATE musics SET name=?, size=?, duration=?, dateAdded=?, dateModified=?, albumArt=? WHERE path=?";
         break;
      case 3:
         query = "UPDATE videos SET isNew=0 WHERE id=?";
         break;
      case 4:
         query = "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
         break;
      case 5:
         query = "DELETE FROM WorkProgress";
         break;
      case 6:
         query = "UPDATE workspec SET generation=generation+1 WHERE id=?";
         break;
      // Every index other than 0 to 6 lands here, so an out-of-range index silently resets
      // run_attempt_count rather than failing.
      default:
         query = "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
      }

      return query;
   }
}
