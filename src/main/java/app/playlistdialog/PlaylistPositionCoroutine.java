package app.playlistdialog;

import app.events.StringFormatter;

import android.content.Context;

import c8.ResultKt;
import c8.Unit;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;

import D9.CoroutineScope;

import g8.Continuation;

import app.state.CoroutineSingletons;

import i8.DebugMetadata;
import i8.SuspendLambda;

import p8.Function2;

import q8.Intrinsics;

/**
 * Body that writes a new position for the dialog's playlist. It has no suspension points (l = {}),
 * so invokeSuspend finishes in a single call.
 */
@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabMusic.dialogs.PlaylistsDialogMusic$checkChanged$2", f = "PlaylistsDialogMusic.kt", l = {}, m = "invokeSuspend")
public final class PlaylistPositionCoroutine extends SuspendLambda implements Function2 {

    public final MusicDetailsDialog dialog;

    public final int position;


    public PlaylistPositionCoroutine(MusicDetailsDialog dialog, int position, Continuation<? super PlaylistPositionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same dialog and position, bound to the new completion.
        // invoke runs it at once with Unit.
        return (Continuation<Unit>) (Continuation) new PlaylistPositionCoroutine(dialog, position, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlaylistPositionCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MusicDetailsDialog musicDetailsDialog = dialog;
        Context requireContext = musicDetailsDialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Lazily create the shared database instance
        if (NixonDatabase.instance == null) {
            NixonDatabase.instance = (NixonDatabase) StringFormatter.buildDatabase(requireContext, "getApplicationContext(...)", NixonDatabase.class,
                    "NixonDb");
        }
        NixonDatabase database = NixonDatabase.instance;
        // Reached only if buildDatabase returned null.
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // playlistId is read from the dialog when this body runs, not when the coroutine was
        // created. A change made in between is picked up.
        database.mediaDao().updatePlaylistPosition(position, musicDetailsDialog.playlistId);
        
        return Unit.INSTANCE;
    }
}
