/*
 * Lists either favourite videos or favourite music on one screen, picking the mode from a title
 * string passed in the intent's "pId" extra. currentTitle drives everything: refreshFavourites
 * launches FavouriteVideoRefresh on Dispatchers.IO when it equals "Favourite videos", and
 * FavouriteMusicRefresh otherwise, and sets the empty-list message to match. onCreate stores the
 * title, registers the swipe listener and calls refreshFavourites once. Each swipe calls it again
 * through onRefresh. Both adapters are created in the constructor whichever mode is used, and each
 * job receives this activity.
 */
package com.ixronor.mkvvideoplayer.tabVideo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import binding.ListBinding;
import app.music.adapters.MusicsAdapter;
import tasks.FavouriteMusicRefresh;
import tasks.FavouriteVideoRefresh;
import app.playlist.VideosAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FavouritesBrowserActivity extends MediaBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
   public RecyclerView recyclerView;
   public ListBinding binding;
   public final VideosAdapter videosAdapter;
   public final MusicsAdapter musicsAdapter;
   /**
    * Mode selector and toolbar title; starts as "Favourite videos" and is replaced in onCreate
    * from the intent.
    */
   public String currentTitle;

   public FavouritesBrowserActivity() {
      this.videosAdapter = new VideosAdapter(this);
      this.musicsAdapter = new MusicsAdapter(this);
      this.currentTitle = "Favourite videos";
   }

   @Override
   public final void onRefresh() {
      this.refreshFavourites();
   }

   public final ListBinding getBinding() {
      ListBinding binding = this.binding;
      if (binding != null) {
         return binding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * The comparison is exact and case-sensitive, so any other string, for example "favourite
    * videos" in lower case, takes the music branch.
    */
   public final void refreshFavourites() {
      String title = this.currentTitle;
      if (title.equals("Favourite videos")) {
         FavouriteVideoRefresh job = new FavouriteVideoRefresh(this);
         // launch returns at once, so the empty-list text below is set before the refresh job has
         // finished.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> job.refresh(cont));
         ((TextView)this.getBinding().emptyText).setText("No favourite videos");
      } else {
         FavouriteMusicRefresh job = new FavouriteMusicRefresh(this);
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> job.refresh(cont));
         ((TextView)this.getBinding().emptyText).setText("No favourite musics");
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ListBinding binding = ListBinding.inflate(this.getLayoutInflater());
      this.binding = binding;
      this.setContentView((ConstraintLayout)this.getBinding().root);
      View rv = this.findViewById(2131362648);
      Intrinsics.checkNotNullExpressionValue(rv, "findViewById(...)");
      this.recyclerView = (RecyclerView)rv;
      Toolbar toolbar = (Toolbar)this.findViewById(2131362862);
      this.setSupportActionBar(toolbar);
      Intent intent = this.getIntent();
      // Here "pId" carries a title string, read with getStringExtra, not an int id as in the
      // playlist screens.
      String title = intent.getStringExtra("pId");
      String resolvedTitle = title;
      if (title == null) {
         // This fallback is not "Favourite videos", so an intent without the extra opens in music
         // mode with "pId" as the title.
         resolvedTitle = "pId";
      }

      this.currentTitle = resolvedTitle;
      this.setTitle(resolvedTitle);
      ((SwipeRefreshLayout)this.getBinding().swipeRefresh).setOnRefreshListener(this);
      // Runs after currentTitle is set and the listener is registered, so the first load uses the
      // mode from the intent.
      this.refreshFavourites();
   }
}
