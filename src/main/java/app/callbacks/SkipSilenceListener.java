/*
 * Deferred listener event: holds a skip-silence flag and, when invoked with a listener, tells that
 * listener the flag changed to this value.
 */
package app.callbacks;

public final class SkipSilenceListener implements listeners.ListenerSet.PlayerListener {
    public final boolean enabled;

    public SkipSilenceListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        EventKey.Listener listener = (EventKey.Listener) obj;
        listener.onSkipSilenceEnabledChanged(enabled);
    }
}
