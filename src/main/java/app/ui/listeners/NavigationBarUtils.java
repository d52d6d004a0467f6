/*
 * Clears the light-navigation-bar appearance flag, and only that bit, because the mask names just
 * that flag.
 */
package app.ui.listeners;

import android.view.WindowInsetsController;

public final class NavigationBarUtils {
   public static void clearLightNavigationBars(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
   }
}
