/*
 * Static wrappers around newer-API platform calls: updating a content URI with no extra query
 * Bundle, reading past process exit reasons, clearing the light status bar flag, reading an SDK
 * extension version, and letting system bars appear briefly on a swipe.
 */
package app.ui.listeners;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public final class PlatformCompatUtils {
   public static int updateUri(ContentResolver resolver, Uri uri, ContentValues values) {
      return resolver.update(uri, values, (Bundle) null);
   }

   public static List getHistoricalExitReasons(ActivityManager manager) {
      // A null package, pid 0 and maxNum 0 ask for all recorded exit reasons of the calling app's
      // own package, with no limit on the count.
      return manager.getHistoricalProcessExitReasons((String) null, 0, 0);
   }

   public static void clearLightStatusBars(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
   }

   public static int getSdkExtensionVersion() {
      // 30 is the API level, Build.VERSION_CODES.R, whose extension version is read.
      return SdkExtensions.getExtensionVersion(30);
   }

   public static void setSwipeTransientBars(WindowInsetsController controller) {
      controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
   }
}
