/*
 * Writes a ModelVideo back to the videos table for Room's update adapter, with createQuery giving
 * the UPDATE text and bind filling its 17 placeholders in column order. Nullable fields become SQL
 * NULL and booleans become 0 or 1. Height and width are bound as text, not integers.
 */
package app.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public VideoUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // The column order differs from the musics update: height and width sit at 10 and 11, and
      // positionInQueue at 13, between the isInQueue and isPlaying flags.
      return "UPDATE OR ABORT `videos` SET `id` = ?,`name` = ?,`folderPath` = ?,`folderName` = ?,`path` = ?,`size` = ?,`duration` = ?,`dateAdded` = ?,`dateModified` = ?,`height` = ?,`width` = ?,`isInQueue` = ?,`positionInQueue` = ?,`isPlaying` = ?,`isNew` = ?,`isFavourite` = ? WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      ModelVideo video = (ModelVideo) entity;
      // The id goes to placeholder 1 and again to 17 for the WHERE clause, so the matched row
      // keeps its id.
      statement.bindLong(1, video.getId());
      if (video.getName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, video.getName());
      }

      if (video.getFolderPath() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, video.getFolderPath());
      }

      if (video.getFolderName() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, video.getFolderName());
      }

      if (video.getPath() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, video.getPath());
      }

      if (video.getSize() == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, video.getSize());
      }

      if (video.getDuration() == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, video.getDuration());
      }

      if (video.getDateAdded() == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, video.getDateAdded());
      }

      if (video.getDateModified() == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, video.getDateModified());
      }

      // getHeight and getWidth are bound with bindString, so these columns receive text values.
      if (video.getHeight() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, video.getHeight());
      }

      if (video.getWidth() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, video.getWidth());
      }

      // The flag is reset for each boolean, giving 1 for true and 0 for false, then bound at 12,
      // 14, 15 and 16.
      int flag;
      if (video.isInQueue()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(12, (long)flag);
      // positionInQueue is bound without a null check, between two flag bindings.
      statement.bindLong(13, video.getPositionInQueue());
      if (video.isPlaying()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(14, (long)flag);
      if (video.isNew()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(15, (long)flag);
      if (video.isFavourite()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.bindLong(16, (long)flag);
      statement.bindLong(17, video.getId());
   }
}
