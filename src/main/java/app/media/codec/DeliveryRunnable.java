/*
 * Forwards a first-rendered-frame report, carrying a sequence value and a payload, to the player's
 * analytics, then sends listener event 26 only when that payload is the player's current video
 * output.
 */
package app.media.codec;

import app.callbacks.PlayerEvent;
import app.callbacks.PlayerImpl;
import app.media.util.Platform;

public final class DeliveryRunnable implements Runnable {
    public final VideoEvents.Dispatcher holder;
    public final long sequence;
    public final Object payload;

    public DeliveryRunnable(VideoEvents.Dispatcher holder, Object payload, long sequence) {
        this.holder = holder;
        this.payload = payload;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        VideoEvents.Dispatcher holder = this.holder;
        // Calling getClass() makes a null dispatcher fail with NullPointerException before any
        // analytics call is made.
        holder.getClass();
        int sdk = Platform.apiLevel;
        PlayerImpl outer = holder.listener.this$0;
        outer.analytics.onRenderedFirstFrame(this.sequence, this.payload);
        // Only notify listeners when the frame belongs to the current output.
        if (outer.videoOutput == payload) {
            outer.listeners.sendEvent(26, new PlayerEvent(1));
        }
    }
}
