/*
 * Holds saved state for a suspending directory scan in Loader.Companion. The fields keep the
 * folder list, the current folder and file, and loop counters from one resumption to the next.
 * invokeSuspend records the resumed value, sets the sign bit of state, and passes this object back
 * to scanDirectory as its continuation.
 */
package com.ixronor.mkvvideoplayer.core;

import java.io.File;

@i8.e_2(c = "com.ixronor.mkvvideoplayer.core.Loader$Companion", f = "Loader.kt", l = {279, 303, 308, 334, 347, 354}, m = "scanTelegram")
public final class ScanTelegramContinuation
        extends i8.c_2 {
    public Object folders;
    public Object folder;
    public File file;
    public int index;
    public int count;
    public Object result;
    public int state;
    public final Loader.Companion loader;

    public ScanTelegramContinuation(final Loader.Companion loader, final i8.c_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // Keeps the low bits and sets only the sign bit, e.g. a state of 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.loader.scanDirectory(null, null, this);
    }
}
