/*
 * Wraps the inflated activity_video_playlist layout in an object holding typed references to its
 * RelativeLayout root and five child views, so callers use fields instead of repeated id lookups.
 * Both inflate overloads build the view tree and hand it to bind. bind resolves each id in a fixed
 * order and only then calls the private constructor. If any required id is absent, bind throws a
 * NullPointerException naming that id, so an instance exists only when every field is non-null.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * @noinspection ALL
 */
public final class ActivityVideoPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the view with id layout_select_mode_con, rather than the raw
   * view.
   */
  @NonNull
  public final LayoutSelectModeBinding layoutSelectModeCon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmptyListHint;

  private ActivityVideoPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutSelectModeBinding layoutSelectModeCon, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmptyListHint) {
    this.rootView = rootView;
    this.layoutSelectModeCon = layoutSelectModeCon;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvEmptyListHint = tvEmptyListHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root takes its layout params from it, but attach is false;
    // attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_video_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlaylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.layout_select_mode_con;
      View layoutSelectModeCon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectModeCon == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from it stops this
      // method before recycler_view is checked.
      LayoutSelectModeBinding binding_layoutSelectModeCon = LayoutSelectModeBinding.bind(layoutSelectModeCon);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_list_hint;
      TextView tvEmptyListHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type gives a
      // ClassCastException here, even when all children were found.
      return new ActivityVideoPlaylistBinding((RelativeLayout) rootView, binding_layoutSelectModeCon,
          recyclerView, swipeRefreshLayout, toolbar, tvEmptyListHint);
    }
    // Only the first missing id in lookup order is reported: if recycler_view and toolbar are both
    // absent, the message names recycler_view alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
