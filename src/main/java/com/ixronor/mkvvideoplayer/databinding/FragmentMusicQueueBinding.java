/*
 * Gives typed access to the fragment_music_queue layout: a RelativeLayout root with a ProgressBar
 * and a RecyclerView as required children. inflate creates the tree and hands its root to bind.
 * bind looks up both ids in turn and returns an instance only if both exist, otherwise it throws
 * with the missing one's name.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class FragmentMusicQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarMusicQueue;

  @NonNull
  public final RecyclerView recyclerViewMusicQueue;

  private FragmentMusicQueueBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarMusicQueue,
      @NonNull RecyclerView recyclerViewMusicQueue) {
    this.rootView = rootView;
    this.progressBarMusicQueue = progressBarMusicQueue;
    this.recyclerViewMusicQueue = recyclerViewMusicQueue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, which leaves the root detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, which is what bind needs;
    // attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicQueueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progress_bar_music_queue;
      ProgressBar progressBarMusicQueue = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMusicQueue == null) {
        break missingId;
      }

      id = R.id.recycler_view_music_queue;
      RecyclerView recyclerViewMusicQueue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMusicQueue == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new FragmentMusicQueueBinding((RelativeLayout) rootView, progressBarMusicQueue,
          recyclerViewMusicQueue);
    }
    // Converts the id that failed, progress_bar_music_queue or recycler_view_music_queue, into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
