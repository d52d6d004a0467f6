/*
 * Binds the item_audio_track layout, a LinearLayout root with one TextView, to a typed field.
 * inflate inflates the layout and calls bind, which needs only that one child and throws a
 * NullPointerException with its resource name when it is absent.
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

public final class ItemAudioTrackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAudioTrack;

    private ItemAudioTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAudioTrack) {
        this.rootView = rootView;
        this.tvAudioTrack = tvAudioTrack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, which callers add to a parent or hand to a container.
        return rootView;
    }

    @NonNull
    public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False keeps the inflater's return value as this layout's root, with any parent only
        // supplying layout params.
        View root = inflater.inflate(R.layout.item_audio_track, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioTrackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single lookup, the only failure possible here is a missing tv_audio_track, so
        // that is always the id reported.
        missingId: {
            id = R.id.tv_audio_track;
            TextView tvAudioTrack = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTrack == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemAudioTrackBinding((LinearLayout) rootView, tvAudioTrack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
