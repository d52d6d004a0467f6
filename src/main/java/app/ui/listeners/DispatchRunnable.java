/*
 * Carries three untyped values and a kind so that a failure report can be run on the UI thread:
 * kind 0 treats them as a ProgressDialog, an Activity and an AuthResultCallback, and any other
 * kind does nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import app.filemenu.AuthResultCallback;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object result, Object callback, Object scope, int i) {
        this.kind = i;
        this.first = result;
        this.second = callback;
        this.third = scope;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProgressDialog progressDialog = (ProgressDialog) this.first;
                Activity activity = (Activity) this.second;
                AuthResultCallback authResultCallback = (AuthResultCallback) this.third;
                // The dialog is hidden and the toast shown before the callback receives false.
                progressDialog.hide();
                Toast.makeText(activity, "Failed to load rewarded ad.", Toast.LENGTH_LONG).show();
                authResultCallback.invoke(Boolean.FALSE);
                return;
            default:
                return;
        }
    }
}
