/*
 * Deferred listener event capturing a device volume and mute state at construction, then passing
 * both to the listener object it is invoked with.
 */
package app.callbacks;

public final class VolumeChangeListener implements listeners.ListenerSet.PlayerListener {
    public final int volume;
    public final boolean muted;

    public VolumeChangeListener(int volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public final void invoke(Object obj) {
        EventKey.Listener listener = (EventKey.Listener) obj;
        listener.onDeviceVolumeChanged(volume, muted);
    }
}
