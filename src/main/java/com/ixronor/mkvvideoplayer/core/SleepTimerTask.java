/*
 * Ends the sleep timer when the task runs. run sets the shared sleepEndTime back to -1, shows a
 * string-resource toast, and sends broadcasts with actions "11", "12" and "17" through the stored
 * context; it then clears the static instance. MainActivity finishes itself on "17", and
 * SleepTimerFragment shows no end time once the value is -1.
 */
package com.ixronor.mkvvideoplayer.core;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.TimerTask;

public final class SleepTimerTask extends TimerTask {

    public final Context context;
    /**
     * Holds the end time in milliseconds, which SleepTimerFragment formats as a clock time; -1
     * means no timer is pending.
     */
    public static long sleepEndTime;
    /**
     * Cleared once run finishes, so null here means no task is waiting to fire.
     */
    public static SleepTimerTask instance;

    static  {
        // Sets the "no timer" value before any task exists.
        SleepTimerTask.sleepEndTime = (long)-1;
    }

    public SleepTimerTask( Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void run() {
        // Reset first, so a sleep dialog opened while the broadcasts are going out already shows
        // no end time.
        SleepTimerTask.sleepEndTime = (long) -1;
        Toast currentToast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToast(this.context, this.context != null ? this.context.getString(2131886303) : null);
        Context context = this.context;
        // Each broadcast goes out only when a context was supplied; with a null context none is
        // sent.
        if (context != null) {
            Intent intent = new Intent("11");
            context.sendBroadcast(intent);
        }
        Context context2 = this.context;
        if (context2 != null) {
            Intent intent = new Intent("12");
            context2.sendBroadcast(intent);
        }
        Context context3 = this.context;
        if (context3 != null) {
            // MainActivity listens for this action and finishes when it arrives.
            Intent intent = new Intent("17");
            context3.sendBroadcast(intent);
        }
        SleepTimerTask.instance = null;
    }
}
