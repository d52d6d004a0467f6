/*
 * Picks a random video from the service's video list and starts it, as a one-shot coroutine body.
 * invokeSuspend draws one index over the whole list, with no check against the video already
 * playing, so the same video can be picked again. It launches SetVideoPlayingCoroutine for that
 * index on a new IO-dispatched scope, but only when currentVideo holds a value. A null LiveData or
 * list returns Unit without drawing. create and invoke rebuild the lambda around the same service
 * and run it at once.
 */
package app.playback2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LiveData;

import kotlin.ResultKt;
import kotlin.Unit;

import com.ixronor.mkvvideoplayer.core.database.SetVideoPlayingCoroutine;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.services.CustomService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.services.CustomService$selectShuffled$1", f = "CustomService.kt", l = {}, m = "invokeSuspend")
public final class ShuffleVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Provides videoList and currentVideo and is handed to SetVideoPlayingCoroutine.
    public final CustomService service;

    public ShuffleVideoCoroutine(CustomService customService, Continuation<? super ShuffleVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = customService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShuffleVideoCoroutine(service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance and runs its body immediately with Unit.
        return ((ShuffleVideoCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result; a successful value is ignored.
        ResultKt.throwOnFailure(obj);
        LiveData<List<ModelVideo>> videos = service.videoList;
        if (videos != null) {
            List<ModelVideo> list = videos.getValue();
            if (list != null) {
                // Covers 0 through size - 1, so any drawn index is in bounds.
                IntRange indices = RangesKt.until(0, list.size());
                Random.Default random = Random.Default;
                Intrinsics.checkNotNullParameter(indices, "<this>");
                Intrinsics.checkNotNullParameter(random, "random");
                int randomIndex;
                try {
                    // One draw only, so with three videos each index, the current one included,
                    // comes up with a one-in-three chance.
                    randomIndex = RandomKt.nextInt(random, indices);
                } catch (IllegalArgumentException e) {
                    // An empty list leaves the range empty, and nextInt throws
                    // IllegalArgumentException; it is rethrown as NoSuchElementException and fails
                    // the coroutine.
                    throw new NoSuchElementException(e.getMessage());
                }
                LiveData<ModelVideo> current = service.currentVideo;
                // A drawn index is only used when a current video is set; otherwise it is
                // discarded.
                if (current != null && current.getValue() != null) {
                    LiveData<List<ModelVideo>> listData = service.videoList;
                    if (listData != null && listData.getValue() != null) {
                        try {
                            LiveData<List<ModelVideo>> playlist = service.videoList;
                            Intrinsics.checkNotNull(playlist);
                            List<ModelVideo> playlistItems = playlist.getValue();
                            Intrinsics.checkNotNull(playlistItems);
                            // Started on a separate new IO scope and not awaited; the catch covers
                            // only the call that starts it.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetVideoPlayingCoroutine(service, playlistItems.get(randomIndex)));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        // Same result whether a video was launched or not.
        return Unit.INSTANCE;
    }
}
