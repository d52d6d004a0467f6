// Stand-in for one time cap of the premium/ads helper SDK (R8 name of reset(): c()). No registry
// serves that SDK. Written from the project's calls.
package com.zipoapps.premiumhelper.util;

import android.os.SystemClock;

public final class TimeCapping {
    private final long intervalMillis;
    private long lastMillis = -1L;

    public TimeCapping(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /** True while less than the interval has passed since the last reset(). */
    public synchronized boolean isCapped() {
        return lastMillis >= 0 && SystemClock.elapsedRealtime() - lastMillis < intervalMillis;
    }

    /** Starts a new period now. */
    public synchronized void reset() {
        lastMillis = SystemClock.elapsedRealtime();
    }
}
