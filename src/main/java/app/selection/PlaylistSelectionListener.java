package app.selection;

/**
 * The video playlists dialog (app.dialogs.PlaylistsDialogVideo) answers which playlists hold its
 * video and takes the checkbox changes of app.playlist.PlaylistAdapter.
 */
public interface PlaylistSelectionListener {
    boolean isInPlaylist(int playlistId);

    void onPlaylistToggled(int playlistId, boolean isPlaylistChecked);
}
