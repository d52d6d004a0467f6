package app.playlist;

import D9.D_2;

import androidx.recyclerview.widget.RecyclerView;

import app.holders.VideoCountHolder;

import c8.k_2;
import c8.y_2;

import p8.p_2;

@i8.e_2(c = "com.ixronor.mkvvideoplayer.tabVideo.adapters.VideoPlaylistsAdapter$onBindViewHolder$1$1$onSuccess$1", f = "VideoPlaylistsAdapter.kt", l = {}, m = "invokeSuspend")
public final class VideoCountUpdater extends i8.h_2 implements p_2 {

    public final int count;

    public final RecyclerView.C_2 holder;

    public VideoCountUpdater(int i, RecyclerView.C_2 c_2, g8.d_2 continuation) {
        super(2, continuation);
        this.holder = c_2;
        this.count = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        ((VideoCountHolder) holder).countView.setText(count + " videos");
        return y_2.a;
    }

    @Override
    public final g8.d_2<y_2> create(Object obj, g8.d_2<?> continuation) {
        RecyclerView.C_2 c_2 = holder;
        // Each launch gets a fresh instance carrying the same count and holder.
        return (g8.d_2<y_2>) (g8.d_2) new VideoCountUpdater(count, c_2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoCountUpdater) (Object) create((D_2) obj, (g8.d_2) obj2)).invokeSuspend(y_2.a);
    }
}
