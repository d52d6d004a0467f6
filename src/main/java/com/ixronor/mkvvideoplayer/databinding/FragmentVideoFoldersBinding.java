/*
 * Gives typed access to the views of the fragment_video_folders layout, whose root is a
 * FrameLayout holding a LinearLayout, a ProgressBar, a RecyclerView, a SwipeRefreshLayout and a
 * TextView. Callers get a binding through inflate, which inflates and then calls bind, or through
 * bind on an existing view. bind walks the five ids in a fixed order, stopping at the first one it
 * cannot find, and builds the binding only after all have resolved, so a returned instance never
 * holds a null field. A missing view ends in a NullPointerException whose message carries that
 * view's resource name.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class FragmentVideoFoldersBinding implements ViewBinding {
    /**
     * The tree's root; getRoot returns it typed as FrameLayout so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout btnRecentlyAdded;

    @NonNull
    public final ProgressBar progressBarMusicQueue;

    @NonNull
    public final RecyclerView recyclerViewMusicQueue;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvRecentNewCount;

    private FragmentVideoFoldersBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnRecentlyAdded,
            @NonNull ProgressBar progressBarMusicQueue, @NonNull RecyclerView recyclerViewMusicQueue,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvRecentNewCount) {
        this.rootView = rootView;
        this.btnRecentlyAdded = btnRecentlyAdded;
        this.progressBarMusicQueue = progressBarMusicQueue;
        this.recyclerViewMusicQueue = recyclerViewMusicQueue;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvRecentNewCount = tvRecentNewCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoFoldersBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoFoldersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater's return value as the layout root, not the parent;
        // attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_video_folders, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so inflated and pre-existing views pass the same checks.
        return bind(root);
    }

    @NonNull
    public static FragmentVideoFoldersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with btn_recently_added and progress_bar_music_queue present but
        // recycler_view_music_queue absent, id is R.id.recycler_view_music_queue at the break, and
        // later lookups are skipped.
        missingId: {
            id = R.id.btn_recently_added;
            LinearLayout btnRecentlyAdded = ViewBindings.findChildViewById(rootView, id);
            if (btnRecentlyAdded == null) {
                break missingId;
            }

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

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_recent_new_count;
            TextView tvRecentNewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentNewCount == null) {
                break missingId;
            }

            // The FrameLayout cast is checked only after all five lookups, so a wrong root type
            // throws ClassCastException, not the missing-view error.
            return new FragmentVideoFoldersBinding((FrameLayout) rootView, btnRecentlyAdded, progressBarMusicQueue,
                    recyclerViewMusicQueue, swipeRefreshLayout, tvRecentNewCount);
        }
        // id holds whichever constant was assigned just before the failed lookup, and
        // getResourceName expands it to its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
