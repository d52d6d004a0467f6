/*
 * Single callback that VideoSelectConnector implements and installs as the adapter's
 * selectionListener.
 */
package app.multiselect;

public interface VideoSelectionListener {
    void setItemSelected(int playlistId, boolean selected);
}
