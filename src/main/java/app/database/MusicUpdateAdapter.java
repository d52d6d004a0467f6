/*
 * Writes a ModelMusic back to the musics table through Room's update adapter, which pairs the
 * fixed UPDATE text from createQuery with bind, called once per entity. bind fills all 17
 * placeholders in column order. Nullable text and number fields become SQL NULL, and booleans are
 * stored as 0 or 1.
 */
package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MusicUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public MusicUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // Sixteen SET placeholders plus the WHERE id one make 17; OR ABORT makes a constraint
      // conflict abort the statement instead of replacing rows.
      return "UPDATE OR ABORT `musics` SET `id` = ?,`name` = ?,`folderPath` = ?,`folderName` = ?,`path` = ?,`size` = ?,`duration` = ?,`dateAdded` = ?,`dateModified` = ?,`isInQueue` = ?,`isPlaying` = ?,`isFavourite` = ?,`timesPlayed` = ?,`albumArt` = ?,`positionInQueue` = ?,`isNew` = ? WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      ModelMusic music = (ModelMusic) entity;
      // The id fills both placeholder 1 and placeholder 17, so the row is matched by its own id
      // and that id is written back unchanged.
      statement.bindLong(1, music.getId());
      // Each nullable value is checked first, so a missing field binds NULL rather than passing
      // null to bindString or unboxing null into bindLong.
      if (music.getName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, music.getName());
      }

      if (music.getFolderPath() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, music.getFolderPath());
      }

      if (music.getFolderName() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, music.getFolderName());
      }

      if (music.getPath() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, music.getPath());
      }

      if (music.getSize() == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, music.getSize());
      }

      if (music.getDuration() == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, music.getDuration());
      }

      if (music.getDateAdded() == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, music.getDateAdded());
      }

      if (music.getDateModified() == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, music.getDateModified());
      }

      // The single flag variable is reused for each boolean, converting true to 1 and false to 0
      // just before each bindLong.
      int flag;
      if (music.isInQueue()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(10, (long)flag);
      if (music.isPlaying()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(11, (long)flag);
      if (music.isFavourite()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(12, (long)flag);
      // timesPlayed and positionInQueue are bound directly with no null branch.
      statement.bindLong(13, music.getTimesPlayed());
      if (music.getAlbumArt() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, music.getAlbumArt());
      }

      statement.bindLong(15, music.getPositionInQueue());
      if (music.isNew()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(16, (long)flag);
      statement.bindLong(17, music.getId());
   }
}
