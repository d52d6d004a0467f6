/*
 * Adds one playlist item to the local database from a coroutine scope and opens the shared
 * database on first use. invoke builds a fresh instance through create, carrying the same dialog
 * and item, and then runs invokeSuspend. That body never suspends: it gets a context from the
 * dialog, makes sure the static NixonDatabase.instance is set and inserts the item through
 * mediaDao.
 */
package app.dialogs;

import helpers.DatabaseFactory;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabVideo.dialogs.PlaylistsDialogVideo$checkChanged$1", f = "PlaylistsDialogVideo.kt", l = {}, m = "invokeSuspend")
public final class InsertPlaylistItemCoroutine extends SuspendLambda implements Function2 {
    public final ModelPlaylistItemsVideo $video;
    public final PlaylistsDialogVideo this$0;

    public InsertPlaylistItemCoroutine(PlaylistsDialogVideo playlistsDialogVideo, ModelPlaylistItemsVideo modelPlaylistItemsVideo, Continuation<? super InsertPlaylistItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = playlistsDialogVideo;
        this.$video = modelPlaylistItemsVideo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance, so the captured dialog and item are reused while the
        // continuation passed in is new.
        return (Continuation<Unit>) (Continuation) new InsertPlaylistItemCoroutine(this.this$0, this.$video, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertPlaylistItemCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, before any database work starts.
        ResultKt.throwOnFailure(obj);
        // requireContext throws if the dialog is no longer attached, so in that case no insert
        // happens.
        Context context = this.this$0.requireContext();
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
        db.mediaDao().insertPlaylistItem(this.$video);
        return Unit.INSTANCE;
    }
}
