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

import p8.p_2;

import q8.l_2;

/**
 * Coroutine body for moving to the next video. It looks up the service's current video in the
 * video list and starts SetVideoPlayingCoroutine with the following item.
 */
@i8.e_2(c = "com.ixronor.mkvvideoplayer.services.CustomService$gotoNext$1", f = "CustomService.kt", l = {}, m = "invokeSuspend")
public final class NextVideoCoroutine extends h_2 implements p_2 {
    public final CustomService service;

    public NextVideoCoroutine(CustomService customService, g8.d_2<? super NextVideoCoroutine> continuation) {
        super(2, (g8.d_2) continuation);
        this.service = customService;
    }

    @Override
    public final g8.d_2<y_2> create(Object obj, g8.d_2<?> continuation) {
        // Each launch gets a fresh instance bound to the same service.
        return (g8.d_2<y_2>) (g8.d_2) new NextVideoCoroutine(service, (g8.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NextVideoCoroutine) (Object) create((D_2) scope, (g8.d_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h8.a_2 suspendState = h8.a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        int currentIndex = -1;
        LiveData<ModelVideo> current = service.currentVideo;
        // If there is no current video or no list, nothing happens and the method just returns.
        if (current != null && current.getValue() != null) {
            LiveData<List<ModelVideo>> videos = service.videoList;
            if (videos != null && videos.getValue() != null) {
                LiveData<List<ModelVideo>> videoData = service.videoList;
                List<ModelVideo> list = videoData != null ? videoData.getValue() : null;
                l_2.c(list);
                int size = list.size();
                int index = 0;
                // The first entry whose id matches the current video wins, so later duplicates are
                // never chosen. With no match, currentIndex stays -1 and nothing is played.
                while (true) {
                    if (index >= size) {
                        break;
                    }
                    LiveData<ModelVideo> currentData = service.currentVideo;
                    l_2.c(currentData);
                    ModelVideo currentItem = currentData.getValue();
                    l_2.c(currentItem);
                    int id = currentItem.getId();
                    LiveData<List<ModelVideo>> listData = service.videoList;
                    l_2.c(listData);
                    List<ModelVideo> items = listData.getValue();
                    l_2.c(items);
                    if (id == items.get(index).getId()) {
                        currentIndex = index;
                        break;
                    }
                    index++;
                }
                if (currentIndex != -1) {
                    int nextIndex = currentIndex + 1;
                    LiveData<List<ModelVideo>> listData = service.videoList;
                    l_2.c(listData);
                    List<ModelVideo> items = listData.getValue();
                    l_2.c(items);
                    // Example: with size 4 and the current video at 1, index 2 plays. The block
                    // below handles nextIndex == size, so at most one of the two launches runs.
                    if (nextIndex < items.size()) {
                        try {
                            LiveData<List<ModelVideo>> playlist = service.videoList;
                            l_2.c(playlist);
                            List<ModelVideo> playlistItems = playlist.getValue();
                            l_2.c(playlistItems);
                            // Any exception while starting playback is swallowed.
                            H_2.e(E_2.a(T_2.b), null, new SetVideoPlayingCoroutine(service, playlistItems.get(nextIndex), null), 3);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // After the last item, wrap around to the first one.
                if (currentIndex != -1) {
                    int nextIndex = currentIndex + 1;
                    LiveData<List<ModelVideo>> listData = service.videoList;
                    l_2.c(listData);
                    List<ModelVideo> items = listData.getValue();
                    l_2.c(items);
                    // Example: with size 3 and the current video at 2, nextIndex is 3, which
                    // equals the size, so index 0 plays. A one-item list replays that item.
                    if (nextIndex == items.size()) {
                        try {
                            LiveData<List<ModelVideo>> playlist = service.videoList;
                            l_2.c(playlist);
                            List<ModelVideo> playlistItems = playlist.getValue();
                            l_2.c(playlistItems);
                            H_2.e(E_2.a(T_2.b), null, new SetVideoPlayingCoroutine(service, playlistItems.get(0), null), 3);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return y_2.a;
    }
}
