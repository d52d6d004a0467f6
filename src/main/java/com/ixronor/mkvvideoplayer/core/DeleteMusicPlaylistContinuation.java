/*
 * Deletes one music playlist entry as a coroutine body and then confirms it with a toast. The
 * activity and the ModelPlaylistMusic item are captured at construction. invoke builds a fresh
 * copy through create and runs invokeSuspend on it. invokeSuspend creates the shared NixonDatabase
 * singleton from the application context if it is still null, removes the item through mediaDao(),
 * and then shows a string-resource toast.
 */
package com.ixronor.mkvvideoplayer.core;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;


/**
 * Implements Function2 over a CoroutineScope and a continuation, so the framework can launch it as
 * a block with a scope receiver.
 */
@DebugMetadata(c = "com.ixronor.mkvvideoplayer.core.NixonUtils$Companion$deleteMusicPlaylist$1$2$1", f = "NixonUtils.kt", l = {}, m = "invokeSuspend")
public final class DeleteMusicPlaylistContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    public final ModelPlaylistMusic music;

    public DeleteMusicPlaylistContinuation(final Activity activity, final ModelPlaylistMusic modelPlaylistMusic, final Continuation<?> continuation) {
        // The arity passed here is 2, which matches the two parameters of Function2.
        super(2, (Continuation<Object>) continuation);
        this.activity = activity;
        this.music = modelPlaylistMusic;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // Only the activity and the item carry over into the copy, and the scope argument o is not
        // stored, so every copy deletes the same item.
        return (Continuation<Unit>) (Continuation) new DeleteMusicPlaylistContinuation(this.activity, this.music, continuation);
    }

    @Override
    public final Object invoke(final CoroutineScope o, final Continuation<? super Unit> o2) {
        // Each invoke runs on a new instance, so separate launches do not share state; Unit is
        // passed in as the first resume value.
        return ((DeleteMusicPlaylistContinuation) (Object) create(o, o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // If the resume value is a failure result, this rethrows it, so nothing is deleted after
        // an earlier error.
        ResultKt.throwOnFailure(o);
        final Context activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        // The singleton is created lazily the first time, and later runs reuse it; it is built
        // from the application context rather than the activity itself.
        if (NixonDatabase.instance == null) {
            final Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            NixonDatabase.instance = NixonDatabase.getInstance(applicationContext);
        }
        final NixonDatabase instance = NixonDatabase.instance;
        // This check only fails when getInstance returned null; the throw null after it is never
        // reached.
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        instance.mediaDao().deletePlaylistMusic(this.music);
        final Toast currentToast = MediaUtils.currentToast;
        // The toast comes only after deletePlaylistMusic returns, so a failing delete throws
        // before any confirmation is shown.
        MediaUtils.MediaHelpers.showToastRes(activity, 2131886616);
        return Unit.INSTANCE;
    }
}
