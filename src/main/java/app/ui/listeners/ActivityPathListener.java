/*
 * Dialog button handler that starts deletion of the folder at path on a background IO coroutine,
 * then closes the dialog.
 */
package app.ui.listeners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixronor.mkvvideoplayer.core.DeleteFolderNowKt;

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
      // A new scope on the IO dispatcher is built for each click and not kept, so nothing here can
      // cancel the delete. The dialog is dismissed right after the launch, without waiting for the
      // deletion to finish.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteFolderNowKt.deleteFolderNow(path, activity, continuation));
      dialog.dismiss();
   }
}
