package app.playlist;

import android.widget.CompoundButton;

import app.callbacks.PlaylistSelectionListener;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;

import q8.l_2;

/**
 * Reports checkbox changes for one playlist video back to the adapter's selection listener.
 */
public final class PlaylistCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PlaylistAdapter owner;
    public final ModelPlaylistVideo video;

    public PlaylistCheckListener(PlaylistAdapter playlistAdapter, ModelPlaylistVideo modelPlaylistVideo) {
        this.owner = playlistAdapter;
        this.video = modelPlaylistVideo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PlaylistAdapter playlistAdapter = this.owner;
        l_2.f(playlistAdapter, "this$0");
        PlaylistSelectionListener playlistSelectionListener = playlistAdapter.selectionListener;
        if (playlistSelectionListener != null) {
            // Passes the video id and the new checked state. Nothing happens when the adapter has
            // no selection listener.
            playlistSelectionListener.setSelected(this.video.getId(), z);
        }
    }
}
