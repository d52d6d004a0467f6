/*
 * Dialog button handler whose type decides what the two stored objects are. For 0 they are an
 * EditText holding a stream URL and the FolderBrowserActivity that starts the network player. For
 * any other value they are two objects handed unchanged to a coroutine launched in GlobalScope.
 */
package app.ui.listeners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.NetworkService;
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;

public final class NetworkUrlDialogListener implements android.content.DialogInterface.OnClickListener {
   public final int type;
   public final Object first;
   public final Object second;

   public NetworkUrlDialogListener(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The casts happen inside each case, so first and second must match the case that type
      // chooses, or the click throws ClassCastException.
      Object second = this.second;
      Object first = this.first;
      switch (type) {
      case 0: {
         // Remember the entered stream URL and open the network player
         EditText urlInput = (EditText) first;
         Context context = (FolderBrowserActivity) second;
         String url = urlInput.getText().toString();
         // The URL is set on NetworkService before the player starts and is also saved under
         // network_url. The text is used as typed, without trimming, so an empty entry is stored
         // and opened too.
         NetworkService.currentUrl = url;
         SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(context);
         // Each null check skips only the save, never the player launch. apply writes in the
         // background without blocking the click.
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               SharedPreferences.Editor updatedEditor = editor.putString("network_url", url);
               if (updatedEditor != null) {
                  updatedEditor.apply();
               }
            }
         }
         context.startActivity(new Intent(context, NetworkPlayerActivity.class));
         return;
      }
      default: {
         com.zipoapps.premiumhelper.util.v_2 helper = (com.zipoapps.premiumhelper.util.v_2) first;
         D7.g_2 offer = (D7.g_2) second;
         // GlobalScope is not tied to any screen, so this coroutine keeps running after the dialog
         // or activity is gone.
         BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new com.zipoapps.premiumhelper.util.u_2(helper, offer, null));
         return;
      }
      }
   }
}
