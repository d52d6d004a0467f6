package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.nasibhaider.roundimageview.RoundCornersImageView;

/**
 * Inflates the audio viewer layout and exposes typed references to its image views, seek bar, two
 * text views and two control rows, including a rounded-corner image view from an outside library.
 * Both inflate overloads inflate the layout detached and then call bind, attaching to a parent
 * only when asked. bind resolves all seven children in field order and throws with the resource
 * name of the first one it cannot find, so a successful return means every field holds a view.
 */
public final class ActivityAudioViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * A RoundCornersImageView from the imported image library rather than a plain ImageView, so the
   * layout must declare that class for this id.
   */
  @NonNull
  public final RoundCornersImageView ivLogo;

  @NonNull
  public final LinearLayout navControls;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * The rows that hold the navigation and time views are bound as whole LinearLayouts.
   */
  @NonNull
  public final LinearLayout timeControls;

  private ActivityAudioViewerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView2, @NonNull RoundCornersImageView ivLogo,
      @NonNull LinearLayout navControls, @NonNull SeekBar seekBar, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull LinearLayout timeControls) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivLogo = ivLogo;
    this.navControls = navControls;
    this.seekBar = seekBar;
    this.textView = textView;
    this.textView2 = textView2;
    this.timeControls = timeControls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind later casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_audio_viewer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioViewerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // id is set before each search, so after a break it holds the id of the missing view and only
    // that first gap is reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundCornersImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.nav_controls;
      LinearLayout navControls = ViewBindings.findChildViewById(rootView, id);
      if (navControls == null) {
        break missingId;
      }

      // The ids here keep the layout's own names, such as seekBar and textView, and the fields
      // mirror them.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.time_controls;
      LinearLayout timeControls = ViewBindings.findChildViewById(rootView, id);
      if (timeControls == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAudioViewerBinding((LinearLayout) rootView, imageView2, ivLogo,
          navControls, seekBar, textView, textView2, timeControls);
    }
    // Resolves the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
