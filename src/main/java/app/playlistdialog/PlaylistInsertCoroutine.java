/*
 * Coroutine body that inserts one playlist item into the Room database for a playlist dialog.
 * create copies the captured dialog and item into a fresh instance for each run, and invoke starts
 * it. invokeSuspend builds the shared database singleton on first use from the dialog's context,
 * then calls the DAO insert. There are no suspension points, so the whole body runs in one step on
 * whichever dispatcher launched it.
 */
package app.playlistdialog;

import androidx.room.Room;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.tabMusic.dialogs.PlaylistsDialogMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabMusic.dialogs.PlaylistsDialogMusic$checkChanged$1", f = "PlaylistsDialogMusic.kt", l = {}, m = "invokeSuspend")
public final class PlaylistInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlaylistsDialogMusic dialog;

    public final ModelPlaylistItemsMusic music;


    public PlaylistInsertCoroutine(PlaylistsDialogMusic dialog, ModelPlaylistItemsMusic music, Continuation<? super PlaylistInsertCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
        this.music = music;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PlaylistInsertCoroutine(dialog, music, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast and never used, and Unit is passed in as a successful
        // result.
        return ((PlaylistInsertCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure that was passed in on resumption, before any work is done.
        ResultKt.throwOnFailure(result);
        Context requireContext = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Lazily create the shared database instance
        if (NixonDatabase.instance == null) {
            // Room gets the application context rather than the dialog's.
            // fallbackToDestructiveMigration makes a schema version mismatch drop and recreate the
            // tables instead of failing.
            NixonDatabase.instance = Room.databaseBuilder(requireContext.getApplicationContext(), NixonDatabase.class,
                    "NixonDb").fallbackToDestructiveMigration().build();
        }
        NixonDatabase database = NixonDatabase.instance;
        // After the block above, this throws only if the build returned null.
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // The item is written exactly as the caller built it.
        database.mediaDao().insertPlaylistItem(music);
        
        return Unit.INSTANCE;
    }
}
