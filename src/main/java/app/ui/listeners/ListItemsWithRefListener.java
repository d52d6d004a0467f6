/*
 * Dialog button handler that deletes the stored video items through deleteVideosNow on an
 * IO-dispatcher coroutine, passing along the activity, a callback and a fresh result flag, then
 * dismisses the dialog.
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

import com.ixronor.mkvvideoplayer.core.DeleteVideosNowContinuationKt;

import java.util.ArrayList;

public final class ListItemsWithRefListener implements android.content.DialogInterface.OnClickListener {
   public final Activity activity;
   public final ArrayList items;
   public final DeleteTaskListener callback;

   public ListItemsWithRefListener(Activity activity, ArrayList items, DeleteTaskListener callback) {
      this.activity = activity;
      this.items = items;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Activity activity = this.activity;
      ArrayList items = this.items;
      // A new BooleanRef, false at first, is made on each click and handed to deleteVideosNow, so
      // every delete gets its own flag. Nothing in this class reads it afterwards.
      kotlin.jvm.internal.Ref.BooleanRef resultRef = new kotlin.jvm.internal.Ref.BooleanRef();
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteVideosNowContinuationKt.deleteVideosNow(items, activity, resultRef, callback, continuation));
      // The dismiss runs as soon as the job is launched, not after the delete ends.
      dialog.dismiss();
   }
}
