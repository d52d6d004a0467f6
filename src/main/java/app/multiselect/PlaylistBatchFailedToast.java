/*
 * A coroutine body that hands a fixed resource id and the held connector's context to
 * MediaUtils.MediaHelpers.showToastRes, then returns Unit. The lambda has arity two, receiver and
 * continuation; invoke turns those into a new instance through create and runs its single
 * non-suspending step.
 */
package app.multiselect;

import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.multiselect.VideoSelectConnector$addToPlaylist$2$1$onFailure$1", f = "VideoSelectConnector.kt", l = {}, m = "invokeSuspend")
public final class PlaylistBatchFailedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSelectConnector connector;

    public PlaylistBatchFailedToast(VideoSelectConnector connector, Continuation<? super PlaylistBatchFailedToast> continuation) {
        super(2, (Continuation) continuation);
        this.connector = connector;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlaylistBatchFailedToast(this.connector, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The receiver is cast to CoroutineScope, so any other argument fails with
        // ClassCastException before the body runs.
        return ((PlaylistBatchFailedToast) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Toast toast = MediaUtils.currentToast;
        // Same resource id as PlaylistAddFailedToast and onDeletionFailed.
        MediaUtils.MediaHelpers.showToastRes(this.connector.context, 2131886366);
        return Unit.INSTANCE;
    }
}
