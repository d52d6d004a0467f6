/*
 * Static helpers, each making one platform call: looking up or creating notification channels by
 * fixed ids, building a playback toggle action, setting job and bitmap decode options, and
 * returning a one-minute Duration.
 */
package app.playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.drawable.Icon;

import java.time.Duration;

// Thin wrappers around notification, job, bitmap and duration APIs
public final class ChannelHelper {

    // Wraps getNotificationChannel for fallback
    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    // Wraps NotificationChannel constructor for availability
    public static NotificationChannel createAvailabilityChannel(String name) {
        // Created with high importance under the fixed availability id; the name is the only
        // caller-supplied part.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    // Wraps RemoteAction constructor
    public static RemoteAction createToggleAction(Icon icon, PendingIntent intent) {
        // Title and content description are fixed strings; only the icon and intent vary.
        return new RemoteAction(icon, "Toggle", "Toggle playback", intent);
    }

    // Wraps Duration.ofMinutes
    public static Duration oneMinuteDuration() {
        return Duration.ofMinutes(1);
    }

    /**
     * Has no body; prepare and reset do nothing when called.
     */
    public static void prepare() {
    }

    // Wraps setRequiresBatteryNotLow
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean isRequired) {
        builder.setRequiresBatteryNotLow(isRequired);
    }

    // Wraps outColorSpace = null
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    // Wraps inPreferredColorSpace = colorSpace
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void reset() {
    }
}
