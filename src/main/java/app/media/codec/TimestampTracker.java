/*
 * Tracks frame timing with two TimestampWindow instances, a frame count, a primed flag and a
 * window size.
 */
package app.media.codec;

import java.util.Arrays;

public final class TimestampTracker {
   public long frameCount;
   public TimestampTracker.TimestampWindow primaryWindow;
   public boolean primed;
   public TimestampTracker.TimestampWindow secondaryWindow;
   public int windowSize;

   /**
    * Judges whether a run of timestamps is steady by comparing each later delta to the first delta
    * seen. A flag per slot of a 15-slot ring remembers mismatches.
    */
   public static final class TimestampWindow {
      // Marks, per slot of the last 15 samples, a delta that did not match the first one.
      public final boolean[] isLate;
      public long firstTimestamp;
      public long firstDelta;
      public long lastTimestamp;
      public int lateCount;
      public long totalDeltaUs;
      public long totalTimestampDeltas;
      public long timestamps;

      public TimestampWindow() {
         this.isLate = new boolean[15];
      }

      /**
       * The first sample only records its time, and the second fixes firstDelta. From the third
       * on, a delta within 1000000 of firstDelta is added to the totals and clears its slot's
       * flag, while a larger gap sets it. For samples 0, 33333, 66666 and 2000000, the last delta
       * of 1933334 differs by 1900001, so slot 3 is flagged.
       */
      public final void addSample(long timestamp) {
         long count = this.timestamps;
         if (count == 0L) {
            this.firstTimestamp = timestamp;
         } else if (count == 1L) {
            this.totalDeltaUs = this.firstDelta = timestamp - this.firstTimestamp;
            this.totalTimestampDeltas = 1L;
         } else {
            long delta = timestamp - this.lastTimestamp;
            // The slot is the sample count modulo 15, so a flag is cleared when a matching delta
            // lands in the same slot 15 samples later.
            int slot = (int)(count % 15L);
            if (Math.abs(delta - this.firstDelta) <= 1000000L) {
               ++this.totalTimestampDeltas;
               this.totalDeltaUs += delta;
               if (this.isLate[slot]) {
                  this.isLate[slot] = false;
                  --this.lateCount;
               }
            } else {
               boolean[] flags = this.isLate;
               if (!flags[slot]) {
                  flags[slot] = true;
                  ++this.lateCount;
               }
            }
         }

         ++this.timestamps;
         this.lastTimestamp = timestamp;
      }

      public final boolean isReliable() {
         boolean reliable;
         // At least 16 samples are required, and any flagged slot in the ring blocks reliability.
         if (this.timestamps > 15L && this.lateCount == 0) {
            reliable = true;
         } else {
            reliable = false;
         }

         return reliable;
      }

      /**
       * firstTimestamp, firstDelta and lastTimestamp are not cleared here; the next two samples
       * overwrite the first two because the count restarts at zero.
       */
      public final void reset() {
         this.timestamps = 0L;
         this.totalTimestampDeltas = 0L;
         this.totalDeltaUs = 0L;
         this.lateCount = 0;
         Arrays.fill(this.isLate, false);
      }
   }
}
