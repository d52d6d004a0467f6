package app.playlist;

import app.ui.listeners.ItemViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.RecyclerView;

import app.multiselect.VideoSelectionListener;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;

import java.util.ArrayList;

import app.callbacks.PlaylistSelectionListener;

import app.handlers.ButtonClickListener;

/**
 * Shows playlist videos. A selection listener turns on the checkboxes; without one, the rows
 * become clickable.
 */
public final class PlaylistAdapter extends RecyclerView.g_2 {
    public final VideoSelectionListener actions;
    public final PlaylistSelectionListener selectionListener;
    public final l_2 fragmentManager;
    public ArrayList<ModelPlaylistVideo> videos;
    public final boolean selectable;

    public PlaylistAdapter(final PlaylistSelectionListener selectionListener, final l_2 fragmentManager, final VideoSelectionListener actions, final boolean selectable) {
        this.selectionListener = selectionListener;
        this.fragmentManager = fragmentManager;
        this.actions = actions;
        this.selectable = selectable;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        // Any exception in this block leaves the count at 0.
        try {
            final ArrayList<ModelPlaylistVideo> videos = this.videos;
            Integer n;
            if (videos != null) {
                n = videos.size();
            } else {
                n = null;
            }
            q8.l_2.c(n);
            // Unboxing a null n throws, which is caught, so a null list counts as 0 items.
            count = n;
        } catch (Exception ex) {
        }
        return count;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.C_2 holder, final int position) {
        String s = null;
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        q8.l_2.f(itemViewHolder, "holder");
        final ArrayList<ModelPlaylistVideo> videos = this.videos;
        ModelPlaylistVideo modelPlaylistVideo;
        if (videos != null) {
            // position must be a valid index into videos.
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
            // With a selection listener, every bound video must be non-null.
            q8.l_2.c(modelPlaylistVideo);
            checkBox.setChecked(selectionListener.isSelected(modelPlaylistVideo.getId()));
            // The listener is replaced on every bind, so a recycled row reports the video it now
            // shows.
            checkBox.setOnCheckedChangeListener(new PlaylistCheckListener(this, modelPlaylistVideo));
        } else {
            // Without a selection listener the whole row reacts to clicks instead.
            checkBox.setVisibility(8);
            ButtonClickListener clickListener = new ButtonClickListener(1, this, modelPlaylistVideo);
            itemViewHolder.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public final RecyclerView.C_2 onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        q8.l_2.f(viewGroup, "parent");
        int holderViewType = ItemViewHolder.VIEW_TYPE;
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558556, viewGroup, false);
        q8.l_2.c(inflate);
        return new ItemViewHolder(inflate);
    }
}
