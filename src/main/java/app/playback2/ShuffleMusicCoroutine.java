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
import java.util.NoSuchElementException;

import p8.p_2;

import q8.l_2;

/**
 * Coroutine body for picking a random entry from the music list and starting it with
 * SetMusicPlayingCoroutine.
 */
@i8.e_2(c = "com.ixronor.mkvvideoplayer.services.MusicService$selectShuffled$1", f = "MusicService.kt", l = {}, m = "invokeSuspend")
public final class ShuffleMusicCoroutine extends h_2 implements p_2 {
    public final MusicService service;

    public ShuffleMusicCoroutine(MusicService musicService, g8.d_2<? super ShuffleMusicCoroutine> continuation) {
        super(2, (g8.d_2) continuation);
        this.service = musicService;
    }

    @Override
    public final g8.d_2<y_2> create(Object obj, g8.d_2<?> continuation) {
        return (g8.d_2<y_2>) (g8.d_2) new ShuffleMusicCoroutine(service, (g8.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShuffleMusicCoroutine) (Object) create((D_2) scope, (g8.d_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h8.a_2 suspendState = h8.a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        LiveData<List<ModelMusic>> tracks = service.musicList;
        if (tracks != null) {
            List<ModelMusic> list = tracks.getValue();
            if (list != null) {
                // The index is drawn before the current track is checked. Nothing excludes the
                // current item's own index, so the same track can be picked again.
                w8.c_2 indices = w8.d_2.D(0, list.size());
                u8.c_2.a_2 random = u8.c_2.c;
                l_2.f(indices, "<this>");
                l_2.f(random, "random");
                int randomIndex;
                // An IllegalArgumentException from the draw is rethrown as NoSuchElementException.
                // This sits outside the try below, so it escapes rather than being swallowed.
                try {
                    randomIndex = g6.e_2.r(random, indices);
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                LiveData<ModelMusic> current = service.currentMusic;
                // Without a current track nothing plays, even though an index was already drawn.
                if (current != null && current.getValue() != null) {
                    LiveData<List<ModelMusic>> listData = service.musicList;
                    if (listData != null && listData.getValue() != null) {
                        try {
                            LiveData<List<ModelMusic>> playlist = service.musicList;
                            l_2.c(playlist);
                            List<ModelMusic> playlistItems = playlist.getValue();
                            l_2.c(playlistItems);
                            // Any exception while starting playback is swallowed.
                            H_2.e(E_2.a(T_2.b), null, new SetMusicPlayingCoroutine(service, playlistItems.get(randomIndex), null), 3);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return y_2.a;
    }
}
