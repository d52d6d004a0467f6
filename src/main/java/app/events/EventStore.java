/*
 * Declares event storage: persisting channels, creating per-key batches, loading, counting,
 * releasing, deleting, and trimming a key's events up to a bound; being Closeable, it is closed
 * after use.
 */
package app.events;

import eventdata.EventChannel;
import eventdata.EventData;
import eventdata.EventKey;

import java.io.Closeable;

public interface EventStore extends Closeable {

    PersistedEvent createBatch(EventKey key, EventData batchInfo);

    int countEvents();

    void deleteEvents(Iterable<EventRecord> iterable);

    boolean hasPendingEvents(EventKey key);

    Iterable<EventChannel> loadAllEvents();

    Iterable loadEventsFor(EventKey key);

    long persistEvent(EventChannel channel);

    void releaseEvents(Iterable<EventRecord> iterable);

    void removeEventsUpTo(long upTo, EventKey key);
}
