/*
 * Passes each checked-state change of one playlist row's checkbox to the owning adapter's
 * selection listener as the playlist id and the new state. The listener is read from the adapter
 * on every event, and nothing happens when it is null.
 */
package app.playlist;

import android.widget.CompoundButton;

import app.selection.PlaylistSelectionListener;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(playlistAdapter, "this$0");
        PlaylistSelectionListener playlistSelectionListener = playlistAdapter.selectionListener;
        if (playlistSelectionListener != null) {
            playlistSelectionListener.onPlaylistToggled(this.video.getId(), z);
        }
    }
}
