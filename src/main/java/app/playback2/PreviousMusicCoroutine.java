package app.playback2;

import D9.D_2;
import D9.E_2;
import D9.H_2;
import D9.T_2;

import androidx.lifecycle.LiveData;

import c8.k_2;
import c8.y_2;

import com.ixronor.mkvvideoplayer.core.database.SetMusicPlayingCoroutine;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.services.MusicService;

import i8.h_2;

import java.util.List;

import p8.p_2;

import q8.l_2;

/**
 * Coroutine body for moving to the previous track. Unlike the next-track step, it never wraps
 * around.
 */
@i8.e_2(c = "com.ixronor.mkvvideoplayer.services.MusicService$gotoPrevious$1", f = "MusicService.kt", l = {}, m = "invokeSuspend")
public final class PreviousMusicCoroutine extends h_2 implements p_2 {
    public final MusicService service;

    public PreviousMusicCoroutine(MusicService musicService, g8.d_2<? super PreviousMusicCoroutine> continuation) {
        super(2, (g8.d_2) continuation);
        this.service = musicService;
    }

    @Override
    public final g8.d_2<y_2> create(Object obj, g8.d_2<?> continuation) {
        return (g8.d_2<y_2>) (g8.d_2) new PreviousMusicCoroutine(service, (g8.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreviousMusicCoroutine) (Object) create((D_2) scope, (g8.d_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h8.a_2 suspendState = h8.a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        int currentIndex = -1;
        LiveData<ModelMusic> current = service.currentMusic;
        // If there is no current track or no list, nothing happens and the method just returns.
        if (current != null && current.getValue() != null) {
            LiveData<List<ModelMusic>> tracks = service.musicList;
            if (tracks != null && tracks.getValue() != null) {
                LiveData<List<ModelMusic>> musicData = service.musicList;
                List<ModelMusic> list = musicData != null ? musicData.getValue() : null;
                l_2.c(list);
                int size = list.size();
                // There is no break, so the last entry matching the current id wins when ids
                // repeat. currentIndex stays -1 if nothing matches.
                for (int index = 0; index < size; index++) {
                    LiveData<ModelMusic> currentData = service.currentMusic;
                    l_2.c(currentData);
                    ModelMusic currentItem = currentData.getValue();
                    l_2.c(currentItem);
                    int id = currentItem.getId();
                    LiveData<List<ModelMusic>> listData = service.musicList;
                    l_2.c(listData);
                    List<ModelMusic> items = listData.getValue();
                    l_2.c(items);
                    if (id == items.get(index).getId()) {
                        currentIndex = index;
                    }
                }
                if (currentIndex != -1) {
                    int previousIndex = currentIndex - 1;
                    // Example: with the current track at 2, index 1 plays. At index 0,
                    // previousIndex is -1 and nothing is played.
                    if (previousIndex > -1) {
                        try {
                            LiveData<List<ModelMusic>> playlist = service.musicList;
                            l_2.c(playlist);
                            List<ModelMusic> playlistItems = playlist.getValue();
                            l_2.c(playlistItems);
                            // Any exception while starting playback is swallowed.
                            H_2.e(E_2.a(T_2.b), null, new SetMusicPlayingCoroutine(service, playlistItems.get(previousIndex), null), 3);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return y_2.a;
    }
}
