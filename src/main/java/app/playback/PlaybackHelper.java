/*
 * Static helpers that create the background-playing channel, turn off a view's default focus
 * highlight and put the network player into picture-in-picture.
 */
package app.playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.view.View;

import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;


// Thin wrappers around notification, method handle, view and picture-in-picture APIs
public final class PlaybackHelper {

    public static NotificationChannel createBackgroundChannel() {
        // Id and name are the same fixed string, with low importance.
        return new NotificationChannel("Background playing", "Background playing", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Has no body; calling it does nothing.
     */
    public static void prepare() {
    }

    // Wraps setDefaultFocusHighlightEnabled(false)
    public static void disableFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void enterPipMode(NetworkPlayerActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
