/*
 * A coroutine body that calls MediaUtils.MediaHelpers.showToastRes with a fixed resource id and
 * the context of the VideoSelectConnector it holds. invoke builds a new instance via create and
 * runs invokeSuspend with Unit in one step, since nothing in the body suspends.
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

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.multiselect.VideoSelectConnector$addToPlaylist$1$1$onSuccess$1", f = "VideoSelectConnector.kt", l = {}, m = "invokeSuspend")
public final class PlaylistAddSucceededToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSelectConnector connector;

    public PlaylistAddSucceededToast(VideoSelectConnector connector, Continuation<? super PlaylistAddSucceededToast> continuation) {
        super(2, (Continuation) continuation);
        this.connector = connector;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A SuspendLambda instance carries the state of one run, so each start gets a new object
        // that shares only the connector.
        return (Continuation<Unit>) (Continuation) new PlaylistAddSucceededToast(this.connector, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaylistAddSucceededToast) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Toast toast = MediaUtils.currentToast;
        // Same resource id as PlaylistBatchSucceededToast and
        // VideoSelectResultCallback.onDeletionSuccess.
        MediaUtils.MediaHelpers.showToastRes(this.connector.context, 2131886696);
        return Unit.INSTANCE;
    }
}
