/*
 * Dialog button handler that hands the stored item list, the activity and a callback to a
 * DeleteMusicsCoroutine, runs it on the IO dispatcher, then dismisses the dialog.
 */
package app.ui.listeners;

import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixronor.mkvvideoplayer.core.DeleteMusicsCoroutine;

import java.util.ArrayList;

public final class ListItemsListener implements android.content.DialogInterface.OnClickListener {
   public final Activity activity;
   public final ArrayList items;
   public final DeleteTaskListener callback;

   public ListItemsListener(Activity activity, ArrayList items, DeleteTaskListener callback) {
      this.activity = activity;
      this.items = items;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Activity activity = this.activity;
      ArrayList items = this.items;
      // The coroutine object is built inside the lambda, so it is created when the job starts on
      // an IO thread. The same list object is passed, not a copy, and the dialog closes without
      // waiting for the delete.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteMusicsCoroutine(items, activity, callback).run(continuation));
      dialog.dismiss();
   }
}
