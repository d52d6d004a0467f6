/*
 * Coroutine body that shows the fixed toast "Operation successful" through a
 * MusicSelectConnector's context. create makes a fresh instance tied to the same connector and the
 * given continuation, and invoke runs that instance. invokeSuspend rethrows a failed resumed value
 * before showing the toast; it never suspends, so one call to it finishes the work.
 */
package app.multiselect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;





@DebugMetadata(c = "com.ixronor.mkvvideoplayer.multiselect.MusicSelectConnector$addToPlaylist$2$1$onSuccess$1", f = "MusicSelectConnector.kt", l = {}, m = "invokeSuspend")
public final class PlaylistRemoveSucceeded extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicSelectConnector connector;

    // Arity 2 matches Function2's scope and continuation; the stored connector carries over to
    // every instance create makes.
    public PlaylistRemoveSucceeded(MusicSelectConnector musicSelectConnector, Continuation<? super PlaylistRemoveSucceeded> continuation) {
        super(2, (Continuation) continuation);
        this.connector = musicSelectConnector;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlaylistRemoveSucceeded(this.connector, (Continuation<? super PlaylistRemoveSucceeded>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope is cast to CoroutineScope before create, so an argument of another type throws
        // ClassCastException.
        return ((PlaylistRemoveSucceeded) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, and then no toast is shown.
        ResultKt.throwOnFailure(obj);
        Toast toast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToast(this.connector.context, "Operation successful");
        return Unit.INSTANCE;
    }
}
