/*
 * Holds the VideoSelectConnector that AddToPlaylistTask hands to addVideosToPlaylist with each
 * request.
 */
package app.multiselect;

public final class AddPlaylistCallback {
    public final VideoSelectConnector connector;

    public AddPlaylistCallback(VideoSelectConnector videoSelectConnector) {
        this.connector = videoSelectConnector;
    }
}
