/*
 * Turns a custom_playback_controller panel into twenty-two typed child fields plus the root. Each
 * inflate path ends in bind, which looks the children up in constructor-parameter order. It then
 * either passes them all to the private constructor or stops at the first missing id and throws
 * with its resource name. The seek bar and the two time labels have the same ids that
 * NetworkPlayerControlsBinding.bind looks up, so both bindings of one panel root hold the same
 * three view objects.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

/**
 * Holds the views of custom_playback_controller, the controls panel both players include (as
 * controller_con in activity_custom_player, as streamingPlayerControls in activity_network_player).
 * The root is the panel itself.
 */
public final class CustomPlaybackControllerBinding implements ViewBinding {
  /**
   * Callers reach the panel through getRoot. bind never casts it, but it must be a ViewGroup for
   * the child lookups to find anything.
   */
  @NonNull
  private final View rootView;

  /**
   * The declared types are enforced at lookup: each ImageView field needs an ImageView (or
   * subclass) in the layout, and each TextView field needs a TextView, including the btn fields
   * typed TextView.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView btnFavourite;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final TextView btnAudioTrack;

  @NonNull
  public final TextView btnSubtitleTrack;

  @NonNull
  public final TextView btnVideoTrack;

  @NonNull
  public final TextView btnOnlineSubtitles;

  @NonNull
  public final TextView btnSubtitleFile;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final TextView btnBrightness;

  @NonNull
  public final TextView btnAbRepeat;

  @NonNull
  public final TextView btnScale;

  @NonNull
  public final TextView btnPip;

  @NonNull
  public final TextView positionText;

  /**
   * This is the same SeekBar object that NetworkPlayerControlsBinding holds, so a change listener
   * set through one binding replaces one set through the other.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnToggle;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnForward;

  /**
   * This constructor is private, so instances come only from bind. A new view needs a field, a
   * parameter, an assignment, a lookup in bind and an argument in the final call, all at the same
   * position.
   */
  private CustomPlaybackControllerBinding(@NonNull View rootView,
      @NonNull ImageView btnBack,
      @NonNull TextView tvTitle,
      @NonNull ImageView btnFavourite,
      @NonNull ImageView btnLock,
      @NonNull TextView btnAudioTrack,
      @NonNull TextView btnSubtitleTrack,
      @NonNull TextView btnVideoTrack,
      @NonNull TextView btnOnlineSubtitles,
      @NonNull TextView btnSubtitleFile,
      @NonNull TextView btnSpeed,
      @NonNull TextView btnBrightness,
      @NonNull TextView btnAbRepeat,
      @NonNull TextView btnScale,
      @NonNull TextView btnPip,
      @NonNull TextView positionText,
      @NonNull SeekBar seekBar,
      @NonNull TextView durationText,
      @NonNull ImageView btnRewind,
      @NonNull ImageView btnPrevious,
      @NonNull ImageView btnToggle,
      @NonNull ImageView btnNext,
      @NonNull ImageView btnForward) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnFavourite = btnFavourite;
    this.btnLock = btnLock;
    this.btnAudioTrack = btnAudioTrack;
    this.btnSubtitleTrack = btnSubtitleTrack;
    this.btnVideoTrack = btnVideoTrack;
    this.btnOnlineSubtitles = btnOnlineSubtitles;
    this.btnSubtitleFile = btnSubtitleFile;
    this.btnSpeed = btnSpeed;
    this.btnBrightness = btnBrightness;
    this.btnAbRepeat = btnAbRepeat;
    this.btnScale = btnScale;
    this.btnPip = btnPip;
    this.positionText = positionText;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.btnRewind = btnRewind;
    this.btnPrevious = btnPrevious;
    this.btnToggle = btnToggle;
    this.btnNext = btnNext;
    this.btnForward = btnForward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped, and a later addView gives it
    // the new parent's default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.custom_playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout file missing any of the twenty-two ids
    // fails here, at inflation time, rather than at first use.
    return bind(root);
  }

  @NonNull
  public static CustomPlaybackControllerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById looks only below rootView, so none of these ids may sit on the root
      // itself. A match of the wrong class throws ClassCastException at this assignment rather
      // than the missing-id exception.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_favourite;
      ImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      ImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_audio_track;
      TextView btnAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTrack == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_track;
      TextView btnSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleTrack == null) {
        break missingId;
      }

      id = R.id.btn_video_track;
      TextView btnVideoTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTrack == null) {
        break missingId;
      }

      id = R.id.btn_online_subtitles;
      TextView btnOnlineSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineSubtitles == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_file;
      TextView btnSubtitleFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleFile == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      TextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btn_brightness;
      TextView btnBrightness = ViewBindings.findChildViewById(rootView, id);
      if (btnBrightness == null) {
        break missingId;
      }

      id = R.id.btn_ab_repeat;
      TextView btnAbRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnAbRepeat == null) {
        break missingId;
      }

      id = R.id.btn_scale;
      TextView btnScale = ViewBindings.findChildViewById(rootView, id);
      if (btnScale == null) {
        break missingId;
      }

      id = R.id.btn_pip;
      TextView btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // Only a missing view breaks out. For example, with btn_pip and seek_bar both absent,
      // btn_pip is checked first, so the message names btn_pip and seek_bar is never looked up.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      // The arguments follow the parameter order exactly. Thirteen of them are TextViews, so
      // swapping two of those would still compile and bind the wrong view.
      return new CustomPlaybackControllerBinding(rootView, btnBack, tvTitle, btnFavourite,
          btnLock, btnAudioTrack, btnSubtitleTrack, btnVideoTrack, btnOnlineSubtitles,
          btnSubtitleFile, btnSpeed, btnBrightness, btnAbRepeat, btnScale, btnPip, positionText,
          seekBar, durationText, btnRewind, btnPrevious, btnToggle, btnNext, btnForward);
    }
    // id still holds the last id assigned, which is the failed lookup, and getResourceName turns
    // it into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
