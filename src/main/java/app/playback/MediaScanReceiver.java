/*
 * Broadcast receiver holding the application; when the media scanner reports a finished scan, it
 * launches ScanFinishedCoroutine, which rescans the library through Loader.
 */
package app.playback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.BrowserApp;
import com.ixronor.mkvvideoplayer.core.MediaUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MediaScanReceiver extends BroadcastReceiver {

    /**
     * Application handed to every coroutine this receiver launches.
     */
    public final BrowserApp app;

    public MediaScanReceiver(BrowserApp app) {
        this.app = app;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Toast toast = MediaUtils.currentToast;
        String action = intent.getAction();
        // Only the scanner-finished action does any work. The scan starts on the main dispatcher,
        // as the refresh menu's does, and onReceive returns without waiting for it.
        if (Intrinsics.areEqual(action, "android.intent.action.MEDIA_SCANNER_FINISHED")) {
            // A new scope is built for each broadcast and no reference to it is kept, so nothing
            // here can cancel a running scan, and two quick broadcasts start two scans.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ScanFinishedCoroutine(app, null));
        }
    }
}
