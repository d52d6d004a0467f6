/*
 * Holds the MusicSelectConnector that RemoveFromPlaylistCoroutine passes with the song copy to
 * setVideoPositions.
 */
package app.multiselect;

public final class RemoveCallbackHolder {
    public final MusicSelectConnector connector;

    public RemoveCallbackHolder(MusicSelectConnector musicSelectConnector) {
        this.connector = musicSelectConnector;
    }
}
