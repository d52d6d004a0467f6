/*
 * Routes each click to a handler picked by kind, and each handler casts owner to the screen or
 * helper it serves, so kind and owner must be paired at construction or the cast throws
 * ClassCastException. The handlers lower a sleep timer field, run a stored action, close dialogs,
 * delete selected songs, open menus, pickers and screens, and start a purchase flow. Kinds 0 to 11
 * have their own case; any other value falls to the default.
 */
package app.ui.listeners;

import app.action.ActionHolder;
import app.multiselect.MusicPlaylistsDialog;
import app.multiselect.MusicSelectConnector;
import app.multiselect.OperationResultListener;
import app.multiselect.SelectionMenuClickListener;
import app.multiselect.VideoSelectConnector;
import app.music.adapters.MusicsAdapter;
import app.music.fragments.MusicNowPlayingFragment;
import app.dialogs.VideoBindingFragment;
import app.tracks.TrackListFragment;
import app.ui.video.VideoPlaylistsFragment;
import util.SparseKeyIterator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.SleepTimerFragment;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderActivity;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;
import com.ixronor.mkvvideoplayer.tabVideo.FavouritesBrowserActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchCoordinator;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// One click listener shared by several screens; kind selects the handler for owner.
public final class ClickDispatcher implements View.OnClickListener {
  /**
   * Picks the case in onClick and stays fixed for the life of the listener.
   */
  public final int kind;
  public final Object owner;

  public ClickDispatcher(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    Object owner = this.owner;
    switch (kind) {
      case 0:
        {
          SleepTimerFragment sleepTimer = (SleepTimerFragment) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sleepTimer, "this$0");
          // Only the seconds field is lowered when it has focus; in every other case, including
          // when no field has focus, the minutes field is lowered.
          boolean hasFocus = sleepTimer.getEdSeconds().hasFocus();
          long zero = 0L;
          if (hasFocus) {
            // Empty text counts as 0 and the result is clamped at 0, so "" or "0" becomes -1 and
            // then shows "0", while "5" shows "4".
            long value = (!TextUtils.isEmpty(sleepTimer.getEdSeconds().getText()) ? Long.parseLong(sleepTimer.getEdSeconds().getText().toString()) : 0L) - 1L;
            sleepTimer.getEdSeconds().setText(String.valueOf((value >= 0L ? value : zero)));
          } else {
            long value = (!TextUtils.isEmpty(sleepTimer.getEdMinutes().getText()) ? Long.parseLong(sleepTimer.getEdMinutes().getText().toString()) : 0L) - 1L;
            sleepTimer.getEdMinutes().setText(String.valueOf((value >= 0L ? value : zero)));
          }
          return;
        }
      case 1:
        {
          ActionHolder holder = (ActionHolder) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
          holder.action.invoke();
          return;
        }
      case 2:
        {
          MusicPlaylistsDialog dialog = (MusicPlaylistsDialog) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
          dialog.dismiss();
          Toast toast = MediaUtils.currentToast;
          MediaUtils.MediaHelpers.showCreateMusicPlaylistDialog(dialog.getContext());
          return;
        }
      case 3:
        {
          MusicSelectConnector connector = (MusicSelectConnector) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connector, "this$0");
          // The deletion gets its own copy of the selection, so clearing selectedSongs below does
          // not empty the list it was handed.
          ArrayList list = new ArrayList<>();
          ArrayList<ModelMusic> selectedSongs = connector.selectedSongs;
          list.addAll(selectedSongs);
          Toast toast = MediaUtils.currentToast;
          MediaUtils.MediaHelpers.deleteMusics((Activity) connector.context, list, new OperationResultListener(connector));
          MusicsAdapter adapter = connector.adapter;
          if (adapter != null) {
            SparseBooleanArray selectedItems = adapter.selectedItems;
            // Walks the positions stored in the adapter's selectedItems and deselects each one.
            SparseKeyIterator keys = new SparseKeyIterator(selectedItems);
            while (keys.hasNext()) {
              adapter.deselectItem(keys.nextInt());
            }
          }
          selectedSongs.clear();
          TextView counterView = connector.counterView;
          if (counterView != null) {
            // selectedSongs is empty here, so the counter shows 0; the adapter, counter and root
            // view steps are each skipped when that reference is null.
            counterView.setText(String.valueOf(selectedSongs.size()));
          }
          View rootView = connector.rootView;
          if (rootView != null) {
            rootView.setVisibility(View.GONE);
          }
          return;
        }
      case 4:
        {
          VideoSelectConnector connector = (VideoSelectConnector) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connector, "this$0");
          // The menu is anchored to the clicked view, and its item listener is attached after show
          // and built with kind 1 for the connector.
          PopupMenu menu = new PopupMenu(connector.context, view);
          menu.inflate(2131623946);
          menu.show();
          menu.setOnMenuItemClickListener(new SelectionMenuClickListener(connector, 1));
          return;
        }
      case 5:
        {
          PrivateAuthenticateActivity activity = (PrivateAuthenticateActivity) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
          PremiumHelper.getInstance();
          // Opens the relaunch premium screen with the source tag "private_authenticate"; the -1
          // argument is passed unchanged.
          RelaunchCoordinator.show(activity, "private_authenticate", -1);
          return;
        }
      case 6:
        {
          ComponentActivity activity = (PrivateFolderActivity) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
          // Asks the system document picker for a file of any video type; request code 57
          // identifies the result when it returns to this activity's result callback.
          Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
          intent.setType("video/*");
          activity.startActivityForResult(intent, 57);
          return;
        }
      case 7:
        {
          int relaunchId = RelaunchPremiumActivity.n;
          RelaunchPremiumActivity activity = (RelaunchPremiumActivity) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
          D7.g_2 purchaseResult = activity.k;
          // Nothing happens until the activity holds a purchase result in k.
          if (purchaseResult != null) {
            PremiumHelper premiumHelper = activity.premiumHelper;
            // premiumHelper and source are late-initialised properties, so reading either before
            // it is set throws instead of going on with null.
            if (premiumHelper == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("premiumHelper");
              throw null;
            }
            String source = activity.source;
            if (source == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("source");
              throw null;
            }
            // The purchase start is recorded with the source and the result's a value, then the
            // coroutine runs on the activity's lifecycle scope, which cancels it when the activity
            // is destroyed.
            premiumHelper.analytics.onPurchaseStarted(source, purchaseResult.a);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new S7.s_2(activity, null));
          }
          return;
        }
      case 8:
        {
          Fragment fragment = (MusicNowPlayingFragment) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
          // The sleep timer opens as a dialog on the parent fragment manager under an empty tag.
          new SleepTimerFragment().show(fragment.getParentFragmentManager(), "");
          return;
        }
      case 9:
        // Back handling is handed to a static helper on the player activity; no null check is made
        // first.
        CustomPlayerActivity.invokeBackPressed((CustomPlayerActivity) owner);
        return;
      case 10:
        {
          DialogFragment dialog = (VideoBindingFragment) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
          dialog.dismiss();
          return;
        }
      case 11:
        {
          Fragment fragment = (VideoPlaylistsFragment) owner;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
          Context context = fragment.getContext();
          // With no attached context nothing opens; otherwise the favourites browser starts with
          // pId set to "Favourite videos".
          if (context != null) {
            Intent intent = new Intent(fragment.getContext(), FavouritesBrowserActivity.class);
            intent.putExtra("pId", "Favourite videos");
            context.startActivity(intent);
          }
          return;
        }
      // Any kind above 11 or below 0 lands here, so owner must then be a TrackListFragment.
      default:
        ((TrackListFragment) owner).dismiss();
        return;
    }
  }
}
