package app.multiselect;

import D9.D_2;

import android.widget.Toast;

import c8.k_2;
import c8.y_2;

import com.ixronor.mkvvideoplayer.core.MediaUtils;

import g8.d_2;

import app.state.a_2;

import i8.e_2;
import i8.h_2;

import p8.p_2;

/**
 * Runs after adding songs to a playlist succeeds. Its only effect is a success toast in the
 * connector's context.
 */
@e_2(c = "com.ixronor.mkvvideoplayer.multiselect.MusicSelectConnector$addToPlaylist$1$1$onSuccess$1", f = "MusicSelectConnector.kt", l = {}, m = "invokeSuspend")
public final class PlaylistAddSucceeded extends h_2 implements p_2 {
    public final MusicSelectConnector connector;

    public PlaylistAddSucceeded(MusicSelectConnector musicSelectConnector, d_2<? super PlaylistAddSucceeded> d_22) {
        super(2, (d_2) d_22);
        this.connector = musicSelectConnector;
    }

    @Override
    public final d_2<y_2> create(Object obj, d_2<?> d_22) {
        // Each run gets a fresh instance that carries only the connector. The first argument is
        // ignored.
        return (d_2<y_2>) (d_2) new PlaylistAddSucceeded(this.connector, (d_2<? super PlaylistAddSucceeded>) d_22);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to D_2 before create, so an argument of another type throws
        // ClassCastException.
        return ((PlaylistAddSucceeded) (Object) create((D_2) obj, (d_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // state is never read. The body has no suspension points.
        a_2 state = a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        Toast toast = MediaUtils.currentToast;
        // The text is fixed and says nothing about which songs were affected.
        MediaUtils.MediaHelpers.showToast(this.connector.context, "Operation successful");
        return y_2.a;
    }
}
