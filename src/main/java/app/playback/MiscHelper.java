/*
 * Static one-call helpers: creating the now-playing channel, reading a sticky broadcast, building
 * an in-memory dex class loader, hiding a channel badge, and setting job and bitmap decode
 * options.
 */
package app.playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

// Thin wrappers around notification, receiver, dex loading, job and bitmap APIs
public final class MiscHelper {

    public static NotificationChannel createNowPlayingChannel() {
        // Id and visible name are both "Now playing", with low importance.
        return new NotificationChannel("Now playing", "Now playing", NotificationManager.IMPORTANCE_LOW);
    }

    // Wraps 3-arg registerReceiver
    public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // Intent matching the filter, or null if there is none.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    // Wraps InMemoryDexClassLoader constructor
    public static InMemoryDexClassLoader createDexClassLoader(ByteBuffer dex, ClassLoader parent) {
        // Classes are defined from the dex bytes in the buffer, with parent consulted first.
        return new InMemoryDexClassLoader(dex, parent);
    }

    // Wraps setShowBadge(false)
    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    // Wraps setRequiresStorageNotLow
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean isRequired) {
        builder.setRequiresStorageNotLow(isRequired);
    }

    // Wraps outConfig = null
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
