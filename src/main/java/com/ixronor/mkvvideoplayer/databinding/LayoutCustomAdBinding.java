/*
 * Binds the layout_custom_ad layout to typed fields: a RelativeLayout root with two ImageViews and
 * two TextViews. inflate always ends in bind, which checks btn_close, iv_image, tv_description and
 * tv_title in that order and throws on the first one absent. A returned holder therefore has every
 * field non-null. The public rootView field and the private root returned by getRoot are the same
 * RelativeLayout, obtained by casting the view given to bind.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class LayoutCustomAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * root and rootView are filled from one argument in bind, so they never refer to different
   * views.
   */
  private LayoutCustomAdBinding(@NonNull RelativeLayout root, @NonNull ImageView btnClose,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rootView, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnClose = btnClose;
    this.ivImage = ivImage;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCustomAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters and leaves the add to the
    // next line. That line requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast sits after the btn_close and iv_image lookups. A wrong root type raises
      // ClassCastException only once those two are found, and before tv_description or tv_title is
      // checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCustomAdBinding((RelativeLayout) rootView, btnClose, ivImage, rootView2,
          tvDescription, tvTitle);
    }
    // For example, with btn_close, iv_image and tv_description present but tv_title missing, id
    // ends as R.id.tv_title. The message then reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
