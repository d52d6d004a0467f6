/*
 * Binds the item_video_grid layout to typed final fields: a ConstraintLayout root with an
 * ImageView, a RoundCornersImageView and five TextViews. inflate delegates to bind, which resolves
 * each child by id in a fixed order and either constructs the holder or throws, naming the first
 * missing id. The root is exposed twice: getRoot returns the private root field, and the public
 * rootView field holds that same object. rootView is cast in bind rather than looked up by id.
 * Every field is set once in the private constructor and never reassigned.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.nasibhaider.roundimageview.RoundCornersImageView;

public final class ItemVideoGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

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
  public final TextView tvWidthNSize;

  /**
   * The first and fourth parameters receive the same ConstraintLayout from bind, so root and
   * rootView always refer to one view.
   */
  private ItemVideoGridBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnMore,
      @NonNull RoundCornersImageView ivLogo, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvFolder,
      @NonNull TextView tvName, @NonNull TextView tvWidthNSize) {
    this.root = root;
    this.btnMore = btnMore;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvFolder = tvFolder;
    this.tvName = tvName;
    this.tvWidthNSize = tvWidthNSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent contributes only layout parameters and the add
    // stays under this method's control. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The cast sits between the iv_logo and tv_date lookups. A missing btn_more or iv_logo is
      // reported first. A wrong root type surfaces as ClassCastException before tv_date and the
      // later ids are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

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

      id = R.id.tv_width_n_size;
      TextView tvWidthNSize = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthNSize == null) {
        break missingId;
      }

      return new ItemVideoGridBinding((ConstraintLayout) rootView, btnMore, ivLogo, rootView2,
          tvDate, tvDuration, tvFolder, tvName, tvWidthNSize);
    }
    // For example, if every view but tv_width_n_size is found, id was last set to
    // R.id.tv_width_n_size. The exception text then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
