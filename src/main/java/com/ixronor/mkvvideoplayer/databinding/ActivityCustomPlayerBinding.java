/*
 * Binds the activity_custom_player layout to typed fields, so callers can reach its views without
 * their own lookups: the video surface, brightness and volume seek bars with their labels, seek
 * text, progress bar, unlock and close-ad buttons, pause-ad cover, night cover and two nested
 * layout bindings. Callers start with inflate, which builds the view tree and hands it to bind, or
 * they call bind directly on a tree they already hold. bind resolves every id in a fixed order and
 * either returns a fully populated instance or throws. Each field is final, so one binding always
 * reflects one tree.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityCustomPlayerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view at ab_repeat_layout_con, not that view itself; its inner
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final AbRepeatLayoutBinding abRepeatLayoutCon;

  @NonNull
  public final FrameLayout adContainerPlayerPause;

  @NonNull
  public final ImageView btnCloseAd;

  @NonNull
  public final ImageView btnUnlock;

  /**
   * Like abRepeatLayoutCon, this is a nested binding, built by
   * CustomPlaybackControllerBinding.bind from the view at controller_con.
   */
  @NonNull
  public final CustomPlaybackControllerBinding controllerCon;

  @NonNull
  public final LinearLayout playerNightCover;

  @NonNull
  public final RelativeLayout playerPauseAdCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvSeeking;

  @NonNull
  public final TextView tvVolume;

  /**
   * The libVLC video layout at video_layout; it is the last id bind checks, so it is reported
   * missing only when every other view was found.
   */
  @NonNull
  public final VLCVideoLayout videoLayout;

  /**
   * Private, so instances come only from bind, which passes only views it found; the constructor
   * itself stores the references without checks.
   */
  private ActivityCustomPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbRepeatLayoutBinding abRepeatLayoutCon,
      @NonNull FrameLayout adContainerPlayerPause, @NonNull ImageView btnCloseAd,
      @NonNull ImageView btnUnlock, @NonNull CustomPlaybackControllerBinding controllerCon,
      @NonNull LinearLayout playerNightCover, @NonNull RelativeLayout playerPauseAdCover,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekbarBrightness,
      @NonNull SeekBar seekbarVolume, @NonNull TextView tvBrightness, @NonNull TextView tvSeeking,
      @NonNull TextView tvVolume, @NonNull VLCVideoLayout videoLayout) {
    this.rootView = rootView;
    this.abRepeatLayoutCon = abRepeatLayoutCon;
    this.adContainerPlayerPause = adContainerPlayerPause;
    this.btnCloseAd = btnCloseAd;
    this.btnUnlock = btnUnlock;
    this.controllerCon = controllerCon;
    this.playerNightCover = playerNightCover;
    this.playerPauseAdCover = playerPauseAdCover;
    this.progressBar = progressBar;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarVolume = seekbarVolume;
    this.tvBrightness = tvBrightness;
    this.tvSeeking = tvSeeking;
    this.tvVolume = tvVolume;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent; the caller
   * must set it as content or add it to a parent.
   */
  @NonNull
  public static ActivityCustomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent rather
    // than the layout root, and bind needs the root; passing parent still lets it supply layout
    // params.
    View root = inflater.inflate(R.layout.activity_custom_player, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it and would throw
    // NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView through ViewBindings.findChildViewById. A view of the
   * wrong class for its id fails with ClassCastException at the assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static ActivityCustomPlayerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so with several ids missing only the first is named; e.g.
      // if both btn_unlock and tv_volume are absent, the message names btn_unlock.
      id = R.id.ab_repeat_layout_con;
      View abRepeatLayoutCon = ViewBindings.findChildViewById(rootView, id);
      if (abRepeatLayoutCon == null) {
        break missingId;
      }
      // The nested binding is built right away, so a failure inside AbRepeatLayoutBinding.bind
      // surfaces before the remaining ids here are checked.
      AbRepeatLayoutBinding binding_abRepeatLayoutCon = AbRepeatLayoutBinding.bind(abRepeatLayoutCon);

      id = R.id.ad_container_player_pause;
      FrameLayout adContainerPlayerPause = ViewBindings.findChildViewById(rootView, id);
      if (adContainerPlayerPause == null) {
        break missingId;
      }

      id = R.id.btn_close_ad;
      ImageView btnCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAd == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      ImageView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.controller_con;
      View controllerCon = ViewBindings.findChildViewById(rootView, id);
      if (controllerCon == null) {
        break missingId;
      }
      CustomPlaybackControllerBinding binding_controllerCon = CustomPlaybackControllerBinding.bind(controllerCon);

      id = R.id.player_night_cover;
      LinearLayout playerNightCover = ViewBindings.findChildViewById(rootView, id);
      if (playerNightCover == null) {
        break missingId;
      }

      id = R.id.player_pause_ad_cover;
      RelativeLayout playerPauseAdCover = ViewBindings.findChildViewById(rootView, id);
      if (playerPauseAdCover == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      SeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_seeking;
      TextView tvSeeking = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeking == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.video_layout;
      VLCVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after every child was found.
      return new ActivityCustomPlayerBinding((ConstraintLayout) rootView, binding_abRepeatLayoutCon,
          adContainerPlayerPause, btnCloseAd, btnUnlock, binding_controllerCon, playerNightCover,
          playerPauseAdCover, progressBar, seekbarBrightness, seekbarVolume, tvBrightness, tvSeeking,
          tvVolume, videoLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
