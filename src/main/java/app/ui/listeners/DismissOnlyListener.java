/*
 * Dialog button handler that closes its dialog on a click and does nothing else.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissOnlyListener implements android.content.DialogInterface.OnClickListener {
   public final int type;

   public DismissOnlyListener(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The two branches are the same dismiss, so type has no effect on the result.
      switch (type) {
      case 0:
         dialog.dismiss();
         return;
      default:
         dialog.dismiss();
         return;
      }
   }
}
