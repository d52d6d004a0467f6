/*
 * Coroutine body that stores a new playlist position for the dialog's current track in the Room
 * database. create makes a fresh instance carrying the same dialog and position, and invoke runs
 * it. invokeSuspend builds the shared database singleton on first use, then calls the DAO update
 * with the captured position and the dialog's music id. There are no suspension points, so the
 * body completes in one call.
 */
package app.playlistdialog;

import androidx.room.Room;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.tabMusic.dialogs.PlaylistsDialogMusic;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabMusic.dialogs.PlaylistsDialogMusic$checkChanged$2", f = "PlaylistsDialogMusic.kt", l = {}, m = "invokeSuspend")
public final class PlaylistPositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlaylistsDialogMusic dialog;

    // Fixed at construction and passed to the DAO as the first argument, ahead of the music id.
    public final int position;


    public PlaylistPositionCoroutine(PlaylistsDialogMusic dialog, int position, Continuation<? super PlaylistPositionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PlaylistPositionCoroutine(dialog, position, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is only cast and never used, and Unit stands in as a successful resume value.
        return ((PlaylistPositionCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops with the carried exception if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(result);
        PlaylistsDialogMusic musicDetailsDialog = dialog;
        Context requireContext = musicDetailsDialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Lazily create the shared database instance
        if (NixonDatabase.instance == null) {
            // Uses the same database name and static field as the insert coroutine, so whichever
            // runs first creates the instance that both then use.
            NixonDatabase.instance = Room.databaseBuilder(requireContext.getApplicationContext(), NixonDatabase.class,
                    "NixonDb").fallbackToDestructiveMigration().build();
        }
        NixonDatabase database = NixonDatabase.instance;
        // Reached only if the build returned null.
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // musicId is read from the dialog when this body runs, not when the coroutine was
        // created. A change made in between is picked up.
        database.mediaDao().updatePlaylistPosition(position, musicDetailsDialog.getMusicId());
        
        return Unit.INSTANCE;
    }
}
