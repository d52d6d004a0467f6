/*
 * A coroutine body that subscribes a fragment to a LiveData of playlists, scoped to the fragment's
 * view lifecycle. create builds a fresh copy with the same LiveData and fragment, invoke runs that
 * copy's body at once, and the body ends in one step without suspending. Because it calls
 * LiveData.observe, it has to run on the main thread; VideoPlaylistsFragment launches it on the
 * main dispatcher.
 */
package app.ui.video;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.listeners.MultiPurposeHandler;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import java.util.List;


@DebugMetadata(c="com.ixronor.mkvvideoplayer.tabVideo.fragments.VideoPlaylistsFragment$onViewCreated$2$1$1", f="VideoPlaylistsFragment.kt", l={}, m="invokeSuspend")
public final class PlaylistLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlaylistsFragment fragment;
    public final LiveData<List<ModelPlaylistVideo>> data;

    public PlaylistLoadCoroutine(LiveData<List<ModelPlaylistVideo>> data, VideoPlaylistsFragment fragment, Continuation<? super PlaylistLoadCoroutine> completion) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, (Continuation) completion);
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PlaylistLoadCoroutine(data, fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlaylistLoadCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final  Object invokeSuspend(Object obj) {
        Fragment owner = fragment;
        // Rethrows a failed result before any observer is added.
        ResultKt.throwOnFailure(obj);
        try {
            LiveData ld = data;
            // A null LiveData is skipped and nothing is observed.
            if (ld != null) {
                // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                // view; the catch swallows that and any other Throwable, so Unit is still
                // returned.
                ld.observe(owner.getViewLifecycleOwner(), new MultiPurposeHandler(owner, 15));
            }
        } catch (Throwable exception) {
        }
        return Unit.INSTANCE;
    }
}
