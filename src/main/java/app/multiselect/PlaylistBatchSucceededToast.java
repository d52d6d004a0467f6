/*
 * A coroutine body that, once started, passes a fixed resource id and the context of its
 * VideoSelectConnector to MediaUtils.MediaHelpers.showToastRes. The instance built by the
 * constructor acts as a template: invoke asks create for a copy tied to the real continuation and
 * runs invokeSuspend on it with Unit.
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

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.multiselect.VideoSelectConnector$addToPlaylist$2$1$onSuccess$1", f = "VideoSelectConnector.kt", l = {}, m = "invokeSuspend")
public final class PlaylistBatchSucceededToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSelectConnector connector;

    public PlaylistBatchSucceededToast(VideoSelectConnector connector, Continuation<? super PlaylistBatchSucceededToast> continuation) {
        // Arity 2 declares that the lambda takes a receiver plus a continuation.
        super(2, (Continuation) continuation);
        this.connector = connector;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlaylistBatchSucceededToast(this.connector, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaylistBatchSucceededToast) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here and the toast below is skipped.
        ResultKt.throwOnFailure(result);
        Toast toast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToastRes(this.connector.context, 2131886696);
        return Unit.INSTANCE;
    }
}
