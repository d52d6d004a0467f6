/*
 * Holds saved state for a suspending media-store scan in Loader.Companion. The fields keep the
 * context, data, closeable, cursor and per-type counters from one resumption to the next.
 * invokeSuspend stores the resumed value, flags label, and passes this object back to
 * Loader.Companion.scanMediaStore as its continuation.
 */
package com.ixronor.mkvvideoplayer.core;

import android.content.Context;
import android.database.Cursor;

import java.io.Closeable;

@i8.e_2(c = "com.ixronor.mkvvideoplayer.core.Loader$Companion", f = "Loader.kt", l = {134, 214}, m = "loadVideosAndMusicsMediaStore")
public final class LoadVideosAndMusicsContinuation extends i8.c_2 {
    public Context context;
    public Object data;
    public Closeable closeable;
    public Cursor cursor;
    public int videoCount;
    public int count;
    public int total;
    public int skipped;
    public int fileCount;
    public int index;
    public int position;
    public int audioCount;
    public int imageCount;
    public Object result;
    // The low bits of label record where the scan stopped, and the sign bit is used as a flag.
    public int label;
    public final Loader.Companion loader;

    public LoadVideosAndMusicsContinuation(Loader.Companion loader, i8.c_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // Only the sign bit is set and the low bits are kept, e.g. a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // null goes in as the second argument and this object as the continuation, so the call
        // relies on the saved fields rather than on fresh arguments.
        return Loader.Companion.scanMediaStore(this.loader, null, this);
    }
}
