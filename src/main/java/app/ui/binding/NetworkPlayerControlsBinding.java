package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

/**
 * Holds the seek bar and the two time labels of a player's controls panel. The panel itself is
 * overlayView (the root), which the players show and hide as a whole. Both players return it from
 * getBinding().
 */
public final class NetworkPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView positionText;

  private NetworkPlayerControlsBinding(@NonNull View rootView, @NonNull View overlayView,
      @NonNull SeekBar seekBar, @NonNull TextView durationText, @NonNull TextView positionText) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the root of the controls panel (layout custom_playback_controller).
   */
  @NonNull
  public static NetworkPlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // The panel is the root itself, not a child lookup.
      View overlayView = rootView;

      return new NetworkPlayerControlsBinding(rootView, overlayView, seekBar, durationText,
          positionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
