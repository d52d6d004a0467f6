/*
 * Gives typed access to the fragment_music layout, whose ConstraintLayout root holds a
 * FrameLayout, a TabLayout and a ViewPager as required children. inflate creates the tree and
 * hands its root to bind. bind resolves the three ids in order and throws on the first one that is
 * absent, so every field of a returned instance is non-null.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TabLayout tabLayoutMusic;

  @NonNull
  public final ViewPager viewPagerMusic;

  private FragmentMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TabLayout tabLayoutMusic,
      @NonNull ViewPager viewPagerMusic) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tabLayoutMusic = tabLayoutMusic;
    this.viewPagerMusic = viewPagerMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches to it, so the call returns
    // the layout root itself; attaching happens on the next line, which needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_music;
      TabLayout tabLayoutMusic = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMusic == null) {
        break missingId;
      }

      id = R.id.view_pager_music;
      // A view found under this id that is not a ViewPager fails the implicit cast in this
      // assignment with ClassCastException rather than reaching the null check.
      ViewPager viewPagerMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMusic == null) {
        break missingId;
      }

      // The root cast assumes the view passed in is a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentMusicBinding((ConstraintLayout) rootView, adContainer, tabLayoutMusic,
          viewPagerMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
