/*
 * Binds a music list adapter to a selection bar view and runs playlist writes for the chosen songs
 * on the IO dispatcher. The constructor registers the connector as the adapter's selectionBar,
 * looks up the bar's buttons under rootView and gives each a click listener built with this
 * connector. setItemSelected then launches one of two coroutine tasks. Each task copies
 * selectedSongs, gets the shared NixonDatabase, and passes the copy, the position and a holder
 * wrapping this connector to a DatabaseDAO method.
 */
package app.multiselect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.database.DatabaseDAO;
import app.listeners.ClickHandler;
import app.music.adapters.MusicsAdapter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.MultiClickListener;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelMusic;

import java.util.ArrayList;



public final class MusicSelectConnector implements VideoSelectionListener  {
    public final MusicsAdapter adapter;
    public final Context context;
    /**
     * Null when rootView is null or holds no view with the counter id; the cast throws
     * ClassCastException if that view is not a TextView.
     */
    public final TextView counterView;
    public final ArrayList<ModelMusic> selectedSongs;
    public final View rootView;

    public MusicSelectConnector(Context activity, MusicsAdapter adapter, View rootView) {
        // A null activity makes this throw at once, before any field is set.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.context = activity;
        this.adapter = adapter;
        this.rootView = rootView;
        // Room for 5 is only a starting size; the list grows past it as songs are added.
        this.selectedSongs = new ArrayList(5);
        // Registering as selectionBar lets the adapter reach this connector; a null adapter is
        // allowed and is simply left unlinked.
        if (adapter != null) {
            adapter.selectionBar = this;
        }
        // Each lookup is guarded, so a null rootView leaves every button null and the setup below
        // skips them all; a root missing one id skips only that button.
        View selectAllButton = rootView != null ? rootView.findViewById(R.id.select_all) : null;
        View castButton = rootView != null ? rootView.findViewById(R.id.cast) : null;
        View deleteButton = rootView != null ? rootView.findViewById(R.id.delete) : null;
        View renameButton = rootView != null ? rootView.findViewById(R.id.rename) : null;
        View moreButton = rootView != null ? rootView.findViewById(R.id.more) : null;
        this.counterView = rootView != null ? (TextView) rootView.findViewById(R.id.counter) : null;
        if (rootView != null) {
            // Setting a click listener makes the root clickable, so taps on the bar's background
            // are consumed by RootClickListener instead of reaching views beneath it.
            rootView.setOnClickListener(new RootClickListener());
        }
        if (selectAllButton != null) {
            selectAllButton.setOnClickListener(new ActionClickListener(this, 3));
        }
        if (castButton != null) {
            castButton.setOnClickListener(new MenuClickListener(this, 2));
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new ClickDispatcher(this, 3));
        }
        if (renameButton != null) {
            renameButton.setOnClickListener(new MultiClickListener(this, 4));
        }
        if (moreButton != null) {
            moreButton.setOnClickListener(new ClickHandler(this, 4));
        }
    }

    /**
     * Picks the task by remove: true shows a toast with the position, for example position 3 gives
     * "Removing from playlistID=3", then launches AddToPlaylistCoroutine, which calls
     * setMusicQueueOrder; false launches RemoveFromPlaylistCoroutine, which calls
     * setVideoPositions. Each call builds a new CoroutineScope on Dispatchers.IO that is not kept,
     * and returns without waiting for the task.
     */
    @Override
    public final void setItemSelected(final int position, boolean remove) {
        if (remove) {
            Toast toast = MediaUtils.currentToast;
            String message = "Removing from playlistID=" + position;
            MediaUtils.MediaHelpers.showToast(this.context, message);
            // The instance built here with a null continuation only serves as the template; launch
            // calls create on it to get the instance that actually runs.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddToPlaylistCoroutine(position, null));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFromPlaylistCoroutine(position, null));
        }
    }

    /**
     * Coroutine body taking scope and continuation that hands the song copy, the position and an
     * AddCallbackHolder to setMusicQueueOrder.
     */
    @DebugMetadata(c = "com.ixronor.mkvvideoplayer.multiselect.MusicSelectConnector$addToPlaylist$1", f = "MusicSelectConnector.kt", l = {}, m = "invokeSuspend")
    final class AddToPlaylistCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        final int position;
        // Copied from selectedSongs whenever an instance is built, including the fresh one that
        // create makes when the task starts, so the body reads its own list.
        final ArrayList<ModelMusic> songs = new ArrayList<>(selectedSongs);

        AddToPlaylistCoroutine(int position, Continuation<? super AddToPlaylistCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.position = position;
        }

        // Returns a new instance with the same position bound to the given completion; obj, the
        // scope, is not stored.
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AddToPlaylistCoroutine(position, (Continuation) continuation);
        }

        // Builds a fresh instance through create and runs its body with Unit as the resumed value.
        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((AddToPlaylistCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the value passed in is a failed Result; invoke passes Unit, so the body
            // goes on.
            ResultKt.throwOnFailure(obj);
            Context context = MusicSelectConnector.this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // The shared database is built on first use
            if (NixonDatabase.instance == null) {
                NixonDatabase.instance = NixonDatabase.getInstance(context
                        );
            }
            NixonDatabase database = NixonDatabase.instance;
            // If getInstance returned null the instance stays null, and this throws
            // UninitializedPropertyAccessException naming instance.
            if (database == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            DatabaseDAO DatabaseDAO = database.mediaDao();
            // A copy taken on the main thread when the task was made, so later edits to the
            // selection do not reach it.
            ArrayList<ModelMusic> selectedSongs = this.songs;
            AddCallbackHolder holder = new AddCallbackHolder(MusicSelectConnector.this);
            DatabaseDAO.setMusicQueueOrder(position, selectedSongs, holder);
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.ixronor.mkvvideoplayer.multiselect.MusicSelectConnector$addToPlaylist$2", f = "MusicSelectConnector.kt", l = {}, m = "invokeSuspend")
    final class RemoveFromPlaylistCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        final int position;
        final ArrayList<ModelMusic> songs = new ArrayList<>(selectedSongs);

        RemoveFromPlaylistCoroutine(int position, Continuation<? super RemoveFromPlaylistCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.position = position;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RemoveFromPlaylistCoroutine(position, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((RemoveFromPlaylistCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            Context context = MusicSelectConnector.this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // The shared database is built on first use
            if (NixonDatabase.instance == null) {
                NixonDatabase.instance = NixonDatabase.getInstance(context
                        );
            }
            NixonDatabase database = NixonDatabase.instance;
            // Same null guard as the add task: a null shared instance throws
            // UninitializedPropertyAccessException.
            if (database == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            DatabaseDAO DatabaseDAO = database.mediaDao();
            ArrayList<ModelMusic> selectedSongs = this.songs;
            RemoveCallbackHolder holder = new RemoveCallbackHolder(MusicSelectConnector.this);
            DatabaseDAO.setVideoPositions(position, selectedSongs, holder);
            return Unit.INSTANCE;
        }
    }
}
