/*
 * Binds the multi-select bar layout's six children to fields: five action views typed only as
 * View, so any widget under those ids binds, and the count TextView. inflate inflates detached,
 * adds the view to the parent only when asked, and hands the root to bind. bind finds each child
 * by id in a fixed order and throws on the first one absent.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

/**
 * Binding of layout layout_select_mode, the multi-select bar included by the list screens.
 */
public final class LayoutSelectModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View btnAddToPlaylist;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnDelete;

  @NonNull
  public final View btnOptions;

  @NonNull
  public final View btnShare;

  @NonNull
  public final TextView tvCount;

  /**
   * Private: only bind creates instances, once all six views are found.
   */
  private LayoutSelectModeBinding(@NonNull RelativeLayout rootView, @NonNull View btnAddToPlaylist, @NonNull View btnCancel, @NonNull View btnDelete, @NonNull View btnOptions, @NonNull View btnShare, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnOptions = btnOptions;
    this.btnShare = btnShare;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, and the view is added afterwards, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectModeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // Lookups run as add-to-playlist, cancel, delete, options, share, count; the first null breaks
    // out with id naming it, and later views are not searched.
    missingId: {
      id = R.id.btn_add_to_playlist;
      View btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      View btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_options;
      View btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btn_share;
      View btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new LayoutSelectModeBinding((RelativeLayout) rootView, btnAddToPlaylist, btnCancel, btnDelete, btnOptions, btnShare, tvCount);
    }
    // id is the one whose lookup failed, so the exception carries that view's full resource name;
    // if only tv_count is absent, it names tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
