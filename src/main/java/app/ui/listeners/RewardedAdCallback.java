package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import ads.AdShowError;
import app.filemenu.AuthResultCallback;
import base.AdShowCallback;
import runtime.BooleanRef;

/**
 * Ends the progress dialog and reports the shown ad's outcome to the callback.
 */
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
        // After dismissal, access is granted only when the shared flag was set. If it wasn't, the
        // callback is not invoked at all.
        if (flag.value) {
            callback.invoke(true);
        }
    }

    @Override
    public final void onAdShowFailed(AdShowError error) {
        // A show failure always reports false, the same as the load-failure path.
        dialog.hide();
        Toast.makeText(activity, "Failed to load rewarded ad.", Toast.LENGTH_LONG).show();
        callback.invoke(false);
    }
}
