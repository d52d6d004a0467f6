/*
 * Binds the activity_private_authenticate layout, a LinearLayout root holding a close image, two
 * LinearLayout watch buttons and a LinearLayout with id root_view. The tree's root and the
 * root_view child are kept in separate fields, rootView_ and rootView, and getRoot returns the
 * tree's root. bind resolves the four ids in order and throws NullPointerException naming the
 * first one missing.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class ActivityPrivateAuthenticateBinding implements ViewBinding {
  /**
   * The layout's top view as passed to bind; it is a different field from rootView below.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnWatch;

  @NonNull
  public final LinearLayout btnWatch2;

  /**
   * The descendant with id root_view, distinct from the tree root held in rootView_; changes made
   * through this field affect only that view and its children.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityPrivateAuthenticateBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnWatch, @NonNull LinearLayout btnWatch2,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.btnWatch = btnWatch;
    this.btnWatch2 = btnWatch2;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPrivateAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateAuthenticateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_watch;
      LinearLayout btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.btn_watch2;
      LinearLayout btnWatch2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch2 == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootView2 because the parameter already uses the name rootView.
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      // Argument order matters: the cast root goes to rootView_ and rootView2 goes to rootView.
      return new ActivityPrivateAuthenticateBinding((LinearLayout) rootView, btnClose, btnWatch,
          btnWatch2, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
