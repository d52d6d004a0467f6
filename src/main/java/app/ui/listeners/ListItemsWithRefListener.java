package app.ui.listeners;

import app.delete.DeleteProgressCallback;

import D9.T_2;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixronor.mkvvideoplayer.core.DeleteVideosNowContinuation;

import java.util.ArrayList;

public final class ListItemsWithRefListener implements android.content.DialogInterface.OnClickListener {
   public final Activity activity;
   public final ArrayList items;
   public final DeleteProgressCallback callback;

   public ListItemsWithRefListener(Activity activity, ArrayList items, DeleteProgressCallback callback) {
      this.activity = activity;
      this.items = items;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Activity activity = this.activity;
      ArrayList items = this.items;
      // A new object is created on every click, so repeated clicks never share one.
      q8.w_2 resultRef = new q8.w_2();
      // The items list is passed without a copy. The dialog is dismissed right after this call
      // returns.
      D9.H_2.e(D9.E_2.a(T_2.b), null, new DeleteVideosNowContinuation(items, activity, resultRef, callback, null), 3);
      dialog.dismiss();
   }
}
