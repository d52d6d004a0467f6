/*
 * Maps queryIndex to one of four fixed SQL strings for Room's shared statement: clearing musics,
 * resetting the videos isPlaying flag, deleting musics by folder, or setting a workspec state.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MusicResetStatement extends SharedSQLiteStatement {
   // Selects which of the shared statements this instance runs.
   public final int queryIndex;

   public MusicResetStatement(RoomDatabase database, int queryIndex) {
      super(database);
      this.queryIndex = queryIndex;
   }

   @Override
   public String createQuery() {
      int index = this.queryIndex;
      String query;
      switch(index) {
      case 0:
         query = "DELETE from musics";
         break;
      case 1:
         query = "UPDATE videos SET isPlaying=0";
         break;
      case 2:
         query = "DELETE FROM musics WHERE folderPath=?";
         break;
      // Indexes other than 0, 1 and 2 all give this two-argument workspec update.
      default:
         query = "UPDATE workspec SET state=? WHERE id=?";
      }

      return query;
   }
}
