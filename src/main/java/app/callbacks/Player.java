/*
 * Defines the contract for a component that the player drives through a lifecycle: it is enabled
 * with formats and a sample stream, started, rendered repeatedly, then stopped, disabled and
 * reset. Query methods expose its state, readiness, end of stream, track type and clocks. The
 * nested Listener receives idle and active notifications.
 */
package app.callbacks;

import java.io.IOException;

import analytics.PlayerToken;
import source.SampleStream;
import util.MediaClock;

public interface Player extends PlayerMessage.Target {
    interface Listener {
        void onIdle();

        void onActive();
    }

    boolean isCurrentlyPlaying();

    boolean isReady();

    boolean isEnded();

    MediaClockProvider getMediaClock();

    void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws PlayerException;

    /**
     * Called with the current playback position and the elapsed real time. It may throw
     * PlayerException.
     */
    void render(long positionUs, long elapsedRealtimeUs) throws PlayerException;

    int getState();

    String getName();

    void start() throws PlayerException;

    void stop();

    void maybeThrowStreamError() throws IOException;

    void setStreamOffset(long streamOffsetUs) throws PlayerException;

    long getReadingPositionUs();

    boolean hasReadStreamToEnd();

    void markStreamFinal();

    /**
     * The four-argument form takes only formats, the stream and two positions. The other form adds
     * a configuration and the joining and render-start flags.
     */
    void enable(
            TrackFormat[] formats, SampleStream stream, long startPositionUs, long offsetUs
    ) throws PlayerException;

    void enableWithConfiguration(
            RendererConfig configuration, TrackFormat[] formats, SampleStream stream, long positionUs,
            boolean joining, boolean renderStart, long startPositionUs, long offsetUs
    ) throws PlayerException;

    void disable();

    int getTrackType();

    MediaClock getMediaClockRenderer();

    void handleMessage(int messageType, PlayerToken message);

    SampleStream getStream();

    void reset();
}
