/*
 * Binds the overlay views that the player draws over the video, found by id under a given root,
 * and stops at the first view that is absent. bind looks up each required view in a fixed order
 * with ViewBindings.findChildViewById, keeping the id of the current lookup in a local. It builds
 * the binding only after all eight views are found. The first missing view ends the search and
 * raises a NullPointerException naming its resource. The private constructor only stores what bind
 * found, so every field is a non-null view from the same tree as getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

/**
 * Holds the views both players draw over the video: the gesture feedback (icon, text, progress,
 * hint), the overlay, the ad container and the "position / length" display. Both
 * CustomPlayerActivity and NetworkPlayerActivity return it from getBindingWrapper().
 */
public final class NetworkPlayerBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot; the other views were found beneath
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout gestureLayout;

  @NonNull
  public final ImageView gestureIcon;

  @NonNull
  public final TextView gestureText;

  @NonNull
  public final ProgressBar gestureProgress;

  @NonNull
  public final TextView gestureHint;

  @NonNull
  public final View overlayLayout;

  @NonNull
  public final View adContainer;

  @NonNull
  public final TextView currentTimeDisplay;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private NetworkPlayerBinding(@NonNull View rootView, @NonNull LinearLayout gestureLayout,
      @NonNull ImageView gestureIcon, @NonNull TextView gestureText,
      @NonNull ProgressBar gestureProgress, @NonNull TextView gestureHint,
      @NonNull View overlayLayout, @NonNull View adContainer,
      @NonNull TextView currentTimeDisplay) {
    this.rootView = rootView;
    this.gestureLayout = gestureLayout;
    this.gestureIcon = gestureIcon;
    this.gestureText = gestureText;
    this.gestureProgress = gestureProgress;
    this.gestureHint = gestureHint;
    this.overlayLayout = overlayLayout;
    this.adContainer = adContainer;
    this.currentTimeDisplay = currentTimeDisplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the player's root view (the content view of either player activity).
   */
  @NonNull
  public static NetworkPlayerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of the labelled block straight to the error path, with id
    // still holding the id that was missed, so no extra flag is needed.
    missingId: {
      id = R.id.gesture_layout;
      // findChildViewById searches the root's children, so an id set on the root view itself is
      // not matched.
      LinearLayout gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.gesture_icon;
      ImageView gestureIcon = ViewBindings.findChildViewById(rootView, id);
      if (gestureIcon == null) {
        break missingId;
      }

      id = R.id.gesture_text;
      TextView gestureText = ViewBindings.findChildViewById(rootView, id);
      if (gestureText == null) {
        break missingId;
      }

      id = R.id.gesture_progress;
      ProgressBar gestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (gestureProgress == null) {
        break missingId;
      }

      id = R.id.gesture_hint;
      TextView gestureHint = ViewBindings.findChildViewById(rootView, id);
      if (gestureHint == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      View overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.ad_container;
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.current_time_display;
      TextView currentTimeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeDisplay == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. For example, if gesture_hint is
      // missing, the four lookups before it succeed, overlay_layout and the later ids are never
      // searched, and this line is skipped.
      return new NetworkPlayerBinding(rootView, gestureLayout, gestureIcon, gestureText,
          gestureProgress, gestureHint, overlayLayout, adContainer, currentTimeDisplay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
