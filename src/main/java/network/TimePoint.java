/*
 * Immutable index and time pair; the constructor rejects negative times, so 0 is the smallest
 * accepted timeUs.
 */
package network;

import util.Assertions;

public final class TimePoint {
    public final int index;
    public final long timeUs;

    public TimePoint(int i, long j) {
        boolean z = true;
        if (j < 0) {
            z = false;
        }
        Assertions.checkArgument(z);
        this.index = i;
        this.timeUs = j;
    }
}
