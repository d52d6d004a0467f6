/*
 * Supplies the SQL for one of six fixed statements, chosen by an index stored at construction, so
 * callers can share one statement class across the musics, videos, SystemIdInfo and workspec
 * tables. Room compiles and reuses the string that createQuery returns.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LibraryCleanupStatement extends SharedSQLiteStatement {
   // Selects which of the shared statements this instance runs.
   public final int queryIndex;

   public LibraryCleanupStatement(RoomDatabase database, int queryIndex) {
      super(database);
      this.queryIndex = queryIndex;
   }

   @Override
   public String createQuery() {
      int index = this.queryIndex;
      String query;
      switch(index) {
      case 0:
         query = "UPDATE musics SET timesPlayed = timesPlayed + 1 WHERE path = ?";
         break;
      case 1:
         query = "UPDATE musics SET isPlaying=0";
         break;
      case 2:
         query = "UPDATE videos SET name=?, size=?, duration=?, dateAdded=?, dateModified=? WHERE path=?";
         break;
      case 3:
         query = "DELETE FROM videos WHERE folderPath=?";
         break;
      case 4:
         query = "DELETE FROM SystemIdInfo where work_spec_id=?";
         break;
      // Any index outside 0 to 4, including negative values, falls through to deleting a workspec
      // row by id.
      default:
         query = "DELETE FROM workspec WHERE id=?";
      }

      return query;
   }
}
