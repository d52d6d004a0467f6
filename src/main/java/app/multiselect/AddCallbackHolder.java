/*
 * Holds the MusicSelectConnector that AddToPlaylistCoroutine passes with the song copy to
 * setMusicQueueOrder.
 */
package app.multiselect;

public final class AddCallbackHolder {
    public final MusicSelectConnector connector;

    public AddCallbackHolder(MusicSelectConnector musicSelectConnector) {
        this.connector = musicSelectConnector;
    }
}
