package app.database;

import m0.n_2;
import m0.v_2;

/**
 * Any index other than 0 to 2 runs the workspec state update, binding state first, then id.
 */
public final class MusicResetStatement extends v_2 {
   // Selects which of the shared statements this instance runs.
   public final int queryIndex;

   public MusicResetStatement(n_2 database, int queryIndex) {
      super(database);
      this.queryIndex = queryIndex;
   }

   @Override
   public String c() {
      int index = this.queryIndex;
      String query;
      switch(index) {
      case 0:
         // Unlike case 2, this empties the whole table.
         query = "DELETE from musics";
         break;
      case 1:
         query = "UPDATE videos SET isPlaying=0";
         break;
      case 2:
         query = "DELETE FROM musics WHERE folderPath=?";
         break;
      default:
         query = "UPDATE workspec SET state=? WHERE id=?";
      }

      return query;
   }
}
