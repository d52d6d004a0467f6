/*
 * Inflates the A-B repeat layout and holds typed references to its two buttons, its close icon and
 * its root row. Both inflate overloads end in bind, which looks up each required child by id and
 * fails fast with the resource name of the first one it cannot find. The root view is returned
 * both by getRoot and as layoutAbRepeat.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class AbRepeatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnA;

  @NonNull
  public final Button btnB;

  @NonNull
  public final ImageView btnClose;

  /**
   * The same object as rootView, because the layout's root carries this id and bind reuses it
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout layoutAbRepeat;

  private AbRepeatLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnA,
      @NonNull Button btnB, @NonNull ImageView btnClose, @NonNull LinearLayout layoutAbRepeat) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnClose = btnClose;
    this.layoutAbRepeat = layoutAbRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbRepeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbRepeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // receives the view it expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.ab_repeat_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbRepeatLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.btn_a;
      Button btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btn_b;
      Button btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout layoutAbRepeat = (LinearLayout) rootView;

      return new AbRepeatLayoutBinding((LinearLayout) rootView, btnA, btnB, btnClose,
          layoutAbRepeat);
    }
    // Turns the numeric id into its full resource name, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
