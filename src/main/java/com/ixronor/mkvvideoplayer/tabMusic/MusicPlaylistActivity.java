/*
 * Shows the songs of one playlist in a list and reloads them when the user swipes to refresh.
 * onCreate inflates the layout through ListBinding and attaches musicAdapter to the RecyclerView.
 * It then reads the playlist id and name from the launching intent and starts refreshPlaylist on
 * Dispatchers.IO, and onRefresh starts that same coroutine again on each swipe. The coroutine
 * receives this activity itself, whose public playlistId and musicAdapter fields hold the selected
 * playlist and the list adapter.
 */
package com.ixronor.mkvvideoplayer.tabMusic;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import binding.IncludedBinding;
import binding.ListBinding;
import app.multiselect.MusicSelectConnector;
import app.music.adapters.MusicsAdapter;
import app.music.menu.RefreshPlaylistCoroutineKt;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MusicPlaylistActivity extends MediaBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
   /**
    * Stays -1 until onCreate reads the "pId" extra, and stays -1 if the intent carries no such
    * extra.
    */
   public int playlistId = -1;
   /**
    * Built in the constructor so it exists before onCreate; the RecyclerView and both select
    * connectors are handed this same instance.
    */
   public final MusicsAdapter musicAdapter;
   public ListBinding binding;

   public MusicPlaylistActivity() {
      this.musicAdapter = new MusicsAdapter(this);
   }

   @Override
   public final void onRefresh() {
      MusicPlaylistActivity r = this;
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RefreshPlaylistCoroutineKt.refreshPlaylist(r, cont));
   }

   /**
    * Returns the binding assigned in onCreate, or throws UninitializedPropertyAccessException if
    * called before that assignment.
    */
   public final ListBinding getBinding() {
      ListBinding binding = this.binding;
      if (binding != null) {
         return binding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ListBinding binding = ListBinding.inflate(this.getLayoutInflater());
      this.binding = binding;
      this.setContentView((ConstraintLayout)this.getBinding().root);
      Toolbar toolbar = (Toolbar)this.findViewById(2131362862);
      this.setSupportActionBar(toolbar);
      View rv = this.findViewById(2131362648);
      Intrinsics.checkNotNullExpressionValue(rv, "findViewById(...)");
      RecyclerView recyclerView = (RecyclerView)rv;
      recyclerView.setAdapter(this.musicAdapter);
      this.playlistId = this.getIntent().getIntExtra("pId", -1);
      String titleExtra = this.getIntent().getStringExtra("pName");
      String title = titleExtra;
      // A missing "pName" extra gives an empty title rather than null.
      if (titleExtra == null) {
         title = "";
      }

      this.setTitle(title);
      MusicSelectConnector selectConnector = new MusicSelectConnector(this, this.musicAdapter, this.findViewById(2131362422));
      MusicPlaylistActivity playlistRefreshJob = this;
      // Launched only after playlistId has been read from the intent, so the refresh coroutine
      // sees the requested playlist rather than -1.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RefreshPlaylistCoroutineKt.refreshPlaylist(playlistRefreshJob, cont));
      ((SwipeRefreshLayout)this.getBinding().swipeRefresh).setOnRefreshListener(this);
      // A second connector binds the same adapter to the container inside the included toolbar
      // layout.
      MusicSelectConnector barConnector = new MusicSelectConnector(this, this.musicAdapter, (RelativeLayout)((IncludedBinding)this.getBinding().toolbarLayout).container);
   }
}
