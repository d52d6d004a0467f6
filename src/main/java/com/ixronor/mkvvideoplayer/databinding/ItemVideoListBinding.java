/*
 * Binds the item_video_list layout to typed fields. It holds a LinearLayout root plus a
 * FrameLayout, an ImageView, a RoundCornersImageView, a ConstraintLayout, six TextViews and a
 * LinearLayout. inflate ends in bind, which resolves all eleven children by id and either builds
 * the holder or throws, naming the first one missing. Unlike the other bindings here that expose a
 * rootView field, this one finds rootView as a child by the root_view id. Because it must be a
 * ConstraintLayout while getRoot returns a LinearLayout, the two are always different views. All
 * fields are assigned once in the private constructor.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.nasibhaider.roundimageview.RoundCornersImageView;

public final class ItemVideoListBinding implements ViewBinding {
  /**
   * getRoot returns this outer LinearLayout, not the rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RoundCornersImageView ivLogo;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvWidthNSize;

  @NonNull
  public final LinearLayout vSelected;

  /**
   * rootView here is the ConstraintLayout child found by id, so it is a separate view from the
   * root parameter.
   */
  private ItemVideoListBinding(@NonNull LinearLayout root, @NonNull FrameLayout adContainer,
      @NonNull ImageView btnMore, @NonNull RoundCornersImageView ivLogo,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvDuration,
      @NonNull TextView tvFolder, @NonNull TextView tvName, @NonNull TextView tvNewLabel,
      @NonNull TextView tvWidthNSize, @NonNull LinearLayout vSelected) {
    this.root = root;
    this.adContainer = adContainer;
    this.btnMore = btnMore;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvFolder = tvFolder;
    this.tvName = tvName;
    this.tvNewLabel = tvNewLabel;
    this.tvWidthNSize = tvWidthNSize;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does. It needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundCornersImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.root_view;
      // rootView is looked up like any other child, so a layout without a root_view id throws here
      // rather than falling back to the outer root. A view with that id of another type fails the
      // ConstraintLayout assignment with ClassCastException.
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_folder;
      TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_width_n_size;
      TextView tvWidthNSize = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthNSize == null) {
        break missingId;
      }

      id = R.id.v_selected;
      LinearLayout vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // The LinearLayout cast on the outer root is the last check, reached only after all eleven
      // lookups pass.
      return new ItemVideoListBinding((LinearLayout) rootView, adContainer, btnMore, ivLogo,
          rootView2, tvDate, tvDuration, tvFolder, tvName, tvNewLabel, tvWidthNSize, vSelected);
    }
    // For example, if ad_container is missing, the search stops at the first step with id equal to
    // R.id.ad_container. None of the other ten children is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
