/*
 * Binds the content_recyclerview layout, whose root is itself the RecyclerView, so the binding
 * holds that one view twice: as the private root and as the public recyclerView field. inflate
 * builds the tree and passes it to bind, which only checks for null and casts.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixronor.mkvvideoplayer.R;

/**
 * @noinspection ALL
 */
public final class ContentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ContentRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecyclerviewBinding bind(@NonNull View rootView) {
    // No child id is searched, so a null root is caught here explicitly rather than by a
    // missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails this cast with a ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ContentRecyclerviewBinding((RecyclerView) rootView, recyclerView);
  }
}
