/*
 * Binds the bottom_sheet_frag layout, a LinearLayout root holding one title TextView and eight
 * TextView children whose ids begin with button_. inflate creates the tree and passes it to bind,
 * which looks up all nine ids one after another and builds the binding only when every one is
 * found. The first absent id ends the lookups and is reported in a NullPointerException, so an
 * instance never carries a null field.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

/**
 * @noinspection ALL
 */
public final class BottomSheetFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * Every button here is typed as TextView, so a view under one of these ids that is not a
   * TextView or subclass fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView buttonConvertToAudio;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final TextView buttonMoveToPrivate;

  @NonNull
  public final TextView buttonOnlineSubtitles;

  @NonNull
  public final TextView buttonPlaylists;

  @NonNull
  public final TextView buttonProperties;

  @NonNull
  public final TextView buttonRename;

  @NonNull
  public final TextView buttonShare;

  /**
   * Constructor parameters follow the lookup order in bind and the field order above; swapping two
   * TextView arguments would still compile but would bind each field to the wrong view.
   */
  private BottomSheetFragBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull TextView buttonConvertToAudio,
      @NonNull TextView buttonDelete, @NonNull TextView buttonMoveToPrivate,
      @NonNull TextView buttonOnlineSubtitles, @NonNull TextView buttonPlaylists,
      @NonNull TextView buttonProperties, @NonNull TextView buttonRename,
      @NonNull TextView buttonShare) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.buttonConvertToAudio = buttonConvertToAudio;
    this.buttonDelete = buttonDelete;
    this.buttonMoveToPrivate = buttonMoveToPrivate;
    this.buttonOnlineSubtitles = buttonOnlineSubtitles;
    this.buttonPlaylists = buttonPlaylists;
    this.buttonProperties = buttonProperties;
    this.buttonRename = buttonRename;
    this.buttonShare = buttonShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root that parent's layout params, while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.bottom_sheet_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Ids are checked in the order title, convert_to_audio, delete, move_to_private,
      // online_subtitles, playlists, properties, rename, share; for a layout lacking both
      // button_delete and button_share, the error names button_delete.
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.button_convert_to_audio;
      TextView buttonConvertToAudio = ViewBindings.findChildViewById(rootView, id);
      if (buttonConvertToAudio == null) {
        break missingId;
      }

      id = R.id.button_delete;
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_move_to_private;
      TextView buttonMoveToPrivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoveToPrivate == null) {
        break missingId;
      }

      id = R.id.button_online_subtitles;
      TextView buttonOnlineSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnlineSubtitles == null) {
        break missingId;
      }

      id = R.id.button_playlists;
      TextView buttonPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaylists == null) {
        break missingId;
      }

      id = R.id.button_properties;
      TextView buttonProperties = ViewBindings.findChildViewById(rootView, id);
      if (buttonProperties == null) {
        break missingId;
      }

      id = R.id.button_rename;
      TextView buttonRename = ViewBindings.findChildViewById(rootView, id);
      if (buttonRename == null) {
        break missingId;
      }

      id = R.id.button_share;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout or this cast
      // throws a ClassCastException.
      return new BottomSheetFragBinding((LinearLayout) rootView, bottomSheetTitle,
          buttonConvertToAudio, buttonDelete, buttonMoveToPrivate, buttonOnlineSubtitles,
          buttonPlaylists, buttonProperties, buttonRename, buttonShare);
    }
    // id still holds the value assigned just before the failed lookup, which is why each step
    // assigns id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
