/*
 * Loads the videos of one folder path when the coroutine runs. It makes sure the shared
 * NixonDatabase singleton exists and asks its DAO for the path's videos. When the DAO's callback
 * hands back LiveData, it launches LoadVideosCoroutine on the main dispatcher with that LiveData,
 * the activity and the path. create copies the captured activity and path into a fresh instance,
 * and invoke runs that instance's body.
 */
package app.player;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.DatabaseDAO;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity$refreshList$2$1", f = "FolderBrowserActivity.kt", l = {}, m = "invokeSuspend")
public final class FolderRefreshCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FolderBrowserActivity activity;
    public final String path;

    public FolderRefreshCoroutine(FolderBrowserActivity activity, String path, Continuation<?> continuation) {
        // The arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation<Object>) continuation);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance gets the same activity and path, so every run refreshes the same
        // folder.
        return (Continuation<Unit>) (Continuation) new FolderRefreshCoroutine(activity, path, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FolderRefreshCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failed Result, its exception is rethrown here before any work
        // starts.
        ResultKt.throwOnFailure(obj);
        // Lazily opens the shared database instance
        if (NixonDatabase.instance == null) {
            Context applicationContext = activity.getApplicationContext();
            RoomDatabase.Builder<NixonDatabase> builder = Room.databaseBuilder(applicationContext, NixonDatabase.class, "NixonDb");
            // When the stored schema version has no migration, Room drops and rebuilds the tables
            // rather than failing, so stored rows are lost.
            builder.fallbackToDestructiveMigration();
            NixonDatabase.instance = (NixonDatabase) builder.build();
        }
        NixonDatabase database = NixonDatabase.instance;
        DatabaseDAO dao = database.mediaDao();
        dao.getVideosByFolder(path, new Function1<LiveData<List<ModelVideo>>, Unit>() {
            @Override
            public final Unit invoke(LiveData<List<ModelVideo>> liveData) {
                try {
                    // Each callback builds its own scope on the main dispatcher, so
                    // LoadVideosCoroutine does its LiveData work on the UI thread.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVideosCoroutine(liveData, activity, path, null));
                    return Unit.INSTANCE;
                } catch (Exception ignored) {
                    return Unit.INSTANCE;
                }
            }
        });
        return Unit.INSTANCE;
    }
}
