/*
 * Resolves the views of the fragment_video_playlist layout, a RelativeLayout root holding a
 * FloatingActionButton, two TextViews and a RecyclerView, into typed fields. Inflating goes
 * through inflate, which builds the tree and hands it to bind; bind can also wrap a view inflated
 * elsewhere. bind searches the four ids in a fixed order and builds the binding only when all are
 * found, otherwise throwing a NullPointerException that names the first missing id. Every field is
 * final and non-null once construction succeeds.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentVideoPlaylistBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout so getRoot hands back the layout's actual root type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton btnCreatePlaylist;

    @NonNull
    public final TextView btnFavouriteMusic;

    @NonNull
    public final TextView btnFavouriteVideos;

    @NonNull
    public final RecyclerView recyclerViewPlaylists;

    private FragmentVideoPlaylistBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton btnCreatePlaylist, @NonNull TextView btnFavouriteMusic,
            @NonNull TextView btnFavouriteVideos, @NonNull RecyclerView recyclerViewPlaylists) {
        this.rootView = rootView;
        this.btnCreatePlaylist = btnCreatePlaylist;
        this.btnFavouriteMusic = btnFavouriteMusic;
        this.btnFavouriteVideos = btnFavouriteVideos;
        this.recyclerViewPlaylists = recyclerViewPlaylists;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout root; when a parent
        // is passed it is used only for the root's layout params.
        View root = inflater.inflate(R.layout.fragment_video_playlist, parent, false);
        // Calling with attachToParent true and a null parent throws a NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoPlaylistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if only recycler_view_playlists is missing, three lookups pass, id ends as
        // R.id.recycler_view_playlists, and the break goes straight to the throw.
        missingId: {
            id = R.id.btn_create_playlist;
            FloatingActionButton btnCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
            if (btnCreatePlaylist == null) {
                break missingId;
            }

            id = R.id.btn_favourite_music;
            TextView btnFavouriteMusic = ViewBindings.findChildViewById(rootView, id);
            if (btnFavouriteMusic == null) {
                break missingId;
            }

            id = R.id.btn_favourite_videos;
            TextView btnFavouriteVideos = ViewBindings.findChildViewById(rootView, id);
            if (btnFavouriteVideos == null) {
                break missingId;
            }

            id = R.id.recycler_view_playlists;
            RecyclerView recyclerViewPlaylists = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPlaylists == null) {
                break missingId;
            }

            // Only reached with all four views found; a root that is not a RelativeLayout fails
            // the cast with ClassCastException.
            return new FragmentVideoPlaylistBinding((RelativeLayout) rootView, btnCreatePlaylist, btnFavouriteMusic,
                    btnFavouriteVideos, recyclerViewPlaylists);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
