/*
 * Declares three suspension states and caches their entries, built once from values(), for
 * getEntries.
 */
package app.state;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries<SuspendState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SuspendState> getEntries() {
        return entries;
    }
}
