package com.ixronor.mkvvideoplayer.core;

import android.content.Context;
import android.database.Cursor;

import java.io.Closeable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Its fields hold the state of scanMediaStore that has to survive between calls to invokeSuspend.
 */
@DebugMetadata(c = "com.ixronor.mkvvideoplayer.core.Loader$Companion", f = "Loader.kt", l = {134, 214}, m = "loadVideosAndMusicsMediaStore")
public final class LoadVideosAndMusicsContinuation extends ContinuationImpl {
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
    public int label;
    public final Loader.Companion loader;

    public LoadVideosAndMusicsContinuation(Loader.Companion loader, Continuation<Object> continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, leaving the lower 31 bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.loader.scanMediaStore(this.context, this);
    }
}
