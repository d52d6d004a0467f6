/*
 * Forwards a click on one row to the owning adapter's item click listener with that row's
 * PlaylistItem, reading the listener at click time so one set after binding is still used.
 */
package app.playlist;

import android.view.View;

import app.subtitles.PlaylistItem;

public final class PlaylistClickHandler implements View.OnClickListener {
    public final PlaylistItemsAdapter owner;
    public final PlaylistItem playlist;

    public PlaylistClickHandler(PlaylistItemsAdapter playlistItemsAdapter, PlaylistItem playlistItem) {
        this.owner = playlistItemsAdapter;
        this.playlist = playlistItem;
    }

    @Override
    public final void onClick(View view) {
        PlaylistItemsAdapter.PlaylistItemClickListener listener = owner.itemClickListener;
        if (listener != null) {
            listener.onItemClick(playlist);
        }
    }
}
