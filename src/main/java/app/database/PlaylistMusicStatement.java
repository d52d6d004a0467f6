package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * queryIndex picks the statement. Any value other than 0 to 4 deletes the worktag rows of one
 * work_spec_id.
 */
public final class PlaylistMusicStatement extends SharedSQLiteStatement {
   // Selects which of the shared statements this instance runs.
   public final int queryIndex;

   public PlaylistMusicStatement(RoomDatabase database, int queryIndex) {
      super(database);
      this.queryIndex = queryIndex;
   }

   @Override
   public String createQuery() {
      int index = this.queryIndex;
      String query;
      switch(index) {
      case 0:
         query = "DELETE FROM playlists_items_music WHERE musicId=?";
         break;
      case 1:
         query = "UPDATE musics SET isPlaying=1 where id=?";
         break;
      case 2:
         query = "UPDATE musics SET isFavourite=1 WHERE id=?";
         break;
      case 3:
         // Binds videoId first, then playlistId, the reverse order of the music removal in
         // PlaylistAndWorkStatement.
         query = "DELETE FROM playlists_items_video where videoId=? AND playlistId=?";
         break;
      case 4:
         query = "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
         break;
      default:
         query = "DELETE FROM worktag WHERE work_spec_id=?";
      }

      return query;
   }
}
