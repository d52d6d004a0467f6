/*
 * Binds the activity_video_viewer_status layout: a RelativeLayout root with three ImageView
 * children, a LinearLayout with id btns and a player_view. bind resolves the ids in the order
 * btn_repost, btn_save, btn_share, btns, player_view and stops at the first one not found,
 * throwing a NullPointerException that names it. Both inflate overloads build the tree and go
 * through bind, so every public field of a returned instance is non-null.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * @noinspection ALL
 */
public final class ActivityVideoViewerStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRepost;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  /**
   * btns is typed as a LinearLayout, so a view of another type under that id fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final PlayerView playerView;

  private ActivityVideoViewerStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRepost, @NonNull ImageView btnSave, @NonNull ImageView btnShare,
      @NonNull LinearLayout btns, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btnRepost = btnRepost;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btns = btns;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_viewer_status, parent, false);
    // Attachment happens only here and only when requested; the inflater call above never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewerStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_repost;
      ImageView btnRepost = ViewBindings.findChildViewById(rootView, id);
      if (btnRepost == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      // player_view is checked last, so a layout missing both btns and player_view reports btns.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // All five children were found by this point; only the root cast can still fail.
      return new ActivityVideoViewerStatusBinding((RelativeLayout) rootView, btnRepost, btnSave,
          btnShare, btns, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
