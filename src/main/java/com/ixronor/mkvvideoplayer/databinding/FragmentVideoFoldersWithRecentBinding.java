/*
 * Maps the fragment_video_folders_with_recent layout to typed fields: under a FrameLayout root it
 * resolves a LinearLayout, a ProgressBar, a RecyclerView, a ScrollView, a FrameLayout named
 * topAdContainer and a TextView. inflate inflates the layout, attaches it only on request, and
 * passes the root to bind. bind checks the six ids one after another and returns a binding only
 * when every one resolved; the first miss stops the search and becomes a NullPointerException
 * naming that resource. This layout shares three id names with fragment_video_folders, but each
 * class's bind looks them up only in the tree it is given.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class FragmentVideoFoldersWithRecentBinding implements ViewBinding {
    /**
     * Root view; kept apart from topAdContainer, which is also a FrameLayout but a child found by
     * id.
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
    public final ScrollView scrollView;

    @NonNull
    public final FrameLayout topAdContainer;

    @NonNull
    public final TextView tvRecentNewCount;

    private FragmentVideoFoldersWithRecentBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout btnRecentlyAdded, @NonNull ProgressBar progressBarMusicQueue,
            @NonNull RecyclerView recyclerViewMusicQueue, @NonNull ScrollView scrollView,
            @NonNull FrameLayout topAdContainer, @NonNull TextView tvRecentNewCount) {
        this.rootView = rootView;
        this.btnRecentlyAdded = btnRecentlyAdded;
        this.progressBarMusicQueue = progressBarMusicQueue;
        this.recyclerViewMusicQueue = recyclerViewMusicQueue;
        this.scrollView = scrollView;
        this.topAdContainer = topAdContainer;
        this.tvRecentNewCount = tvRecentNewCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoFoldersWithRecentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoFoldersWithRecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns this layout's root; the parent, if any,
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_video_folders_with_recent, parent, false);
        // parent must not be null when attachToParent is true, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoFoldersWithRecentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Six lookups in field order; a break at, say, scroll_view leaves id as R.id.scroll_view,
        // and the two views after it are never searched.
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

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.top_ad_container;
            FrameLayout topAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (topAdContainer == null) {
                break missingId;
            }

            id = R.id.tv_recent_new_count;
            TextView tvRecentNewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentNewCount == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null; the FrameLayout cast then fails
            // with ClassCastException for any other root type.
            return new FragmentVideoFoldersWithRecentBinding((FrameLayout) rootView, btnRecentlyAdded,
                    progressBarMusicQueue, recyclerViewMusicQueue, scrollView, topAdContainer, tvRecentNewCount);
        }
        // The block above either returns or breaks, so this line runs only for a missing view and
        // always throws.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
