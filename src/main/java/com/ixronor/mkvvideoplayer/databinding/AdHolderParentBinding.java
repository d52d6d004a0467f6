/*
 * Binds the ad_holder_parent layout, whose root view is itself the FrameLayout exposed as
 * frameParent, so no child lookup is needed. inflate builds the tree and passes it to bind, which
 * checks for null and casts.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixronor.mkvvideoplayer.R;

/**
 * @noinspection ALL
 */
public final class AdHolderParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameParent;

  private AdHolderParentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameParent) {
    this.rootView = rootView;
    this.frameParent = frameParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdHolderParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdHolderParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_holder_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdHolderParentBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view path, so a null root is rejected explicitly with
    // a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameParent = (FrameLayout) rootView;

    // rootView and frameParent end up referring to the same FrameLayout object.
    return new AdHolderParentBinding((FrameLayout) rootView, frameParent);
  }
}
