/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpDismissListener implements android.content.DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
