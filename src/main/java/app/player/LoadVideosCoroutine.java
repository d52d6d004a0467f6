/*
 * Coroutine body that subscribes the folder browser to a list of videos. When run, it observes the
 * captured LiveData with the FolderBrowserActivity as lifecycle owner. Each update goes to an
 * EventCallback of kind 6, which carries the folder name and the activity. invoke builds a fresh
 * instance through create and runs invokeSuspend on it, so every start works on its own copy of
 * the three captured values.
 */
package app.player;

import androidx.lifecycle.LiveData;

import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity;

import java.util.List;

import app.events.EventCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity$refreshList$2$1$vList$1$1",
        f = "FolderBrowserActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadVideosCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // May be null; then invokeSuspend subscribes nothing.
    final public LiveData<List<ModelVideo>> videos;

    final public FolderBrowserActivity activity;

    final public String folderName;

    public LoadVideosCoroutine(LiveData<List<ModelVideo>> l, FolderBrowserActivity act,
            String folderName, Continuation<? super LoadVideosCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.videos = l;
        this.activity = act;
        this.folderName = folderName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadVideosCoroutine(videos, activity,
                folderName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadVideosCoroutine) (Object) create(
                scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any observer is
        // added.
        ResultKt.throwOnFailure(obj);
        LiveData<List<ModelVideo>> videos = this.videos;
        if (videos != null) {
            String folderName = this.folderName;
            FolderBrowserActivity folderBrowser = this.activity;
            // The body has no suspension point and finishes in this one call. LiveData.observe
            // must run on the main thread, so the coroutine has to be started there. The observer
            // stays attached until the activity's lifecycle is destroyed.
            videos.observe(folderBrowser,
                    new EventCallback(6, folderName, folderBrowser));
        }
        return Unit.INSTANCE;
    }
}
