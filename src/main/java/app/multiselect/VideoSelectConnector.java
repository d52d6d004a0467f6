/*
 * Links a selection bar view to a VideosAdapter and turns playlist requests into background
 * database writes. The constructor registers the connector as the adapter's selectionListener if
 * given an adapter, finds five action views and a count label in the bar, and wires a click
 * listener to each view it finds. setItemSelected launches one of two tasks on the IO dispatcher;
 * each copies selectedVideos and hands the DAO the playlist id, the copy and a callback holding
 * this connector. clearSelection empties the list, resets the label and hides the bar.
 */
package app.multiselect;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.database.DatabaseDAO;
import app.listeners.ClickHandler;
import app.listeners.DispatchClickListener;
import app.playlist.VideosAdapter;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.MultiClickListener;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class VideoSelectConnector implements VideoSelectionListener {
    public final Context context;
    public final VideosAdapter adapter;
    public final View container;
    /**
     * The live selection; a task writes only its own copy, so entries added or cleared after a
     * task is created do not change what it writes.
     */
    public final ArrayList<ModelVideo> selectedVideos = new ArrayList<>(5);
    /**
     * Label for the selection size; null without a container or when the id is not found, and the
     * write in clearSelection checks for that.
     */
    public final TextView countText;

    public VideoSelectConnector(Context context, VideosAdapter adapter, View container) {
        this.context = context;
        this.adapter = adapter;
        this.container = container;
        // Stores this connector in the adapter's selectionListener field; a null adapter is
        // skipped.
        if (adapter != null) {
            adapter.selectionListener = this;
        }
        // Each action view is null when there is no container or no view has that id; the setup
        // below skips null views, so a missing button gets no listener.
        View firstActionView;
        if (container != null) {
            firstActionView = container.findViewById(2131362013);
        } else {
            firstActionView = null;
        }
        View secondActionView;
        if (container != null) {
            secondActionView = container.findViewById(2131362039);
        } else {
            secondActionView = null;
        }
        View thirdActionView;
        if (container != null) {
            thirdActionView = container.findViewById(2131362021);
        } else {
            thirdActionView = null;
        }
        View fourthActionView;
        if (container != null) {
            fourthActionView = container.findViewById(2131362009);
        } else {
            fourthActionView = null;
        }
        View fifthActionView;
        if (container != null) {
            fifthActionView = container.findViewById(2131362060);
        } else {
            fifthActionView = null;
        }
        this.countText = container != null ? (TextView) container.findViewById(2131362894) : null;
        // Keeps taps on the selection bar from reaching the views below it
        if (container != null) {
            container.setOnClickListener(new EmptyClickListener());
        }
        if (firstActionView != null) {
            firstActionView.setOnClickListener(new MenuClickListener(this, 3));
        }
        if (secondActionView != null) {
            secondActionView.setOnClickListener(new ClickDispatcher(this, 4));
        }
        if (thirdActionView != null) {
            thirdActionView.setOnClickListener(new MultiClickListener(this, 5));
        }
        if (fourthActionView != null) {
            fourthActionView.setOnClickListener(new ClickHandler(this, 5));
        }
        if (fifthActionView != null) {
            fifthActionView.setOnClickListener(new DispatchClickListener(this, 4));
        }
    }

    /**
     * The list is emptied first, so the label always receives "0", and then the bar is hidden;
     * with no label or container only the list is cleared.
     */
    public final void clearSelection() {
        ArrayList<ModelVideo> videos = this.selectedVideos;
        videos.clear();
        TextView textView = this.countText;
        if (textView != null) {
            textView.setText(String.valueOf(videos.size()));
        }
        View view = this.container;
        if (view != null) {
            // The hidden bar takes no layout space.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * true runs AddToPlaylistTask, which calls addVideosToPlaylist; false runs
     * BatchAddToPlaylistTask, which calls addVideosToPlaylistBatch. Both copy the selection and
     * return at once, with the database work running later on the IO dispatcher.
     */
    @Override
    public final void setItemSelected(int playlistId, boolean selected) {
        if (selected) {
            // A new scope is built per call and not stored, so the launched job is neither tracked
            // nor cancelled by this class.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddToPlaylistTask(playlistId, null));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatchAddToPlaylistTask(playlistId, null));
        }
    }

    @DebugMetadata(c = "com.ixronor.mkvvideoplayer.multiselect.VideoSelectConnector$addToPlaylist$1", f = "VideoSelectConnector.kt", l = {}, m = "invokeSuspend")
    public final class AddToPlaylistTask extends SuspendLambda implements Function2<Object, Object, Object> {
        private final int playlistId;
        // Initialised from the outer selectedVideos each time an instance is constructed.
        private final ArrayList<ModelVideo> videos = new ArrayList<>(selectedVideos);

        public AddToPlaylistTask(int playlistId, Continuation<? super AddToPlaylistTask> continuation) {
            super(2, (Continuation) continuation);
            this.playlistId = playlistId;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Builds a fresh task with the same id; its field initialiser copies selectedVideos
            // again, so the list written is the one present when create runs.
            return (Continuation<Unit>) (Continuation) new AddToPlaylistTask(this.playlistId, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((AddToPlaylistTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            VideoSelectConnector connector = VideoSelectConnector.this;
            Context context = connector.context;
            // Fills the shared static database instance from this connector's context if no
            // earlier call has done so, then reuses it.
            if (NixonDatabase.instance == null) {
                NixonDatabase.instance = NixonDatabase.getInstance(context
                        );
            }
            NixonDatabase database = NixonDatabase.instance;
            DatabaseDAO dao = database.mediaDao();
            // A copy of the selection taken on the main thread when the task was made.
            ArrayList<ModelVideo> videos = this.videos;
            AddPlaylistCallback callback = new AddPlaylistCallback(connector);
            dao.addVideosToPlaylist(this.playlistId, videos, callback);
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.ixronor.mkvvideoplayer.multiselect.VideoSelectConnector$addToPlaylist$2", f = "VideoSelectConnector.kt", l = {}, m = "invokeSuspend")
    public final class BatchAddToPlaylistTask extends SuspendLambda implements Function2<Object, Object, Object> {
        private final int playlistId;
        private final ArrayList<ModelVideo> videos = new ArrayList<>(selectedVideos);

        public BatchAddToPlaylistTask(int playlistId, Continuation<? super BatchAddToPlaylistTask> continuation) {
            super(2, (Continuation) continuation);
            this.playlistId = playlistId;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // As in AddToPlaylistTask, the new instance takes its own copy of selectedVideos at
            // create time.
            return (Continuation<Unit>) (Continuation) new BatchAddToPlaylistTask(this.playlistId, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((BatchAddToPlaylistTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            VideoSelectConnector connector = VideoSelectConnector.this;
            Context context = connector.context;
            if (NixonDatabase.instance == null) {
                NixonDatabase.instance = NixonDatabase.getInstance(context
                        );
            }
            NixonDatabase database = NixonDatabase.instance;
            DatabaseDAO dao = database.mediaDao();
            // A copy of selectedVideos, taken on the main thread.
            ArrayList<ModelVideo> videos = this.videos;
            BatchAddPlaylistCallback callback = new BatchAddPlaylistCallback(connector);
            // Passes the playlist id, the copy and the callback; the task itself returns Unit
            // straight after this call.
            dao.addVideosToPlaylistBatch(this.playlistId, videos, callback);
            return Unit.INSTANCE;
        }
    }
}
