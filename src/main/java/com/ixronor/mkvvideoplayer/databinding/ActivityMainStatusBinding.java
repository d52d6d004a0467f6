/*
 * Binds the activity_main_status layout, a RelativeLayout root with a TabLayout and a ViewPager,
 * to typed fields. inflate builds the tree, and bind resolves tab_layout and then view_pager_id.
 * It returns an instance only when both exist and otherwise throws NullPointerException with the
 * first missing id's resource name.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as the androidx ViewPager; a view of another class at this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ViewPager viewPagerId;

  private ActivityMainStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPagerId) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPagerId = viewPagerId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while keeping the
    // returned view as this layout's root for bind.
    View root = inflater.inflate(R.layout.activity_main_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainStatusBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_id;
      ViewPager viewPagerId = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerId == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and runs only after both lookups pass.
      return new ActivityMainStatusBinding((RelativeLayout) rootView, tabLayout, viewPagerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
