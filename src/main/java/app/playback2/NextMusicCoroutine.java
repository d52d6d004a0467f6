/*
 * Moves music playback one step forward in the service's list, as a one-shot coroutine body.
 * invokeSuspend reads the current track and the track list from the service and finds the first
 * list position whose id matches the current track. It then launches SetMusicPlayingCoroutine on a
 * new IO-dispatched scope with the following track, or with the first track when the current one
 * is last. create and invoke only rebuild the lambda around the same service and run it; the body
 * never suspends and does not wait for the launched job. Nothing plays when a LiveData or its
 * value is null or the current id is not in the list.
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

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.services.MusicService$gotoNext$1", f = "MusicService.kt", l = {}, m = "invokeSuspend")
public final class NextMusicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source of currentMusic and musicList, which are read afresh at each use, and the service
    // handed to SetMusicPlayingCoroutine.
    public final MusicService service;

    public NextMusicCoroutine(MusicService musicService, Continuation<? super NextMusicCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = musicService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept; each call builds a new instance bound to the same
        // service and to the given continuation.
        return (Continuation<Unit>) (Continuation) new NextMusicCoroutine(service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once with Unit as the resume value, so the caller gets Unit after the
        // next track has been launched or skipped.
        return ((NextMusicCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failed Result; otherwise the value is not
        // used.
        ResultKt.throwOnFailure(obj);
        // -1 means the current track was not found, and it blocks both launch branches below.
        int currentIndex = -1;
        LiveData<ModelMusic> current = service.currentMusic;
        if (current != null && current.getValue() != null) {
            LiveData<List<ModelMusic>> tracks = service.musicList;
            if (tracks != null && tracks.getValue() != null) {
                LiveData<List<ModelMusic>> musicData = service.musicList;
                List<ModelMusic> list = musicData != null ? musicData.getValue() : null;
                Intrinsics.checkNotNull(list);
                int size = list.size();
                int index = 0;
                // Linear search by id that stops at the first match, so with duplicate ids the
                // earliest position counts, and an empty list leaves -1. Example: ids [4, 7, 9]
                // with current id 7 give index 1.
                while (true) {
                    if (index >= size) {
                        break;
                    }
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
                        break;
                    }
                    index++;
                }
                if (currentIndex != -1) {
                    int nextIndex = currentIndex + 1;
                    LiveData<List<ModelMusic>> listData = service.musicList;
                    Intrinsics.checkNotNull(listData);
                    List<ModelMusic> items = listData.getValue();
                    Intrinsics.checkNotNull(items);
                    // Covers every position except the last; with ids [4, 7, 9] and current id 7,
                    // nextIndex 2 plays id 9.
                    if (nextIndex < items.size()) {
                        try {
                            LiveData<List<ModelMusic>> playlist = service.musicList;
                            Intrinsics.checkNotNull(playlist);
                            List<ModelMusic> playlistItems = playlist.getValue();
                            Intrinsics.checkNotNull(playlistItems);
                            // Each launch creates its own scope on Dispatchers.IO, so the job is
                            // not tied to this coroutine and is not awaited; the catch sees only
                            // exceptions thrown while starting it, not ones raised later inside
                            // the job.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetMusicPlayingCoroutine(service, playlistItems.get(nextIndex)));
                        } catch (Exception ignored) {
                        }
                    }
                }
                // After the last item, wrap around to the first one.
                if (currentIndex != -1) {
                    // This branch and the one above exclude each other, because nextIndex is
                    // either below the size or equal to it. Example: ids [4, 7, 9] with current id
                    // 9 give index 2, and nextIndex 3 equals size 3, so id 4 plays.
                    int nextIndex = currentIndex + 1;
                    LiveData<List<ModelMusic>> listData = service.musicList;
                    Intrinsics.checkNotNull(listData);
                    List<ModelMusic> items = listData.getValue();
                    Intrinsics.checkNotNull(items);
                    if (nextIndex == items.size()) {
                        try {
                            LiveData<List<ModelMusic>> playlist = service.musicList;
                            Intrinsics.checkNotNull(playlist);
                            List<ModelMusic> playlistItems = playlist.getValue();
                            Intrinsics.checkNotNull(playlistItems);
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetMusicPlayingCoroutine(service, playlistItems.get(0)));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        // Returned whether or not a track was launched, so the caller cannot tell which case
        // happened.
        return Unit.INSTANCE;
    }
}
