package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import app.filemenu.AuthResultCallback;

/**
 * Posted by RewardedAdLoader when the rewarded ad fails to load (the app's part of the R8-merged
 * DispatchRunnable, kind 0): hides the progress dialog, says so and reports false. It touches the
 * dialog and a Toast, so it has to run on the UI thread.
 */
public final class AdLoadFailedRunnable implements Runnable {
    public final ProgressDialog dialog;
    public final Activity activity;
    public final AuthResultCallback callback;

    public AdLoadFailedRunnable(ProgressDialog dialog, Activity activity, AuthResultCallback callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        dialog.hide();
        // The same text and length RewardedAdCallback uses when showing fails.
        Toast.makeText(activity, "Failed to load rewarded ad.", Toast.LENGTH_LONG).show();
        callback.invoke(Boolean.FALSE);
    }
}
