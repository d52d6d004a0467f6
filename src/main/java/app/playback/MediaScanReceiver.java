package app.playback;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopes;
import coroutines.DispatcherHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.BrowserApp;
import com.ixronor.mkvvideoplayer.core.MediaUtils;

import kotlinjvm.Intrinsics;

public final class MediaScanReceiver extends BroadcastReceiver {

    public final BrowserApp app;

    public MediaScanReceiver(BrowserApp app) {
        this.app = app;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.f(context, "context");
        Intrinsics.f(intent, "intent");
        Toast toast = MediaUtils.currentToast;
        String action = intent.getAction();
        // Only the scanner-finished action does any work. The scan runs on the background
        // dispatcher, so onReceive returns without waiting for it.
        if (Intrinsics.areEqual(action, "android.intent.action.MEDIA_SCANNER_FINISHED")) {
            CoroutineLauncher.launch(CoroutineScopes.scopeOf(DispatcherHolder.background), null,
                    new ScanFinishedCoroutine(app, null), 3);
        }
    }
}
