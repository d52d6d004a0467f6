/*
 * Moves video playback one step back in the service's list, as a one-shot coroutine body.
 * invokeSuspend finds the current video's position by id in videoList and launches
 * SetVideoPlayingCoroutine on a new IO-dispatched scope for the entry just before it. The first
 * video has no predecessor and gets no wrap-around, so nothing plays there, nor when any LiveData
 * or value is null or the id is absent. create and invoke rebuild the lambda around the same
 * service and run it immediately without suspending.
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

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.services.CustomService$gotoPrevious$1", f = "CustomService.kt", l = {}, m = "invokeSuspend")
public final class PreviousVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Provides currentVideo and videoList on each read and is passed to SetVideoPlayingCoroutine.
    public final CustomService service;

    public PreviousVideoCoroutine(CustomService customService, Continuation<? super PreviousVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = customService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreviousVideoCoroutine(service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance and runs its body at once with Unit.
        return ((PreviousVideoCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result is rethrown; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        // Stays -1 if no id matches, and then no video is launched.
        int currentIndex = -1;
        LiveData<ModelVideo> current = service.currentVideo;
        if (current != null && current.getValue() != null) {
            LiveData<List<ModelVideo>> videos = service.videoList;
            if (videos != null && videos.getValue() != null) {
                LiveData<List<ModelVideo>> videoData = service.videoList;
                List<ModelVideo> list = videoData != null ? videoData.getValue() : null;
                Intrinsics.checkNotNull(list);
                int size = list.size();
                // The scan goes to the end without breaking, so a later duplicate id overrides an
                // earlier one: ids [5, 3, 5] with current id 5 give index 2.
                for (int index = 0; index < size; index++) {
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
                    }
                }
                if (currentIndex != -1) {
                    int previousIndex = currentIndex - 1;
                    // Fails for index 0, so the first video stays without a step back. Example:
                    // ids [2, 6, 8] with current id 6 give index 1 and play id 2.
                    if (previousIndex > -1) {
                        try {
                            LiveData<List<ModelVideo>> playlist = service.videoList;
                            Intrinsics.checkNotNull(playlist);
                            List<ModelVideo> playlistItems = playlist.getValue();
                            Intrinsics.checkNotNull(playlistItems);
                            // Started on a separate new IO scope without waiting; failures inside
                            // that job are not caught here.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetVideoPlayingCoroutine(service, playlistItems.get(previousIndex)));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        // Same result whether or not a video was launched.
        return Unit.INSTANCE;
    }
}
