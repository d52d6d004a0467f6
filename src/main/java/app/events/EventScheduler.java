/*
 * Declares a scheduler returning a metrics snapshot, resetting, and scheduling named jobs.
 */
package app.events;

import eventmetrics.DropEvent;
import eventmetrics.MetricsSnapshot;

public interface EventScheduler {

    MetricsSnapshot getConfig();

    void reset();

    void scheduleJob(long amount, String name, DropEvent.Kind kind);
}
