/*
 * Static one-call helpers for the player: looking up the offline channel, describing a now-playing
 * channel, registering a non-exported receiver, abandoning audio focus and entering
 * picture-in-picture.
 */
package app.playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

// Thin wrappers around notification, receiver, audio focus and picture-in-picture calls
public final class MediaHelper {

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static void describeChannel(NotificationChannel channel) {
        channel.setDescription("Notification channel for now playing...");
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching the receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        // Must receive the same AudioFocusRequest used when focus was requested, or the platform
        // cannot match it to the held focus.
        manager.abandonAudioFocusRequest(request);
    }

    public static void enterPipMode(CustomPlayerActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
