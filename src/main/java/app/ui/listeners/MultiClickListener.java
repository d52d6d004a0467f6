/*
 * Routes a view click to one of twelve actions chosen by type, each working on target cast to the
 * class that case expects. The actions are: opening the main drawer, cancelling the sleep timer,
 * running a held action, forwarding to a fragment's own listener, showing a music popup menu,
 * deleting selected videos, picking a file for a private folder, answering a rate prompt
 * positively (two dialog kinds), broadcasting from the now-playing screen, asking for a new
 * playlist name, and hiding system bars in the network player. The listener keeps no state beyond
 * type and target, both fixed at construction.
 */
package app.ui.listeners;

import app.action.ActionHolder;
import app.home.ActionButtonsFragment;
import app.multiselect.MusicPlaylistMenuListener;
import app.multiselect.MusicSelectConnector;
import app.multiselect.VideoSelectConnector;
import app.multiselect.VideoSelectResultCallback;
import app.music.fragments.MusicNowPlayingFragment;
import app.music.fragments.PlaylistOptionsFragment;
import app.playlist.VideosAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.SleepTimerTask;
import com.ixronor.mkvvideoplayer.core.SleepTimerFragment;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;
import com.zipoapps.premiumhelper.ui.rate.RateDialog;
import com.zipoapps.premiumhelper.util.a0_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TimerTask;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// One click listener shared by several screens; type selects the action run on target.
public final class MultiClickListener implements android.view.View.OnClickListener {
   public final int type;
   public final Object target;

   /**
    * Arguments come as target, then type.
    */
   public MultiClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      // target must be an instance of the class cast in the chosen case, or the click throws
      // ClassCastException. Every type other than 0 to 11 does nothing.
      switch (type) {
      case 0: {
         MainActivity activity = (MainActivity) target;
         // The binding wrapper's drawerLayout is cast, so that view has to be a DrawerLayout.
         DrawerLayout drawerLayout = (DrawerLayout) activity.getBindingWrapper().drawerLayout;
         // Throws IllegalArgumentException when there is no start drawer
         drawerLayout.openDrawer(GravityCompat.START);
         return;
      }
      case 1: {
         // SleepTimerTask.instance and sleepEndTime are static, so this click resets the timer for
         // the whole app, not just this fragment.
         SleepTimerFragment fragment = (SleepTimerFragment) target;
         // Cancelling is skipped when no task is scheduled, but sleepEndTime is reset to -1 either way
         // before the toast and dismiss.
         TimerTask task = SleepTimerTask.instance;
         if (task != null) {
            task.cancel();
         }
         SleepTimerTask.sleepEndTime = -1L;
         MediaUtils.MediaHelpers.showToast(fragment.getContext(), 2131886702);
         fragment.dismiss();
         return;
      }
      case 2: {
         ActionHolder holder = (ActionHolder) target;
         // The held action is invoked with no arguments, and whatever it returns is dropped.
         holder.action.invoke();
         return;
      }
      case 3: {
         ActionButtonsFragment fragment = (ActionButtonsFragment) target;
         // clickListener may be null when the fragment has none set. The same clicked view is
         // passed on unchanged.
         View.OnClickListener listener = fragment.clickListener;
         if (listener != null) {
            listener.onClick(view);
         }
         return;
      }
      case 4: {
         MusicSelectConnector optionsMenu = (MusicSelectConnector) target;
         try {
            PopupMenu menu = new PopupMenu(optionsMenu.context, view);
            // Any failure while building or showing the menu is only printed, so this click never
            // crashes the app.
            menu.inflate(2131623942);
            menu.show();
            menu.setOnMenuItemClickListener(new MusicPlaylistMenuListener(optionsMenu));
         } catch (Throwable e) {
            e.printStackTrace();
         }
         return;
      }
      case 5: {
         VideoSelectConnector helper = (VideoSelectConnector) target;
         // The delete gets a copy, so later changes to helper.selectedVideos, including clearing
         // the selection below, do not reach the list it received.
         ArrayList list = new ArrayList<>();
         list.addAll(helper.selectedVideos);
         // helper.context is cast to Activity, and the result callback wraps the same helper.
         MediaUtils.MediaHelpers.deleteVideos((Activity) helper.context, list, new VideoSelectResultCallback(helper));
         VideosAdapter selectionBar = helper.adapter;
         // The adapter may be null. The adapter's selection and then the helper's own selection
         // are cleared as soon as deleteVideos returns.
         if (selectionBar != null) {
            selectionBar.clearSelection();
         }
         helper.clearSelection();
         return;
      }
      case 6: {
         // Let the user pick a file of the folder's media type
         PrivateListerActivity activity = (PrivateListerActivity) target;
         int mediaType = activity.mediaType;
         if (mediaType != 70) {
            if (mediaType != 80) {
               if (mediaType == 90) {
                  Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                  intent.setType("audio/*");
                  activity.startActivityForResult(intent, 13);
               }
            } else {
               Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
               intent.setType("image/*");
               activity.startActivityForResult(intent, 12);
            }
         } else {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.setType("video/*");
            activity.startActivityForResult(intent, 11);
         }
         return;
      }
      case 7: {
         RateBarDialog dialog = (RateBarDialog) target;
         // requireActivity throws IllegalStateException if the dialog is no longer attached.
         FragmentActivity activity = dialog.requireActivity();
         Bundle arguments = dialog.getArguments();
         // Both missing arguments and a missing rate_source key give false.
         boolean rateSource = arguments != null ? arguments.getBoolean("rate_source", false) : false;
         // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
         // activity is destroyed.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new a0_2(rateSource, activity, null));
         PremiumHelper.getInstance().preferences.setRateAnswer("positive");
         dialog.r(5, "rate");
         PremiumHelper premiumHelper = PremiumHelper.getInstance();
         Bundle[] bundles = new Bundle[0];
         premiumHelper.analytics.sendEvent("Rate_us_positive", bundles);
         dialog.t0 = true;
         // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
         // state. The stored answer and the analytics event are sent before that.
         dialog.dismissAllowingStateLoss();
         return;
      }
      case 8: {
         RateDialog rateDialog = (RateDialog) target;
         BaseBundle arguments = rateDialog.getArguments();
         // relaunch is true only when arg_rate_source is exactly "relaunch". Missing arguments
         // give null, and Objects.equals(null, "relaunch") is false.
         boolean relaunch = Objects.equals(arguments != null ? arguments.getString("arg_rate_source", null) : null,
               "relaunch");
         FragmentActivity activity = rateDialog.requireActivity();
         // The steps match case 7, except that this dialog gets no r call and the flag comes from
         // a different argument key.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new a0_2(relaunch, activity, null));
         PremiumHelper.getInstance().preferences.setRateAnswer("positive");
         PremiumHelper premiumHelper = PremiumHelper.getInstance();
         Bundle[] bundles = new Bundle[0];
         premiumHelper.analytics.sendEvent("Rate_us_positive", bundles);
         rateDialog.t0 = true;
         rateDialog.dismissAllowingStateLoss();
         return;
      }
      case 9: {
         Fragment fragment = (MusicNowPlayingFragment) target;
         Intent intent = new Intent();
         intent.setAction("10");
         // getActivity is null while the fragment is detached, and then no broadcast is sent.
         Context activity = fragment.getActivity();
         if (activity != null) {
            activity.sendBroadcast(intent);
         }
         return;
      }
      case 10: {
         PlaylistOptionsFragment fragment = (PlaylistOptionsFragment) target;
         // Nothing is shown when the fragment has no context, so the requireContext below cannot
         // throw.
         if (fragment.getContext() != null) {
            EditText input = new EditText(fragment.getContext());
            input.setHint(fragment.getString(2131886731));
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(fragment.getString(2131886277));
            builder.setView(input);
            // The positive listener receives the fragment and the input field. The negative one
            // gets neither.
            builder.setPositiveButton(fragment.getString(2131886249), new PlaylistOptionsFragment.CreatePlaylistDialogListener(fragment, input))
                  .setNegativeButton(fragment.getString(2131886235), new PlaylistOptionsFragment.DismissDialogListener());
            AlertDialog dialog = builder.create();
            // The show listener is attached before show(), so it already runs for this first
            // showing.
            dialog.setOnShowListener(new PlaylistOptionsFragment.ButtonColorOnShowListener(dialog));
            dialog.show();
         }
         return;
      }
      case 11: {
         // With IMMERSIVE_STICKY, a swipe shows the bars only briefly before they hide again, and
         // the LAYOUT flags keep the content laid out as if the bars were absent.
         NetworkPlayerActivity activity = (NetworkPlayerActivity) target;
         // The UI refresh hides the status and navigation bars (immersive), as the controls go.
         activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
         // The overlay is hidden after the UI refresh.
         activity.getBinding().overlayView.setVisibility(View.GONE);
         return;
      }
      }
   }
}
