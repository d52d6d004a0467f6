/*
 * Moves video playback one step forward in the service's list, as a one-shot coroutine body.
 * invokeSuspend reads the current video and the video list from the service and locates the
 * current video by id, taking the first match. It launches SetVideoPlayingCoroutine on a new
 * IO-dispatched scope with the next video, or with the first video when the current one is last.
 * create and invoke rebuild the lambda around the same service and run it straight away; nothing
 * suspends or waits for the launched job. A null LiveData, a null value or an id missing from the
 * list leaves playback unchanged.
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

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.services.CustomService$gotoNext$1", f = "CustomService.kt", l = {}, m = "invokeSuspend")
public final class NextVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds currentVideo and videoList, which are re-read at each use, and is passed on to
    // SetVideoPlayingCoroutine.
    public final CustomService service;

    public NextVideoCoroutine(CustomService customService, Continuation<? super NextVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = customService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is dropped; the new instance shares this service and takes the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new NextVideoCoroutine(service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance and runs its body immediately with Unit, returning Unit once
        // the launch is done or skipped.
        return ((NextVideoCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here; a successful value is ignored.
        ResultKt.throwOnFailure(obj);
        // Stays -1 when the current video is absent from the list, which turns off both launch
        // branches.
        int currentIndex = -1;
        LiveData<ModelVideo> current = service.currentVideo;
        if (current != null && current.getValue() != null) {
            LiveData<List<ModelVideo>> videos = service.videoList;
            if (videos != null && videos.getValue() != null) {
                LiveData<List<ModelVideo>> videoData = service.videoList;
                List<ModelVideo> list = videoData != null ? videoData.getValue() : null;
                Intrinsics.checkNotNull(list);
                int size = list.size();
                int index = 0;
                // Stops at the first id match, so the earliest of any duplicate ids is used, and
                // an empty list skips the loop. Example: ids [10, 20, 30] with current id 20 give
                // index 1.
                while (true) {
                    if (index >= size) {
                        break;
                    }
                    LiveData<ModelVideo> currentData = service.currentVideo;
                    Intrinsics.checkNotNull(currentData);
                    ModelVideo currentItem = currentData.getValue();
                    Intrinsics.checkNotNull(currentItem);
                    int id = currentItem.getId();
                    LiveData<List<ModelVideo>> listData = service.videoList;
                    Intrinsics.checkNotNull(listData);
                    List<ModelVideo> items = listData.getValue();
                    Intrinsics.checkNotNull(items);
                    if (id == items.get(index).getId()) {
                        currentIndex = index;
                        break;
                    }
                    index++;
                }
                if (currentIndex != -1) {
                    int nextIndex = currentIndex + 1;
                    LiveData<List<ModelVideo>> listData = service.videoList;
                    Intrinsics.checkNotNull(listData);
                    List<ModelVideo> items = listData.getValue();
                    Intrinsics.checkNotNull(items);
                    // Applies to all but the last position; with ids [10, 20, 30] and current id
                    // 20, nextIndex 2 plays id 30.
                    if (nextIndex < items.size()) {
                        try {
                            LiveData<List<ModelVideo>> playlist = service.videoList;
                            Intrinsics.checkNotNull(playlist);
                            List<ModelVideo> playlistItems = playlist.getValue();
                            Intrinsics.checkNotNull(playlistItems);
                            // The job runs on its own new scope on Dispatchers.IO and is not
                            // awaited; only exceptions thrown while starting it reach this catch.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetVideoPlayingCoroutine(service, playlistItems.get(nextIndex)));
                        } catch (Exception ignored) {
                        }
                    }
                }
                // After the last item, wrap around to the first one.
                if (currentIndex != -1) {
                    // Applies only when the current video is last, so at most one of the two
                    // launches happens. Example: ids [10, 20, 30] with current id 30 give index 2
                    // and nextIndex 3, which equals size 3, so id 10 plays.
                    int nextIndex = currentIndex + 1;
                    LiveData<List<ModelVideo>> listData = service.videoList;
                    Intrinsics.checkNotNull(listData);
                    List<ModelVideo> items = listData.getValue();
                    Intrinsics.checkNotNull(items);
                    if (nextIndex == items.size()) {
                        try {
                            LiveData<List<ModelVideo>> playlist = service.videoList;
                            Intrinsics.checkNotNull(playlist);
                            List<ModelVideo> playlistItems = playlist.getValue();
                            Intrinsics.checkNotNull(playlistItems);
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetVideoPlayingCoroutine(service, playlistItems.get(0)));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        // The same result comes back whether or not a video was launched.
        return Unit.INSTANCE;
    }
}
