package app.player;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.continuation.Continuation;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineScopes;
import app.database.DatabaseDAO;
import app.dispatch.MainDispatcherHolder;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.persistence.Room;
import app.persistence.RoomDb;
import app.runtime.ResultKt;
import app.runtime.UnitValue;
import app.state.SuspendState;
import app.suspension.DebugMetadata;
import app.suspension.SuspendLambda;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity$refreshList$2$1", f = "FolderBrowserActivity.kt", l = {}, m = "invokeSuspend")
public final class FolderRefreshCoroutine extends SuspendLambda implements TwoArgFunction {
    public final FolderBrowserActivity activity;
    public final String path;

    public FolderRefreshCoroutine(FolderBrowserActivity activity, String path, Continuation<? super FolderRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Continuation<UnitValue> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the new continuation; the scope argument is
        // not kept.
        return (Continuation<UnitValue>) (Continuation) new FolderRefreshCoroutine(activity, path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FolderRefreshCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any database work starts.
        ResultKt.throwOnFailure(obj);
        // Lazily opens the shared database instance
        if (NixonDatabase.instance == null) {
            // The application context is used so the database instance does not hold on to this
            // activity.
            Context applicationContext = activity.getApplicationContext();
            RoomDb.Builder builder = Room.databaseBuilder(applicationContext, NixonDatabase.class, "NixonDb");
            builder.configure();
            NixonDatabase.instance = (NixonDatabase) builder.build();
        }
        NixonDatabase database = NixonDatabase.instance;
        DatabaseDAO dao = database.mediaDao();
        // The callback receives the LiveData and starts loading videos on the main dispatcher.
        dao.renamePlaylist(path, new OneArgFunction<LiveData, UnitValue>() {
            @Override
            public final UnitValue invoke(LiveData liveData) {
                try {
                    CoroutineLauncher.launch(CoroutineScopes.create(MainDispatcherHolder.dispatcher), null, new LoadVideosCoroutine(liveData, activity, path, null), 3);
                    return UnitValue.INSTANCE;
                } catch (Exception ignored) {
                    return UnitValue.INSTANCE;
                }
            }
        });
        // Returns without waiting for the launched loading coroutine.
        return UnitValue.INSTANCE;
    }
}
