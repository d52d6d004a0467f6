/*
 * Picks a random track from the service's music list and starts it, as a one-shot coroutine body.
 * invokeSuspend draws an index over the whole list, redrawing while the drawn track's path equals
 * service.currentPath. It then launches SetMusicPlayingCoroutine for that track on a new
 * IO-dispatched scope. The launch happens only when currentMusic holds a value; a null LiveData or
 * list returns Unit without drawing. create and invoke rebuild the lambda around the same service
 * and run the body at once.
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

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.services.MusicService$selectShuffled$1", f = "MusicService.kt", l = {}, m = "invokeSuspend")
public final class ShuffleMusicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies musicList, currentMusic and currentPath, and is the service passed to
    // SetMusicPlayingCoroutine.
    public final MusicService service;

    public ShuffleMusicCoroutine(MusicService musicService, Continuation<? super ShuffleMusicCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = musicService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShuffleMusicCoroutine(service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a new instance's body straight away with Unit as the resume value.
        return ((ShuffleMusicCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result is rethrown; otherwise the value is unused.
        ResultKt.throwOnFailure(obj);
        LiveData<List<ModelMusic>> tracks = service.musicList;
        if (tracks != null) {
            List<ModelMusic> list = tracks.getValue();
            if (list != null) {
                // The index is drawn before the current track is checked. The song loaded in the
                // player is drawn again only when the list holds nothing else.
                IntRange indices = RangesKt.until(0, list.size());
                // The range 0 until size leaves out size itself, so every drawn index is a valid
                // list position.
                Random.Default random = Random.Default;
                Intrinsics.checkNotNullParameter(indices, "<this>");
                Intrinsics.checkNotNullParameter(random, "random");
                int randomIndex;
                try {
                    do {
                        // Tracks are compared by path here, not by id as in the next and previous
                        // steps. Example: with three tracks where only the second matches
                        // currentPath, draws of 1 repeat until 0 or 2 comes up.
                        randomIndex = RandomKt.nextInt(random, indices);
                    } while (list.size() > 1 && Intrinsics.areEqual(list.get(randomIndex).getPath(), service.currentPath));
                } catch (IllegalArgumentException e) {
                    // An empty list gives an empty range, which nextInt rejects with
                    // IllegalArgumentException; it is rethrown as NoSuchElementException, so the
                    // coroutine fails instead of returning Unit.
                    throw new NoSuchElementException(e.getMessage());
                }
                LiveData<ModelMusic> current = service.currentMusic;
                // The index has already been drawn, but nothing plays unless a current track is
                // set.
                if (current != null && current.getValue() != null) {
                    LiveData<List<ModelMusic>> listData = service.musicList;
                    if (listData != null && listData.getValue() != null) {
                        try {
                            LiveData<List<ModelMusic>> playlist = service.musicList;
                            Intrinsics.checkNotNull(playlist);
                            List<ModelMusic> playlistItems = playlist.getValue();
                            Intrinsics.checkNotNull(playlistItems);
                            // Runs on its own new IO scope and is not awaited; only exceptions
                            // thrown while starting it are swallowed.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetMusicPlayingCoroutine(service, playlistItems.get(randomIndex)));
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
