/*
 * Holds a WorkScheduler, a WorkStore and an initially empty map, all set once in the constructor;
 * TAG is built once when the class loads.
 */
package app.work;

import app.logging.TagUtils;

import app.storage.WorkStore;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG;
    public final WorkScheduler scheduler;
    public final WorkStore workStore;
    public final HashMap pending;

    public DelayedWorkTracker(final WorkScheduler scheduler, final WorkStore workStore) {
        this.scheduler = scheduler;
        this.workStore = workStore;
        this.pending = new HashMap();
    }

    static {
        TAG = TagUtils.tag("DelayedWorkTracker");
    }
}
