/*
 * Concatenates a list of child timelines into one combined timeline. The constructor walks the
 * holders once, copying each child's timeline and uid and recording the global index at which that
 * child's first period and first window start. The running totals become the period and window
 * counts that the two getters return.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import source.ShuffleOrder;

public final class ConcatenatedTimeline extends BaseConcatenatedTimeline {
   public final int[] firstPeriodIndices;
   public final int[] firstWindowIndices;
   public final HashMap<Object, Integer> childIndexByUid;
   public final Timeline[] timelines;
   public final Object[] uids;
   public final int periodCount;
   public final int windowCount;

   public ConcatenatedTimeline(ArrayList list, ShuffleOrder shuffleOrder) {
      super(shuffleOrder);
      // With an empty list, every array is empty and both counts stay zero.
      int size = list.size();
      this.firstWindowIndices = new int[size];
      this.firstPeriodIndices = new int[size];
      this.timelines = new Timeline[size];
      this.uids = new Object[size];
      this.childIndexByUid = new HashMap<>();
      int periodOffset = 0;
      int windowOffset = 0;
      int index = 0;
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         TimelineHolder timeline = (TimelineHolder)iterator.next();
         this.timelines[index] = timeline.getTimeline();
         // The offsets are read before being advanced, so each child records where it starts. For
         // children with 2 and 3 periods, firstPeriodIndices becomes {0, 2} and periodCount
         // becomes 5.
         this.firstPeriodIndices[index] = periodOffset;
         this.firstWindowIndices[index] = windowOffset;
         periodOffset += this.timelines[index].getPeriodCount();
         windowOffset += this.timelines[index].getWindowCount();
         this.uids[index] = timeline.getUid();
         // If two children share a uid, the later put overwrites the earlier one, so the map
         // points at the last child with that uid.
         this.childIndexByUid.put(this.uids[index], index);
         ++index;
      }

      this.periodCount = periodOffset;
      this.windowCount = windowOffset;
   }

   @Override
   public final int getWindowCount() {
      return this.windowCount;
   }

   @Override
   public final int getPeriodCount() {
      return this.periodCount;
   }
}
