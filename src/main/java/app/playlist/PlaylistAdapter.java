/*
 * Binds playlist rows for a dialog: each row shows the playlist name, and the rest of the row
 * depends on whether a selection listener was given. With one, a checkbox shows whether the
 * current item is in each playlist and reports toggles through a PlaylistCheckListener. Without
 * one, the checkbox is hidden and clicks on the row container go to a ButtonClickListener. The
 * list lives in videos and is replaced only through updateList.
 */
package app.playlist;

import app.ui.listeners.ItemViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.multiselect.VideoSelectionListener;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;

import java.util.ArrayList;

import app.selection.PlaylistSelectionListener;


public final class PlaylistAdapter extends RecyclerView.Adapter {
    public final VideoSelectionListener actions;
    public final PlaylistSelectionListener selectionListener;
    public final DialogFragment fragmentManager;
    public ArrayList<ModelPlaylistVideo> videos;
    public final boolean selectable;

    public PlaylistAdapter(final PlaylistSelectionListener selectionListener, final DialogFragment fragmentManager, final VideoSelectionListener actions, final boolean selectable) {
        this.selectionListener = selectionListener;
        this.fragmentManager = fragmentManager;
        this.actions = actions;
        this.selectable = selectable;
    }

    /** The playlists to show (the dialogs observe the playlists and pass each new list here). */
    public final void updateList(final java.util.List<ModelPlaylistVideo> playlists) {
        // Copies into a new ArrayList so later changes to the caller's list do not alter the rows;
        // null clears the list.
        this.videos = playlists != null ? new ArrayList<>(playlists) : null;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        try {
            final ArrayList<ModelPlaylistVideo> videos = this.videos;
            Integer n;
            if (videos != null) {
                n = videos.size();
            } else {
                n = null;
            }
            // With no list yet, this check throws and the catch returns 0, so an unset list shows
            // no rows.
            kotlin.jvm.internal.Intrinsics.checkNotNull(n);
            count = n;
        } catch (Exception ex) {
        }
        return count;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        String s = null;
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        final ArrayList<ModelPlaylistVideo> videos = this.videos;
        ModelPlaylistVideo modelPlaylistVideo;
        // With no list, the title is set to null text.
        if (videos != null) {
            modelPlaylistVideo = videos.get(position);
        } else {
            modelPlaylistVideo = null;
        }
        if (modelPlaylistVideo != null) {
            s = modelPlaylistVideo.getName();
        }
        itemViewHolder.titleView.setText(s);
        final CheckBox checkBox = itemViewHolder.checkBox;
        PlaylistSelectionListener selectionListener = this.selectionListener;
        if (selectionListener != null) {
            // The checkbox path needs a real row item; with no list, this check throws.
            kotlin.jvm.internal.Intrinsics.checkNotNull(modelPlaylistVideo);
            // The holder may be recycled from another row, so the old listener is removed first;
            // otherwise setChecked would report a toggle for the previous row's playlist.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(selectionListener.isInPlaylist(modelPlaylistVideo.getId()));
            checkBox.setOnCheckedChangeListener(new PlaylistCheckListener(this, modelPlaylistVideo));
        } else {
            // Without a selection listener the whole row reacts to clicks instead.
            checkBox.setVisibility(View.GONE);
            ButtonClickListener clickListener = new ButtonClickListener(1, this, modelPlaylistVideo);
            itemViewHolder.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int holderViewType = ItemViewHolder.VIEW_TYPE;
        // Inflated without attaching to the parent, since the RecyclerView attaches the row
        // itself.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558556, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(inflate);
        return new ItemViewHolder(inflate);
    }
}
