/*
 * Writes a playlist id against the dialog's current video in the local database from a coroutine
 * scope, opening the shared database on first use. invoke builds a fresh instance through create,
 * carrying the same dialog and id, and then runs invokeSuspend. That body never suspends: it gets
 * a context from the dialog, makes sure the static NixonDatabase.instance is set and calls
 * updatePlaylistItem through mediaDao.
 */
package app.dialogs;

import helpers.DatabaseFactory;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabVideo.dialogs.PlaylistsDialogVideo$checkChanged$2", f = "PlaylistsDialogVideo.kt", l = {}, m = "invokeSuspend")
public final class UpdatePlaylistOrderCoroutine extends SuspendLambda implements Function2 {
    public final PlaylistsDialogVideo this$0;
    public final int playlistId;

    public UpdatePlaylistOrderCoroutine(PlaylistsDialogVideo playlistsDialogVideo, int playlistId, Continuation<? super UpdatePlaylistOrderCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = playlistsDialogVideo;
        this.playlistId = playlistId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdatePlaylistOrderCoroutine(this.this$0, this.playlistId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdatePlaylistOrderCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        PlaylistsDialogVideo dialog = this.this$0;
        // requireContext throws if the dialog is no longer attached, so in that case no update
        // happens.
        Context context = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Lazily create the shared database instance
        if (NixonDatabase.instance == null) {
            NixonDatabase.instance = (NixonDatabase) DatabaseFactory.create(context, "getApplicationContext(...)", NixonDatabase.class,
                    "NixonDb");
        }
        NixonDatabase db = NixonDatabase.instance;
        // The static field is read once into db, and if it is still null an uninitialized-property
        // exception is thrown, so the throw null after it never runs.
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // getVideoId is read when the coroutine runs, not when it is created, so it reflects the
        // dialog's state at that moment.
        db.mediaDao().updatePlaylistItem(this.playlistId, dialog.getVideoId());
        return Unit.INSTANCE;
    }
}
