/*
 * Binds the layout_audio_tracks layout to typed fields: a LinearLayout root with a RecyclerView
 * and a TextView. inflate passes the new view to bind, which requires both recycler_view and
 * tv_tracks_name and throws naming the first one absent. Only a fully found pair reaches the
 * private constructor. The holder only keeps references and sets no adapter or layout manager on
 * the RecyclerView.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class LayoutAudioTracksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTracksName;

  private LayoutAudioTracksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTracksName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTracksName = tvTracksName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below only on request. That path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_audio_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioTracksBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tracks_name;
      TextView tvTracksName = ViewBindings.findChildViewById(rootView, id);
      if (tvTracksName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed. For example, when
      // recycler_view is found but tv_tracks_name is not, control breaks with id set to
      // R.id.tv_tracks_name and this line is skipped.
      return new LayoutAudioTracksBinding((LinearLayout) rootView, recyclerView, tvTracksName);
    }
    // getResourceName turns the stored integer id into its readable resource name, so the message
    // names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
