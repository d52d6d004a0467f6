package app.state;

import A6.x_2;

import kotlin.enums.EnumEntries;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Built once from values(), so getEntries always returns this same instance.
     */
    private static final EnumEntries<SuspendState> entries = x_2.s(values());

    public static EnumEntries<SuspendState> getEntries() {
        return entries;
    }
}
