/*
 * Binds the activity_folder_browser layout, a RelativeLayout root holding a RecyclerView and a
 * MaterialToolbar, to typed fields. inflate builds the tree and passes it to bind, which looks up
 * both ids in order. It returns an instance only when both are present and otherwise throws with
 * the missing id's name.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityFolderBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFolderBrowser;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFolderBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewFolderBrowser, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewFolderBrowser = recyclerViewFolderBrowser;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent, while
    // parent still provides layout params; attaching, which needs a non-null parent, is done next.
    View root = inflater.inflate(R.layout.activity_folder_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBrowserBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // recycler_view_folder_browser is checked first, so if both views are absent the error names
      // it rather than toolbar.
      id = R.id.recycler_view_folder_browser;
      RecyclerView recyclerViewFolderBrowser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFolderBrowser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new ActivityFolderBrowserBinding((RelativeLayout) rootView, recyclerViewFolderBrowser,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
