/*
 * Shows the files of one folder as either a music list or a video list, chosen by the intent's
 * "Media_Type" extra. onCreate reads the folder path, name and type, creates both adapters and
 * attaches the one for the type. It launches the matching folder refresh on Dispatchers.IO and
 * ties a multi-select connector to that adapter. Videos use a grid unless list view is enabled in
 * preferences, while music always uses a vertical list. Between onResume and onPause a broadcast
 * receiver recreates the activity on any of four actions. The options menu opens the network URL
 * dialog and other screens, and can also start a library scan.
 */
package com.ixronor.mkvvideoplayer.tabVideo;

import app.ui.listeners.DialogButtonColorizer;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.NetworkUrlDialogListener;
import app.multiselect.MusicSelectConnector;
import app.multiselect.VideoSelectConnector;
import app.music.adapters.MusicsAdapter;
import app.home.ReceiverCompat;
import app.player.FolderRefreshCoroutine;
import app.player.FolderRefreshJob;
import app.playlist.VideosAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronor.mkvvideoplayer.core.CONTRACT;
import com.ixronor.mkvvideoplayer.core.Loader;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.SettingsDialog;
import com.ixronor.mkvvideoplayer.searchTab.SearchActivity;
import com.ixronor.mkvvideoplayer.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FolderBrowserActivity extends MediaBaseActivity {
   public RecyclerView recyclerView;
   /**
    * "Type_Music" selects music mode; any other value, including null from a missing extra,
    * selects video mode.
    */
   public String mediaType;
   /**
    * May be null when the extra is absent, in which case onCreate starts no folder refresh.
    */
   public String folderPath;
   public VideosAdapter videoAdapter;
   public MusicsAdapter musicsAdapter;
   /**
    * A new receiver is created in each onResume and unregistered in the following onPause.
    */
   public BroadcastReceiver refreshReceiver;

   /**
    * The video list's adapter, under the name the folder observers read (Kotlin `adapter`).
    */
   public final VideosAdapter getAdapter() {
      return this.videoAdapter;
   }

   /**
    * Throws UninitializedPropertyAccessException if called before onCreate assigns the list.
    */
   public final RecyclerView getRecyclerView() {
      RecyclerView list = this.recyclerView;
      if (list != null) {
         return list;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      }
   }

   @Override
   public final void onBackPressed() {
      if (Intrinsics.areEqual(this.mediaType, "Type_Music")) {
         Toast toast = MediaUtils.currentToast;
      } else {
         Toast toast = MediaUtils.currentToast;
      }

      // Both media types end in the default back handling.
      super.onBackPressed();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131558433);
      Toolbar toolbar = (Toolbar)this.findViewById(2131362862);
      this.setSupportActionBar(toolbar);
      this.folderPath = this.getIntent().getStringExtra("Folder_Path");
      String folderName = this.getIntent().getStringExtra("Folder_Name");
      this.mediaType = this.getIntent().getStringExtra("Media_Type");
      View view = this.findViewById(2131362650);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.recyclerView = (RecyclerView)view;
      // Both adapters are created whatever the type, so getAdapter returns a video adapter even in
      // music mode.
      this.videoAdapter = new VideosAdapter(this);
      this.musicsAdapter = new MusicsAdapter(this);
      RecyclerView list = this.getRecyclerView();
      VideosAdapter adapter = this.videoAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      // The video adapter is attached first; music mode replaces it a few steps below.
      list.setAdapter(adapter);
      // Without a "Folder_Name" extra the activity keeps its default title.
      if (folderName != null) {
         this.setTitle(folderName);
      }

      String type = this.mediaType;
      String foldPath = this.folderPath;
      // Temporary layout manager; the final one is chosen after the type branch.
      this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, 1, false));
      // Calling equals on the literal also handles a null type, which goes to the video branch.
      if ("Type_Music".equals(type)) {
         RecyclerView rv = this.getRecyclerView();
         MusicsAdapter musicList = this.musicsAdapter;
         if (musicList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("musicsAdapter");
            throw null;
         }
         rv.setAdapter(musicList);
         if (foldPath != null) {
            // The music refresh job gets the activity and the folder path and runs on the IO
            // dispatcher.
            FolderRefreshJob job = new FolderRefreshJob(this, foldPath);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> job.refresh(cont));
         }

         MusicsAdapter selectAdapter = this.musicsAdapter;
         if (selectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("musicsAdapter");
            throw null;
         }
         View bt = this.findViewById(2131362422);
         // The connector is constructed for its effect on the adapter and view and is not stored
         // in a field.
         new MusicSelectConnector(this, selectAdapter, bt);
      } else {
         if (foldPath != null) {
            // In the video branch the FolderRefreshCoroutine object itself is passed to launch as
            // the coroutine body.
            FolderRefreshCoroutine job = new FolderRefreshCoroutine(this, foldPath, null);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
         }

         VideosAdapter selectAdapter = this.videoAdapter;
         if (selectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
         View bt = this.findViewById(2131362422);
         new VideoSelectConnector(this, selectAdapter, bt);
      }

      Toast toast = MediaUtils.currentToast;
      // Example: a video folder with list view off gets a GridLayoutManager with
      // CONTRACT.SPAN_COUNT columns, while a video folder with list view on, or any music folder,
      // gets a vertical LinearLayoutManager.
      if (!MediaUtils.MediaHelpers.isListView(this) && !Intrinsics.areEqual(this.mediaType, "Type_Music")) {
         this.getRecyclerView().setLayoutManager(new GridLayoutManager(this, CONTRACT.SPAN_COUNT));
      } else {
         this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, 1, false));
      }

      // Setting the adapter that is already attached makes RecyclerView drop its current item
      // views and rebind them under the new layout manager.
      this.getRecyclerView().setAdapter(this.getRecyclerView().getAdapter());
   }

   @Override
   @SuppressLint({"RestrictedApi"})
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(2131623948, menu);

      // Show the icons of overflow menu items
      try {
         // setOptionalIconsVisible is a restricted AppCompat API, hence the lint suppression; any
         // failure is swallowed and the menu still shows, only without icons.
         if (menu instanceof MenuBuilder) {
            ((MenuBuilder)menu).setOptionalIconsVisible(true);
         }
      } catch (Throwable ignored) {
      }

      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      Toast toast = MediaUtils.currentToast;
      // Each action runs inside its own try/catch that swallows exceptions, so a failing action
      // does nothing visible. The method returns true for every item, including unknown ids.
      switch (item.getItemId()) {
      case 2131362378:
         try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final EditText editText = new EditText(this);
            SharedPreferences currentPrefs = MediaUtils.MediaHelpers.getPreferences(this);
            String text;
            // With no preferences the field starts empty; otherwise it is prefilled with the saved
            // "network_url", defaulting to "".
            if (currentPrefs != null) {
               text = currentPrefs.getString("network_url", "");
            } else {
               text = null;
            }

            editText.setText(text);
            editText.setHint(this.getString(2131886520));
            builder.setView(editText);
            // NetworkUrlDialogListener receives the EditText and this activity, so it can read the
            // entered text when the positive button is pressed.
            builder.setPositiveButton(this.getString(2131886543), new NetworkUrlDialogListener(0, editText, this));
            builder.setNegativeButton(this.getString(2131886235), new DismissDialogListener(1));
            AlertDialog dialog = builder.create();
            // Registered before show() so the colorizer runs once the dialog and its buttons are
            // on screen.
            dialog.setOnShowListener(new DialogButtonColorizer(dialog));
            dialog.show();
         } catch (Exception ignored) {
         }
         break;
      case 2131362381:
         try {
            Intent intent = new Intent(this, CustomPlayerActivity.class);
            this.startActivity(intent);
         } catch (Exception ignored) {
         }
         break;
      case 2131362384:
         try {
            // The confirmation toast appears after scanLibrary returns; if the scan throws, no
            // toast is shown.
            Loader.Companion.scanLibrary(this);
            MediaUtils.MediaHelpers.showToast(this, this.getString(2131886636));
         } catch (Exception ignored) {
         }
         break;
      case 2131362387:
         try {
            Intent intent = new Intent(this, SearchActivity.class);
            this.startActivity(intent);
         } catch (Exception ignored) {
         }
         break;
      case 2131362392:
         try {
            Intent intent = new Intent(this, SettingsActivity.class);
            this.startActivity(intent);
         } catch (Exception ignored) {
         }
         break;
      case 2131362394:
         try {
            SettingsDialog dialog = new SettingsDialog(this, this.getWindowManager());
            dialog.show();
         } catch (Exception ignored) {
         }
         break;
      default:
         break;
      }

      return true;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Pairs with the registration in onResume, so the receiver is only registered while the
      // activity is resumed.
      this.unregisterReceiver(this.refreshReceiver);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // On any matching broadcast the activity is recreated, which runs onCreate again and reloads
      // the folder; exceptions from recreate are ignored.
      BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
         @Override
         public final void onReceive(Context context, Intent intent) {
            try {
               FolderBrowserActivity.this.recreate();
            } catch (Exception ignored) {
            }

         }
      };
      this.refreshReceiver = refreshReceiver;
      // The receiver listens for these four action strings: "13", "22", "19" and "notify".
      IntentFilter intentFilter = new IntentFilter("13");
      intentFilter.addAction("22");
      intentFilter.addAction("19");
      intentFilter.addAction("notify");
      ReceiverCompat.registerReceiverCompat(this, refreshReceiver, intentFilter);
   }
}
