package app.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;

import m0.g_2;
import m0.n_2;
import q0.f_2;

/**
 * Binds a ModelVideo into the UPDATE from c(). Column order here differs from the musics adapter,
 * so the indexes are not interchangeable.
 */
public final class VideoUpdateAdapter extends g_2 {
   public VideoUpdateAdapter(n_2 database) {
      super(database);
   }

   @Override
   public String c() {
      // OR ABORT makes a constraint conflict fail this statement. Each ? maps, in this order, to
      // an index bound in e.
      return "UPDATE OR ABORT `videos` SET `id` = ?,`name` = ?,`folderPath` = ?,`folderName` = ?,`path` = ?,`size` = ?,`duration` = ?,`dateAdded` = ?,`dateModified` = ?,`height` = ?,`width` = ?,`isInQueue` = ?,`positionInQueue` = ?,`isPlaying` = ?,`isNew` = ?,`isFavourite` = ? WHERE `id` = ?";
   }

   @Override
   public void e(f_2 statement, Object entity) {
      ModelVideo video = (ModelVideo) entity;
      // The id is bound twice: at 1 as the SET value and at 17 as the WHERE key. The key only
      // changes if the two differ.
      statement.k(1, video.getId());
      // A nullable field takes Y at its index instead of a value.
      if (video.getName() == null) {
         statement.Y(2);
      } else {
         statement.b(2, video.getName());
      }

      if (video.getFolderPath() == null) {
         statement.Y(3);
      } else {
         statement.b(3, video.getFolderPath());
      }

      if (video.getFolderName() == null) {
         statement.Y(4);
      } else {
         statement.b(4, video.getFolderName());
      }

      if (video.getPath() == null) {
         statement.Y(5);
      } else {
         statement.b(5, video.getPath());
      }

      if (video.getSize() == null) {
         statement.Y(6);
      } else {
         statement.k(6, video.getSize());
      }

      if (video.getDuration() == null) {
         statement.Y(7);
      } else {
         statement.k(7, video.getDuration());
      }

      if (video.getDateAdded() == null) {
         statement.Y(8);
      } else {
         statement.k(8, video.getDateAdded());
      }

      if (video.getDateModified() == null) {
         statement.Y(9);
      } else {
         statement.k(9, video.getDateModified());
      }

      if (video.getHeight() == null) {
         statement.Y(10);
      } else {
         statement.b(10, video.getHeight());
      }

      if (video.getWidth() == null) {
         statement.Y(11);
      } else {
         statement.b(11, video.getWidth());
      }

      // Booleans are stored as 1 for true and 0 for false.
      int flag;
      if (video.isInQueue()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.k(12, (long)flag);
      statement.k(13, video.getPositionInQueue());
      if (video.isPlaying()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.k(14, (long)flag);
      if (video.isNew()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.k(15, (long)flag);
      if (video.isFavourite()) {
         flag = 1;
      } else {
         flag = 0;
      }

      statement.k(16, (long)flag);
      statement.k(17, video.getId());
   }
}
