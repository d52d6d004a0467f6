package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

/**
 * Inflates the activation screen layout and exposes typed references to its back icon, its two
 * purchase buttons, its container rows and its text views. The inflate overloads create the view
 * tree without attaching it, add it to the parent only on request, then hand it to bind. bind
 * checks all ten children in field order and stops at the first one that is absent, throwing an
 * exception that carries that view's resource name, so a binding is only ever built when every
 * view is present.
 */
public final class ActivityActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A LinearLayout rather than a Button, so click handling is set on the container row.
   */
  @NonNull
  public final LinearLayout btnThanks;

  @NonNull
  public final Button btnYearly;

  @NonNull
  public final Button btnYearly25;

  /**
   * Field names follow the layout ids as they stand, so this row is reached as get.
   */
  @NonNull
  public final LinearLayout get;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final TextView tvHintActivate;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPromotion;

  /**
   * Another container row, separate from the tvPromotion text view despite the similar name.
   */
  @NonNull
  public final LinearLayout tvPromotionl;

  private ActivityActivateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnThanks, @NonNull Button btnYearly, @NonNull Button btnYearly25,
      @NonNull LinearLayout get, @NonNull LinearLayout price, @NonNull TextView tvHintActivate,
      @NonNull TextView tvNotice, @NonNull TextView tvPromotion,
      @NonNull LinearLayout tvPromotionl) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnThanks = btnThanks;
    this.btnYearly = btnYearly;
    this.btnYearly25 = btnYearly25;
    this.get = get;
    this.price = price;
    this.tvHintActivate = tvHintActivate;
    this.tvNotice = tvNotice;
    this.tvPromotion = tvPromotion;
    this.tvPromotionl = tvPromotionl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_activate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed;
    // only the first missing view is ever reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_thanks;
      LinearLayout btnThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.btn_yearly;
      Button btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.btn_yearly25;
      Button btnYearly25 = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly25 == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields; if both get and price were absent, the error
      // would name get.
      id = R.id.get;
      LinearLayout get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_hint_activate;
      TextView tvHintActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvHintActivate == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_promotionl;
      LinearLayout tvPromotionl = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionl == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityActivateBinding((LinearLayout) rootView, btnBack, btnThanks, btnYearly,
          btnYearly25, get, price, tvHintActivate, tvNotice, tvPromotion, tvPromotionl);
    }
    // getResourceName gives the full package, type and entry name of the failing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
