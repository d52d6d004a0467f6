/*
 * Static helpers that delete a content URI with no extra query Bundle and turn on the light status
 * bar appearance.
 */
package app.ui.listeners;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowInsetsController;

public final class SystemUiUtils {
   public static void deleteUri(ContentResolver resolver, Uri uri) {
      resolver.delete(uri, (Bundle) null);
   }

   public static void setLightStatusBars(WindowInsetsController controller) {
      // Passing the flag as both value and mask sets just that bit and leaves the other appearance
      // bits alone.
      controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
   }
}
