/*
 * Gives typed access to the fragment_music_now_playing layout under a RelativeLayout root. It
 * holds seventeen required children: nine ImageView controls, a round-cornered logo image, three
 * LinearLayout containers, a SeekBar, a MarqueeTextView and two TextViews. Both inflate overloads
 * create the tree and pass it to bind, which resolves the ids in field order. bind either returns
 * an instance with every field set or throws an exception naming the first absent id. The
 * containers are bound like the controls, so removing any of them from the layout makes bind fail.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MarqueeTextView;
import com.nasibhaider.roundimageview.RoundCornersImageView;

public final class FragmentMusicNowPlayingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnEqualizer;

  @NonNull
  public final ImageView btnFavourite;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnShuffle;

  @NonNull
  public final ImageView btnTimer;

  @NonNull
  public final ImageView btnToggle;

  @NonNull
  public final ImageView btnVolume;

  /**
   * Declared with the RoundCornersImageView type, so the view at iv_logo must be an instance of
   * that class for bind to succeed.
   */
  @NonNull
  public final RoundCornersImageView ivLogo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout navControls;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout timeControls;

  /**
   * Typed as MarqueeTextView from the app's core package; bind's typed lookup requires the tv_name
   * view to be one.
   */
  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final TextView tvTimeElapsed;

  @NonNull
  public final TextView tvTimeTotal;

  private FragmentMusicNowPlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnEqualizer, @NonNull ImageView btnFavourite, @NonNull ImageView btnInfo,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrevious, @NonNull ImageView btnShuffle,
      @NonNull ImageView btnTimer, @NonNull ImageView btnToggle, @NonNull ImageView btnVolume,
      @NonNull RoundCornersImageView ivLogo, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout navControls, @NonNull SeekBar seekbar,
      @NonNull LinearLayout timeControls, @NonNull MarqueeTextView tvName,
      @NonNull TextView tvTimeElapsed, @NonNull TextView tvTimeTotal) {
    this.rootView = rootView;
    this.btnEqualizer = btnEqualizer;
    this.btnFavourite = btnFavourite;
    this.btnInfo = btnInfo;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnShuffle = btnShuffle;
    this.btnTimer = btnTimer;
    this.btnToggle = btnToggle;
    this.btnVolume = btnVolume;
    this.ivLogo = ivLogo;
    this.linearLayout = linearLayout;
    this.navControls = navControls;
    this.seekbar = seekbar;
    this.timeControls = timeControls;
    this.tvName = tvName;
    this.tvTimeElapsed = tvTimeElapsed;
    this.tvTimeTotal = tvTimeTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so LayoutInflater returns the layout root rather than the parent; the
    // parent still shapes the layout params, and attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_music_now_playing, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicNowPlayingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order of the fields; for example, if iv_logo is absent while the nine
    // buttons are present, id ends as R.id.iv_logo and the seven later views are not searched.
    missingId: {
      id = R.id.btn_equalizer;
      ImageView btnEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (btnEqualizer == null) {
        break missingId;
      }

      id = R.id.btn_favourite;
      ImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      ImageView btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.btn_timer;
      ImageView btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundCornersImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nav_controls;
      LinearLayout navControls = ViewBindings.findChildViewById(rootView, id);
      if (navControls == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.time_controls;
      LinearLayout timeControls = ViewBindings.findChildViewById(rootView, id);
      if (timeControls == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // If tv_name exists but is a plain TextView, the assignment's implicit cast throws
      // ClassCastException before the null check.
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_elapsed;
      TextView tvTimeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeElapsed == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the passed view is the layout root; binding a different
      // view type throws ClassCastException.
      return new FragmentMusicNowPlayingBinding((RelativeLayout) rootView, btnEqualizer,
          btnFavourite, btnInfo, btnNext, btnPrevious, btnShuffle, btnTimer, btnToggle, btnVolume,
          ivLogo, linearLayout, navControls, seekbar, timeControls, tvName, tvTimeElapsed,
          tvTimeTotal);
    }
    // Resolves the int id to its full resource name, so the message reads like
    // package:id/btn_equalizer rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which honours bind's @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
