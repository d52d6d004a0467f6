package com.ixronor.mkvvideoplayer.core;

import D9.D_2;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import c8.y_2;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;

import m0.n_2;

import p8.p_2;

/**
 * Deletes one music playlist from NixonDb and then shows a confirmation toast.
 */
@i8.e_2(c = "com.ixronor.mkvvideoplayer.core.NixonUtils$Companion$deleteMusicPlaylist$1$2$1", f = "NixonUtils.kt", l = {}, m = "invokeSuspend")
public final class DeleteMusicPlaylistContinuation extends i8.h_2 implements p_2 {
    public final Activity activity;
    public final ModelPlaylistMusic music;

    public DeleteMusicPlaylistContinuation(final Activity activity, final ModelPlaylistMusic modelPlaylistMusic, final g8.d_2<? super DeleteMusicPlaylistContinuation> continuation) {
        super(2, (g8.d_2) continuation);
        this.activity = activity;
        this.music = modelPlaylistMusic;
    }

    @Override
    public final g8.d_2<y_2> create(final Object o, final g8.d_2<?> continuation) {
        return (g8.d_2<y_2>) (g8.d_2) new DeleteMusicPlaylistContinuation(this.activity, this.music, (g8.d_2) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DeleteMusicPlaylistContinuation) (Object) create((D_2) o, (g8.d_2) o2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
        c8.k_2.b(o);
        final Context activity = this.activity;
        q8.l_2.f(activity, "context");
        // The database is opened lazily on first use and kept in the static field. It is built
        // from the application context, so this activity is not kept alive by it.
        if (NixonDatabase.instance == null) {
            final Context applicationContext = activity.getApplicationContext();
            q8.l_2.e(applicationContext, "getApplicationContext(...)");
            final n_2.a_2 builder = m0.m_2.a(applicationContext, NixonDatabase.class, "NixonDb");
            builder.c();
            NixonDatabase.instance = (NixonDatabase) builder.b();
        }
        final NixonDatabase instance = NixonDatabase.instance;
        // Reached only when the build above left instance unset.
        if (instance == null) {
            q8.l_2.m("instance");
            throw null;
        }
        instance.mediaDao().deletePlaylist(this.music);
        final Toast currentToast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToastRes(activity, 2131886616);
        return y_2.a;
    }
}
