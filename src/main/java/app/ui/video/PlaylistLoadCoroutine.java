package app.ui.video;

import D9.D_2;

import app.listeners.MultiPurposeHandler;

import c8.k_2;
import c8.y_2;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;

import g8.d_2;

import app.state.a_2;

import i8.e_2;
import i8.h_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import java.util.List;

import p8.p_2;

/**
 * Attaches a fragment handler to the playlist data for as long as the fragment's view lives.
 */
@e_2(c="com.ixronor.mkvvideoplayer.tabVideo.fragments.VideoPlaylistsFragment$onViewCreated$2$1$1", f="VideoPlaylistsFragment.kt", l={}, m="invokeSuspend")
public final class PlaylistLoadCoroutine extends h_2 implements p_2 {
    public final VideoPlaylistsFragment fragment;
    public final LiveData<List<ModelPlaylistVideo>> data;

    public PlaylistLoadCoroutine(LiveData<List<ModelPlaylistVideo>> data, VideoPlaylistsFragment fragment, d_2<? super PlaylistLoadCoroutine> completion) {
        super(2, (d_2) completion);
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public final d_2<y_2> create(Object value, d_2<?> completion) {
        // Each restart gets a fresh instance carrying the same data and fragment.
        return (d_2<y_2>) (d_2) new PlaylistLoadCoroutine(data, fragment, (d_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlaylistLoadCoroutine) (Object) create((D_2) p1, (d_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final  Object invokeSuspend(Object obj) {
        Fragment stack = fragment;
        a_2 sus = a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        try {
            LiveData ld = data;
            // Null data is skipped and no handler is attached.
            if (ld != null) {
                // getViewLifecycleOwner throws once the fragment has no view. The catch below
                // turns a late run into a no-op.
                ld.e(stack.getViewLifecycleOwner(), new MultiPurposeHandler(stack, 15));
            }
        } catch (Throwable exception) {
        }
        return y_2.a;
    }
}
