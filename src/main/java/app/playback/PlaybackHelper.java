package app.playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.view.View;

import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;
import com.zipoapps.premiumhelper.toto.TotoService;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

// Thin wrappers around notification, method handle, view and picture-in-picture APIs
public final class PlaybackHelper {

    public static NotificationChannel createBackgroundChannel() {
        // The id and the name are the same string. Low importance keeps background playback
        // notifications silent.
        return new NotificationChannel("Background playing", "Background playing", NotificationManager.IMPORTANCE_LOW);
    }

    // Performs non-virtual dispatch for Toto
    public static MethodHandle findSpecialHandle(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // The handle binds to the implementation as seen from TotoServiceApi and skips overrides.
        // It throws IllegalAccessException when the lookup lacks private access to that class.
        return lookup.unreflectSpecial(method, TotoService.TotoServiceApi.class);
    }

    /**
     * This method does nothing.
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
