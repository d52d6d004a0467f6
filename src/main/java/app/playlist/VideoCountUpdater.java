/*
 * Coroutine body, written as a suspend lambda, that sets a row's count text; it has no suspension
 * points, so one invokeSuspend does all the work. create makes a fresh copy bound to a new
 * continuation, and invoke runs create then invokeSuspend, which is how the launch in
 * VideoCountCallback starts it.
 */
package app.playlist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.recyclerview.widget.RecyclerView;

import app.holders.VideoCountHolder;



@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabVideo.adapters.VideoPlaylistsAdapter$onBindViewHolder$1$1$onSuccess$1", f = "VideoPlaylistsAdapter.kt", l = {}, m = "invokeSuspend")
public final class VideoCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int count;

    public final RecyclerView.ViewHolder holder;

    public VideoCountUpdater(int i, RecyclerView.ViewHolder holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.count = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; then the holder, which must be a VideoCountHolder,
        // shows for example "3 videos" for a count of 3.
        ResultKt.throwOnFailure(obj);
        ((VideoCountHolder) holder).countView.setText(count + " videos");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoCountUpdater(count, holder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoCountUpdater) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
