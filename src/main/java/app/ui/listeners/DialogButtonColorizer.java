/*
 * Show listener that recolors the text of the positive and negative buttons of the AlertDialog it
 * holds once that dialog is shown.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogButtonColorizer implements android.content.DialogInterface.OnShowListener {
   public final AlertDialog dialog;

   public DialogButtonColorizer(AlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; running in onShow means
      // both buttons already exist.
      AlertDialog dialog = this.dialog;
      // Positive button green, negative button gray
      dialog.getButton(-1).setTextColor(-16711936);
      dialog.getButton(-2).setTextColor(-7829368);
   }
}
