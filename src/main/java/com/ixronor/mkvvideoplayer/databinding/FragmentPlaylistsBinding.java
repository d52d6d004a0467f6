/*
 * Gives typed access to the fragment_playlists layout: a RelativeLayout root holding a
 * LinearLayout, a FrameLayout and a TextView as required children. inflate builds the tree and
 * passes its root to bind. bind checks the three ids in order and returns a fully populated
 * instance or throws an exception naming the first missing id.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class FragmentPlaylistsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a LinearLayout, so the view at btn_back must be a LinearLayout or a subclass of it,
   * not a button class, for bind to succeed.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final FrameLayout fragmentContainerPlaylists;

  @NonNull
  public final TextView tvPlaylistOptionName;

  private FragmentPlaylistsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull FrameLayout fragmentContainerPlaylists,
      @NonNull TextView tvPlaylistOptionName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fragmentContainerPlaylists = fragmentContainerPlaylists;
    this.tvPlaylistOptionName = tvPlaylistOptionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the layout root, not the parent, comes back for bind; a true
    // attachToParent below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If btn_back is present but fragment_container_playlists is not, id is left at that
    // container's id and tv_playlist_option_name is never searched.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fragment_container_playlists;
      FrameLayout fragmentContainerPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPlaylists == null) {
        break missingId;
      }

      id = R.id.tv_playlist_option_name;
      TextView tvPlaylistOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistOptionName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise it throws ClassCastException.
      return new FragmentPlaylistsBinding((RelativeLayout) rootView, btnBack,
          fragmentContainerPlaylists, tvPlaylistOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
