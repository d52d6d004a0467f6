/*
 * Comparator whose mode is fixed at construction. The casts in compare mean that a list sorted
 * with it must hold only the model class that mode expects, or sorting throws ClassCastException.
 */
package app.ui.listeners;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// 0: music by date added, 1: music by size (largest first), other: videos by duration (longest first)
public final class SortComparator implements Comparator {
   public final int type;

   public SortComparator(int type) {
      this.type = type;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (type) {
      case 0:
         // compareValues treats null as smaller than any value, so items with no date added come
         // first.
         return ComparisonsKt.compareValues(((ModelMusic) first).getDateAdded(),
               ((ModelMusic) second).getDateAdded());
      case 1:
         // Swapping second and first reverses the order. For sizes 10 and 30, compareValues(30,
         // 10) is positive, so the item with 30 sorts ahead.
         return ComparisonsKt.compareValues(((ModelMusic) second).getSize(),
               ((ModelMusic) first).getSize());
      default:
         return ComparisonsKt.compareValues(((ModelVideo) second).getDuration(),
               ((ModelVideo) first).getDuration());
      }
   }
}
