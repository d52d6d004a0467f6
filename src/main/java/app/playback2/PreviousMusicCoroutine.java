/*
 * Moves music playback one step back in the service's list, as a one-shot coroutine body.
 * invokeSuspend locates the current track by id in musicList and, when it has a predecessor,
 * launches SetMusicPlayingCoroutine for it on a new IO-dispatched scope. There is no wrap-around:
 * at the first position, or when the track, the list or a LiveData value is missing, nothing
 * plays. create and invoke rebuild the lambda around the same service and run the body at once;
 * the body never suspends.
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

import com.ixronor.mkvvideoplayer.core.database.SetMusicPlayingCoroutine;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.services.MusicService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.services.MusicService$gotoPrevious$1", f = "MusicService.kt", l = {}, m = "invokeSuspend")
public final class PreviousMusicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies currentMusic and musicList on each read and is the service handed to
    // SetMusicPlayingCoroutine.
    public final MusicService service;

    public PreviousMusicCoroutine(MusicService musicService, Continuation<? super PreviousMusicCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = musicService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreviousMusicCoroutine(service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh instance's body immediately with Unit as the resume value.
        return ((PreviousMusicCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result; a successful value is unused.
        ResultKt.throwOnFailure(obj);
        // -1 means the current track is not in the list, and it prevents any launch.
        int currentIndex = -1;
        LiveData<ModelMusic> current = service.currentMusic;
        if (current != null && current.getValue() != null) {
            LiveData<List<ModelMusic>> tracks = service.musicList;
            if (tracks != null && tracks.getValue() != null) {
                LiveData<List<ModelMusic>> musicData = service.musicList;
                List<ModelMusic> list = musicData != null ? musicData.getValue() : null;
                Intrinsics.checkNotNull(list);
                int size = list.size();
                // The loop never breaks, so every entry is checked and the last match wins: with
                // ids [5, 3, 5] and current id 5 the index is 2, not 0.
                for (int index = 0; index < size; index++) {
                    LiveData<ModelMusic> currentData = service.currentMusic;
                    Intrinsics.checkNotNull(currentData);
                    ModelMusic currentItem = currentData.getValue();
                    Intrinsics.checkNotNull(currentItem);
                    int id = currentItem.getId();
                    LiveData<List<ModelMusic>> listData = service.musicList;
                    Intrinsics.checkNotNull(listData);
                    List<ModelMusic> items = listData.getValue();
                    Intrinsics.checkNotNull(items);
                    if (id == items.get(index).getId()) {
                        currentIndex = index;
                    }
                }
                if (currentIndex != -1) {
                    int previousIndex = currentIndex - 1;
                    // Index 0 gives -1 here, so the first track has nothing before it and the call
                    // does nothing. Example: ids [2, 6, 8] with current id 8 give index 2 and play
                    // id 6.
                    if (previousIndex > -1) {
                        try {
                            LiveData<List<ModelMusic>> playlist = service.musicList;
                            Intrinsics.checkNotNull(playlist);
                            List<ModelMusic> playlistItems = playlist.getValue();
                            Intrinsics.checkNotNull(playlistItems);
                            // Launched on its own new IO scope and not awaited; the catch swallows
                            // only exceptions raised while starting it.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetMusicPlayingCoroutine(service, playlistItems.get(previousIndex)));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        // Returned the same way whether or not a track was launched.
        return Unit.INSTANCE;
    }
}
