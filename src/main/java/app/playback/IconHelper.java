/*
 * Static helpers that build icons for the two player activities, fetch the NotificationManager
 * from the application, and set hyphenation on a StaticLayout builder.
 */
package app.playback;

import android.app.NotificationManager;
import android.graphics.drawable.Icon;
import android.text.StaticLayout;

import com.ixronor.mkvvideoplayer.BrowserApp;
import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;

// Thin wrappers around icon, system service and layout builder calls
public final class IconHelper {

    public static Icon createCustomPlayerIcon(CustomPlayerActivity activity) {
        // Both player activities get the same drawable; only the Context passed differs.
        return Icon.createWithResource(activity, R.drawable.divide_blue);
    }

    public static Icon createNetworkPlayerIcon(NetworkPlayerActivity activity) {
        return Icon.createWithResource(activity, R.drawable.divide_blue);
    }

    public static Object getBrowserNotificationService(BrowserApp application) {
        // Returned as Object, so callers cast it to NotificationManager themselves.
        return application.getSystemService(NotificationManager.class);
    }

    public static void applyHyphenation(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }
}
