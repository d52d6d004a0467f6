/*
 * Static wrappers around Android APIs added in newer platform releases, letting callers reach them
 * through one class after their own version check. Each method only builds the platform object it
 * names and returns it, or applies one setting to its argument.
 */
package app.ui.listeners;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.media.AudioFocusRequest;

public final class PlatformCompat {

  public static NotificationChannel createOfflineChannel() {
    // IMPORTANCE_LOW shows notifications on this channel without sound.
    return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
  }

  public static PictureInPictureParams.Builder newPipParamsBuilder() {
    return new PictureInPictureParams.Builder();
  }

  public static RemoteAction createPreviousAction(Icon icon, PendingIntent intent) {
    return new RemoteAction(icon, "Previous", "Previous video in the queue", intent);
  }

  public static AudioFocusRequest.Builder newAudioFocusBuilder(AudioFocusRequest request) {
    // The builder starts with all fields copied from the given request.
    return new AudioFocusRequest.Builder(request);
  }

  public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver; the
    // flag needs API 33.
    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  public static void clearPreferredColorSpace(BitmapFactory.Options options) {
    // A null color space lets the decoder choose one instead of converting to a fixed space.
    options.inPreferredColorSpace = null;
  }

  public static void clipOutRectCompat(Canvas canvas, RectF rect) {
    canvas.clipOutRect(rect);
  }
}
