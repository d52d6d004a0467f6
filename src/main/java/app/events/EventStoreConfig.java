/*
 * Holds five immutable event-store limits and exposes them through the EventLimits getters.
 * Equality and hashing are value-based over all five fields, and toString lists each field by
 * name.
 */
package app.events;

import textutil.StringBuilders;

/**
 * Configuration for EventStore.
 */
public final class EventStoreConfig extends EventLimits {

    /**
     * All fields are public and final, so a config never changes after construction; the getters
     * below only return them.
     */
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(
            long maxStorageSizeInBytes,
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge,
            int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public final int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public final int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    public final int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    /**
     * Accepts any EventLimits, not only this class, and compares through the getters, so another
     * EventLimits implementation holding the same five values is equal to this one.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventLimits) {
            EventLimits eventLimits = (EventLimits) obj;
            return this.maxStorageSizeInBytes == eventLimits.getMaxStorageSizeInBytes()
                    && this.loadBatchSize == eventLimits.getLoadBatchSize()
                    && this.criticalSectionEnterTimeoutMs == eventLimits.getCriticalSectionEnterTimeoutMs()
                    && this.eventCleanUpAge == eventLimits.getEventCleanUpAge()
                    && this.maxBlobByteSizePerRow == eventLimits.getMaxBlobByteSizePerRow();
        }
        return false;
    }

    /**
     * Mixes the fields in order with XOR and multiplication by 1000003, letting int multiplication
     * wrap on overflow. Each long is first folded to an int by XOR of its high and low 32 bits; a
     * size of 1 folds to 1, and (1 ^ 1000003) * 1000003 starts the chain.
     */
    public final int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        int hash = (((((((int) (storageSize ^ (storageSize >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^
                this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return ((hash ^ ((int) ((cleanUpAge >>> 32) ^ cleanUpAge))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    /**
     * Builds text of the form EventStoreConfig{maxStorageSizeInBytes=..., loadBatchSize=..., ...},
     * handing the last value and the closing brace to StringBuilders.appendAndBuild to finish the
     * string.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return StringBuilders.appendAndBuild(sb, "}", this.maxBlobByteSizePerRow);
    }
}
