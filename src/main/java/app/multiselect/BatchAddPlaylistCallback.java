/*
 * Holds the VideoSelectConnector that BatchAddToPlaylistTask passes to addVideosToPlaylistBatch
 * with its list.
 */
package app.multiselect;

public final class BatchAddPlaylistCallback {
    public final VideoSelectConnector connector;

    public BatchAddPlaylistCallback(VideoSelectConnector videoSelectConnector) {
        this.connector = videoSelectConnector;
    }
}
