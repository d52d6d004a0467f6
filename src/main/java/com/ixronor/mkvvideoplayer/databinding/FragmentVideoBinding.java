/*
 * Binds the fragment_video layout, a ConstraintLayout root, to typed fields for an ImageView, a
 * LinearLayout named cover, a TabLayout, a FrameLayout named topAdContainer and a ViewPager.
 * inflate inflates the layout, optionally attaches it, then defers to bind, so both entry points
 * end in the same id checks. bind finds the five children in a fixed order and only builds a
 * binding when all are present; otherwise it throws a NullPointerException carrying the resource
 * name of the first one missing.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVideoBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout so getRoot returns the layout's real root type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnListGrid;

    @NonNull
    public final LinearLayout cover;

    @NonNull
    public final TabLayout tabLayoutVideo;

    @NonNull
    public final FrameLayout topAdContainer;

    @NonNull
    public final ViewPager viewPagerVideo;

    private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnListGrid,
            @NonNull LinearLayout cover, @NonNull TabLayout tabLayoutVideo, @NonNull FrameLayout topAdContainer,
            @NonNull ViewPager viewPagerVideo) {
        this.rootView = rootView;
        this.btnListGrid = btnListGrid;
        this.cover = cover;
        this.tabLayoutVideo = tabLayoutVideo;
        this.topAdContainer = topAdContainer;
        this.viewPagerVideo = viewPagerVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: no parent for layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root; when the
        // parent is non-null it still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            // Throws NullPointerException here if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run in field order, so when several views are missing only the earliest one
        // is reported: with both cover and view_pager_video absent, the message names cover.
        missingId: {
            id = R.id.btn_list_grid;
            ImageView btnListGrid = ViewBindings.findChildViewById(rootView, id);
            if (btnListGrid == null) {
                break missingId;
            }

            id = R.id.cover;
            LinearLayout cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tab_layout_video;
            TabLayout tabLayoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutVideo == null) {
                break missingId;
            }

            id = R.id.top_ad_container;
            FrameLayout topAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (topAdContainer == null) {
                break missingId;
            }

            id = R.id.view_pager_video;
            ViewPager viewPagerVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerVideo == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentVideoBinding((ConstraintLayout) rootView, btnListGrid, cover, tabLayoutVideo,
                    topAdContainer, viewPagerVideo);
        }
        // Runs after a break; id still holds the value set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
