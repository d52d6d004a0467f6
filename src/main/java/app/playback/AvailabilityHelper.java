/*
 * Looks up the availability notification channel by its fixed id and registers receivers with the
 * exported flag.
 */
package app.playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

// Thin wrappers around the availability notification channel and receiver registration
public final class AvailabilityHelper {

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Has no body; calling it has no effect.
     */
    public static void reset() {
    }

    public static void registerAvailabilityReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
