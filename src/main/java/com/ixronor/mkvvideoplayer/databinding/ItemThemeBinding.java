/*
 * Binds the item_theme layout to typed fields: a RelativeLayout root holding an ImageView, a
 * TextView and a LinearLayout. Both inflate overloads inflate the layout and hand the result to
 * bind, the only caller of the private constructor. bind checks iv_theme, tv_name and v_selected
 * in that order and throws on the first one absent, so a returned holder has all three fields
 * non-null.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout vSelected;

  private ItemThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTheme,
      @NonNull TextView tvName, @NonNull LinearLayout vSelected) {
    this.rootView = rootView;
    this.ivTheme = ivTheme;
    this.tvName = tvName;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added explicitly afterwards.
    // Callers must supply a parent whenever they ask for attachment.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_selected;
      LinearLayout vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all three lookups pass. A missing child is
      // therefore reported before a wrong root type would be.
      return new ItemThemeBinding((RelativeLayout) rootView, ivTheme, tvName, vSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
