package app.ui.listeners;

import D9.T_2;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixronor.mkvvideoplayer.core.DeleteFolderNow;

public final class ActivityPathListener implements android.content.DialogInterface.OnClickListener {
   public final Activity activity;
   public final String path;

   public ActivityPathListener(Activity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Activity activity = this.activity;
      String path = this.path;
      // The deletion call comes first, and the dialog is dismissed right after it returns.
      D9.H_2.e(D9.E_2.a(T_2.b), null, new DeleteFolderNow(path, activity, null), 3);
      dialog.dismiss();
   }
}
