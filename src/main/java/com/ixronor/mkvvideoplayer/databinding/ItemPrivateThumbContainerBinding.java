/*
 * Binds the views of the item_private_thumb_container layout to typed final fields: a
 * ConstraintLayout root holding two ImageViews and four TextViews. Callers can then reach these
 * views without repeated lookups. Both inflate overloads end in bind, which finds each required
 * child by id and builds the holder through the private constructor, the only place an instance is
 * created. If any child is absent, bind throws instead of returning a partly filled holder, so
 * every public field is non-null once construction succeeds.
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

public final class ItemPrivateThumbContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView sizeId;

  @NonNull
  public final ImageView thumbContainerId;

  @NonNull
  public final TextView titleId;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNewLabel;

  private ItemPrivateThumbContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMore, @NonNull TextView sizeId, @NonNull ImageView thumbContainerId,
      @NonNull TextView titleId, @NonNull TextView tvDuration, @NonNull TextView tvNewLabel) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.sizeId = sizeId;
    this.thumbContainerId = thumbContainerId;
    this.titleId = titleId;
    this.tvDuration = tvDuration;
    this.tvNewLabel = tvNewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateThumbContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters and
   * the add is done separately below. A caller passing attachToParent as true must therefore also
   * pass a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemPrivateThumbContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_private_thumb_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateThumbContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.size_id;
      TextView sizeId = ViewBindings.findChildViewById(rootView, id);
      if (sizeId == null) {
        break missingId;
      }

      id = R.id.thumb_container_id;
      ImageView thumbContainerId = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainerId == null) {
        break missingId;
      }

      id = R.id.title_id;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, and only after all six lookups have succeeded.
      return new ItemPrivateThumbContainerBinding((ConstraintLayout) rootView, btnMore, sizeId,
          thumbContainerId, titleId, tvDuration, tvNewLabel);
    }
    // For example, if btn_more and size_id are found but thumb_container_id is not, id still holds
    // R.id.thumb_container_id. The message then ends with that entry's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
