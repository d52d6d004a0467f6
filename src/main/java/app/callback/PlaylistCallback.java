package app.callback;

/**
 * Receives the number of items counted in one playlist (the playlist rows show it).
 */
public interface PlaylistCallback {
    void onCountUpdated(int count);
}
