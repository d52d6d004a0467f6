package app.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import m0.g_2;
import m0.n_2;
import q0.f_2;

/**
 * Binds a ModelMusic into the UPDATE from c(). Here the flags sit at 10 to 12 and positionInQueue
 * at 15, unlike the videos adapter.
 */
public final class MusicUpdateAdapter extends g_2 {
   public MusicUpdateAdapter(n_2 database) {
      super(database);
   }

   @Override
   public String c() {
      return "UPDATE OR ABORT `musics` SET `id` = ?,`name` = ?,`folderPath` = ?,`folderName` = ?,`path` = ?,`size` = ?,`duration` = ?,`dateAdded` = ?,`dateModified` = ?,`isInQueue` = ?,`isPlaying` = ?,`isFavourite` = ?,`timesPlayed` = ?,`albumArt` = ?,`positionInQueue` = ?,`isNew` = ? WHERE `id` = ?";
   }

   @Override
   public void e(f_2 statement, Object entity) {
      ModelMusic music = (ModelMusic) entity;
      // Index 1 and index 17 both carry the id, as the SET value and as the WHERE key.
      statement.k(1, music.getId());
      // A null field takes Y at its index. timesPlayed and positionInQueue have no null branch.
      if (music.getName() == null) {
         statement.Y(2);
      } else {
         statement.b(2, music.getName());
      }

      if (music.getFolderPath() == null) {
         statement.Y(3);
      } else {
         statement.b(3, music.getFolderPath());
      }

      if (music.getFolderName() == null) {
         statement.Y(4);
      } else {
         statement.b(4, music.getFolderName());
      }

      if (music.getPath() == null) {
         statement.Y(5);
      } else {
         statement.b(5, music.getPath());
      }

      if (music.getSize() == null) {
         statement.Y(6);
      } else {
         statement.k(6, music.getSize());
      }

      if (music.getDuration() == null) {
         statement.Y(7);
      } else {
         statement.k(7, music.getDuration());
      }

      if (music.getDateAdded() == null) {
         statement.Y(8);
      } else {
         statement.k(8, music.getDateAdded());
      }

      if (music.getDateModified() == null) {
         statement.Y(9);
      } else {
         statement.k(9, music.getDateModified());
      }

      // Each flag is written as 1 for true and 0 for false.
      int flag;
      if (music.isInQueue()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.k(10, (long)flag);
      if (music.isPlaying()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.k(11, (long)flag);
      if (music.isFavourite()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.k(12, (long)flag);
      statement.k(13, music.getTimesPlayed());
      if (music.getAlbumArt() == null) {
         statement.Y(14);
      } else {
         statement.b(14, music.getAlbumArt());
      }

      statement.k(15, music.getPositionInQueue());
      if (music.isNew()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.k(16, (long)flag);
      statement.k(17, music.getId());
   }
}
