/*
 * Static helpers that create the fallback channel, build a "Next" remote action for the queue, and
 * set the background-playing channel description.
 */
package app.playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;


// Thin wrappers around notification channel, remote action and receiver calls
public final class NotificationHelper {

    public static NotificationChannel createFallbackChannel(String channelName) {
        // Uses the same fixed id that ChannelHelper.getFallbackChannel looks up, so a channel
        // created here is the one found there.
        return new NotificationChannel("fcm_fallback_notification_channel", channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static RemoteAction createNextAction(Icon icon, PendingIntent intent) {
        return new RemoteAction(icon, "Next", "Next video in the queue", intent);
    }

    /**
     * Has no body; calling it does nothing.
     */
    public static void prepare() {
    }

    public static void describeChannel(NotificationChannel channel) {
        // This method adds a description to the notification channel
        channel.setDescription("Notification channel for video background playing...");
    }
}
