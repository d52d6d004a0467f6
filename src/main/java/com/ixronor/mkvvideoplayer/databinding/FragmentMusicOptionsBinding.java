/*
 * Gives typed access to the fragment_music_options layout: a ConstraintLayout root with two
 * TextViews, two RecyclerViews and one plain View as required children. inflate creates the tree
 * and passes it to bind, which finds the five ids in order. bind either returns an instance with
 * every field set or throws an exception naming the first missing id.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class FragmentMusicOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreatePlaylist;

  @NonNull
  public final RecyclerView rvBuiltinOptions;

  @NonNull
  public final RecyclerView rvPlaylistsMusic;

  /**
   * Held as a plain View, so any view class at R.id.sprtr passes bind's type check.
   */
  @NonNull
  public final View sprtr;

  @NonNull
  public final TextView title;

  private FragmentMusicOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreatePlaylist, @NonNull RecyclerView rvBuiltinOptions,
      @NonNull RecyclerView rvPlaylistsMusic, @NonNull View sprtr, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCreatePlaylist = btnCreatePlaylist;
    this.rvBuiltinOptions = rvBuiltinOptions;
    this.rvPlaylistsMusic = rvPlaylistsMusic;
    this.sprtr = sprtr;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root; the optional parent is used here
    // only for layout params, and the manual addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, with btn_create_playlist and rv_builtin_options present but rv_playlists_music
    // absent, id ends as R.id.rv_playlists_music, and sprtr and title are never searched.
    missingId: {
      id = R.id.btn_create_playlist;
      TextView btnCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.rv_builtin_options;
      RecyclerView rvBuiltinOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvBuiltinOptions == null) {
        break missingId;
      }

      id = R.id.rv_playlists_music;
      RecyclerView rvPlaylistsMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylistsMusic == null) {
        break missingId;
      }

      id = R.id.sprtr;
      View sprtr = ViewBindings.findChildViewById(rootView, id);
      if (sprtr == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a ConstraintLayout root.
      return new FragmentMusicOptionsBinding((ConstraintLayout) rootView, btnCreatePlaylist,
          rvBuiltinOptions, rvPlaylistsMusic, sprtr, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
