/*
 * Binds the item_youtube_video layout to typed fields: a RelativeLayout root with a CardView, two
 * ImageViews and two TextViews. inflate hands the inflated view to bind, which looks up card,
 * iv_logo, iv_share, tv_channel and tv_title in turn. It either builds the holder or throws,
 * naming the first missing id. The public rootView field and the private root returned by getRoot
 * are the same object: the view passed to bind, cast to RelativeLayout. Each field is set once in
 * the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class ItemYoutubeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvTitle;

  /**
   * root and rootView are both filled from the one view given to bind, so changes through either
   * field affect the same layout.
   */
  private ItemYoutubeVideoBinding(@NonNull RelativeLayout root, @NonNull CardView card,
      @NonNull ImageView ivLogo, @NonNull ImageView ivShare, @NonNull RelativeLayout rootView,
      @NonNull TextView tvChannel, @NonNull TextView tvTitle) {
    this.root = root;
    this.card = card;
    this.ivLogo = ivLogo;
    this.ivShare = ivShare;
    this.rootView = rootView;
    this.tvChannel = tvChannel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies the parent's layout parameters without adding the view.
    // The separate addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_youtube_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubeVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The cast comes after the card, iv_logo and iv_share lookups. A wrong root type is reported
      // as ClassCastException only if those three were found, and before tv_channel or tv_title is
      // checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemYoutubeVideoBinding((RelativeLayout) rootView, card, ivLogo, ivShare, rootView2,
          tvChannel, tvTitle);
    }
    // For example, if tv_channel is absent, id holds R.id.tv_channel when control leaves the
    // block, so tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
