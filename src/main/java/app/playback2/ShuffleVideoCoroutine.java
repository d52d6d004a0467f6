package app.playback2;

import D9.D_2;
import D9.E_2;
import D9.H_2;
import D9.T_2;

import androidx.lifecycle.LiveData;

import c8.k_2;
import c8.y_2;

import com.ixronor.mkvvideoplayer.core.database.SetVideoPlayingCoroutine;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.services.CustomService;

import i8.h_2;

import java.util.List;
import java.util.NoSuchElementException;

import p8.p_2;

import q8.l_2;

/**
 * Coroutine body for picking a random entry from the video list and starting it with
 * SetVideoPlayingCoroutine.
 */
@i8.e_2(c = "com.ixronor.mkvvideoplayer.services.CustomService$selectShuffled$1", f = "CustomService.kt", l = {}, m = "invokeSuspend")
public final class ShuffleVideoCoroutine extends h_2 implements p_2 {
    public final CustomService service;

    public ShuffleVideoCoroutine(CustomService customService, g8.d_2<? super ShuffleVideoCoroutine> continuation) {
        super(2, (g8.d_2) continuation);
        this.service = customService;
    }

    @Override
    public final g8.d_2<y_2> create(Object obj, g8.d_2<?> continuation) {
        return (g8.d_2<y_2>) (g8.d_2) new ShuffleVideoCoroutine(service, (g8.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShuffleVideoCoroutine) (Object) create((D_2) scope, (g8.d_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h8.a_2 suspendState = h8.a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        LiveData<List<ModelVideo>> videos = service.videoList;
        if (videos != null) {
            List<ModelVideo> list = videos.getValue();
            if (list != null) {
                // The index is drawn before the current video is checked. Nothing excludes the
                // current item's own index, so the same video can be picked again.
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
                LiveData<ModelVideo> current = service.currentVideo;
                // Without a current video nothing plays, even though an index was already drawn.
                if (current != null && current.getValue() != null) {
                    LiveData<List<ModelVideo>> listData = service.videoList;
                    if (listData != null && listData.getValue() != null) {
                        try {
                            LiveData<List<ModelVideo>> playlist = service.videoList;
                            l_2.c(playlist);
                            List<ModelVideo> playlistItems = playlist.getValue();
                            l_2.c(playlistItems);
                            // Any exception while starting playback is swallowed.
                            H_2.e(E_2.a(T_2.b), null, new SetVideoPlayingCoroutine(service, playlistItems.get(randomIndex), null), 3);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return y_2.a;
    }
}
