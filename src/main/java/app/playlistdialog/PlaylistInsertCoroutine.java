package app.playlistdialog;

import app.events.StringFormatter;

import android.content.Context;

import c8.ResultKt;
import c8.Unit;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic;

import D9.CoroutineScope;

import g8.Continuation;

import app.state.CoroutineSingletons;

import i8.DebugMetadata;
import i8.SuspendLambda;

import p8.Function2;

import q8.Intrinsics;

/**
 * Body that inserts one music item into a playlist. It has no suspension points (l = {}), so
 * invokeSuspend finishes in a single call.
 */
@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabMusic.dialogs.PlaylistsDialogMusic$checkChanged$1", f = "PlaylistsDialogMusic.kt", l = {}, m = "invokeSuspend")
public final class PlaylistInsertCoroutine extends SuspendLambda implements Function2 {

    public final MusicDetailsDialog dialog;

    public final ModelPlaylistItemsMusic music;


    public PlaylistInsertCoroutine(MusicDetailsDialog dialog, ModelPlaylistItemsMusic music, Continuation<? super PlaylistInsertCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
        this.music = music;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same captured dialog and item, bound to the new
        // completion. invoke then runs it straight away with Unit.
        return (Continuation<Unit>) (Continuation) new PlaylistInsertCoroutine(dialog, music, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlaylistInsertCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context requireContext = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Lazily create the shared database instance
        if (NixonDatabase.instance == null) {
            NixonDatabase.instance = (NixonDatabase) StringFormatter.buildDatabase(requireContext, "getApplicationContext(...)", NixonDatabase.class,
                    "NixonDb");
        }
        NixonDatabase database = NixonDatabase.instance;
        // After the block above, this throws only if buildDatabase returned null.
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Runs on whatever dispatcher launched this coroutine, because nothing here switches
        // threads.
        database.mediaDao().insertPlaylistItem(music);
        
        return Unit.INSTANCE;
    }
}
