/*
 * A coroutine body that passes one fixed resource id, with the held VideoSelectConnector's
 * context, to MediaUtils.MediaHelpers.showToastRes. Starting it goes through invoke, which calls
 * create for a fresh instance bound to the given continuation and runs invokeSuspend once with
 * Unit. The body never suspends, so it completes in that single step and returns Unit.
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

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.multiselect.VideoSelectConnector$addToPlaylist$1$1$onFailure$1", f = "VideoSelectConnector.kt", l = {}, m = "invokeSuspend")
public final class PlaylistAddFailedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSelectConnector connector;

    public PlaylistAddFailedToast(VideoSelectConnector connector, Continuation<? super PlaylistAddFailedToast> continuation) {
        super(2, (Continuation) continuation);
        this.connector = connector;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlaylistAddFailedToast(this.connector, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaylistAddFailedToast) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, so no toast is shown in that
        // case.
        ResultKt.throwOnFailure(result);
        Toast toast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToastRes(this.connector.context, 2131886366);
        return Unit.INSTANCE;
    }
}
