/*
 * Binds the bottom_nav layout: a LinearLayout root containing a BottomNavigationView with id
 * btm_nav. inflate creates the views and hands them to bind, which looks up btm_nav once and
 * either returns the binding or throws a NullPointerException naming the id.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * @noinspection ALL
 */
public final class BottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind returns only after finding btm_nav.
   */
  @NonNull
  public final BottomNavigationView btmNav;

  private BottomNavBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView btmNav) {
    this.rootView = rootView;
    this.btmNav = btmNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take its layout params from that parent
    // without being added to it; the addView below does the adding, and only on request.
    View root = inflater.inflate(R.layout.bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btm_nav;
      BottomNavigationView btmNav = ViewBindings.findChildViewById(rootView, id);
      if (btmNav == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new BottomNavBinding((LinearLayout) rootView, btmNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
