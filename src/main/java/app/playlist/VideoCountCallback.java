/*
 * Receives an updated video count for one row and hands it to a VideoCountUpdater coroutine so the
 * holder's text is written on the main thread.
 */
package app.playlist;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.PlaylistCallback;

public final class VideoCountCallback implements PlaylistCallback {

    public final RecyclerView.ViewHolder holder;

    public VideoCountCallback(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    // Shows the new video count on the holder from a coroutine.
    @Override
    public final void onCountUpdated(int i) {
        // Each call builds a fresh scope on the main dispatcher, and the returned job is not kept.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoCountUpdater(i, holder, null));
    }
}
