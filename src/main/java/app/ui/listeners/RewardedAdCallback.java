/*
 * Handles the result of showing a rewarded ad. On dismissal it hides the progress dialog and
 * reports true to the AuthResultCallback only when the shared flag is set; when showing fails it
 * shows a toast and reports false.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import app.filemenu.AuthResultCallback;
import com.zipoapps.ads.AdShowCallback;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class RewardedAdCallback extends AdShowCallback {
    public final ProgressDialog dialog;
    public final Activity activity;
    public final AuthResultCallback callback;
    public final BooleanRef flag;

    public RewardedAdCallback(ProgressDialog dialog, Activity activity, AuthResultCallback callback, BooleanRef flag) {
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void onAdDismissed() {
        dialog.hide();
        // BooleanRef starts false; if nothing set it before dismissal, the callback is not invoked
        // at all.
        if (flag.element) {
            callback.invoke(true);
        }
    }

    @Override
    public final void onAdShowFailed(AdError error) {
        dialog.hide();
        Toast.makeText(activity, "Failed to load rewarded ad.", Toast.LENGTH_LONG).show();
        callback.invoke(false);
    }
}
