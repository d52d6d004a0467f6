/*
 * Shows the videos of one playlist and reloads them on swipe. onCreate attaches videoAdapter to
 * the RecyclerView and reads the playlist id and name from the launching intent. It then launches
 * a VideoPlaylistRefreshJob on Dispatchers.IO and binds the SwipeRefreshLayout to onRefresh.
 * onRefresh builds a new job with this activity on each swipe. playlistId, videoAdapter,
 * recyclerView and swipeRefresh are public fields of the activity that each job receives.
 */
package com.ixronor.mkvvideoplayer.tabVideo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.multiselect.VideoSelectConnector;
import app.player.VideoPlaylistRefreshJob;
import app.playlist.VideosAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlaylistActivity extends MediaBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
   public RecyclerView recyclerView;
   /**
    * -1 until onCreate reads "pId", and still -1 if the intent has no such extra.
    */
   public int playlistId = -1;
   public final VideosAdapter videoAdapter;
   /**
    * Found by ID in onCreate and bound to onRefresh there.
    */
   public SwipeRefreshLayout swipeRefresh;

   public VideoPlaylistActivity() {
      this.videoAdapter = new VideosAdapter(this);
   }

   @Override
   public final void onRefresh() {
      // Each swipe creates a new job in a fresh IO scope with no Job kept, so refreshes already
      // running are not cancelled.
      VideoPlaylistRefreshJob job = new VideoPlaylistRefreshJob(this);
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> job.refresh(cont));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131558452);
      View view = this.findViewById(2131362648);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.recyclerView = (RecyclerView)view;
      Toolbar toolbar = (Toolbar)this.findViewById(2131362862);
      this.setSupportActionBar(toolbar);
      RecyclerView list = this.recyclerView;
      if (list != null) {
         list.setAdapter(this.videoAdapter);
         // Ties multi-select to the video adapter and the view found by this ID.
         VideoSelectConnector adapter = new VideoSelectConnector(this, this.videoAdapter, this.findViewById(2131362422));
         this.playlistId = this.getIntent().getIntExtra("pId", -1);
         String titleExtra = this.getIntent().getStringExtra("pName");
         String title = titleExtra;
         // A missing "pName" extra gives an empty title rather than null.
         if (titleExtra == null) {
            title = "";
         }

         this.setTitle(title);
         VideoPlaylistRefreshJob playlistRefreshJob = new VideoPlaylistRefreshJob(this);
         // Launched only after playlistId is set, so the job reads the requested playlist rather
         // than -1.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> playlistRefreshJob.refresh(cont));
         view = this.findViewById(2131362798);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.swipeRefresh = (SwipeRefreshLayout)view;
         this.swipeRefresh.setOnRefreshListener(this);
         adapter = new VideoSelectConnector(this, this.videoAdapter, this.findViewById(2131362422));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         throw null;
      }
   }
}
