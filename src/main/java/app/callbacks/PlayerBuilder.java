/*
 * Holds the configuration for a PlayerImpl. The constructor fills in suppliers for the bandwidth
 * meter, track selector and load control, along with fixed defaults for timeouts, live speed
 * control, buffering and the clock. build() then passes the builder itself to PlayerImpl. The
 * built flag makes the builder single-use.
 */
package app.callbacks;

import android.content.ContextWrapper;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import audio.AudioOptions;
import base.Supplier;
import source.MediaSource;
import util.Assert;
import util.Clock;
import util.DefaultClock;
import util.Util;

public final class PlayerBuilder {
    public final BandwidthMeterSupplier bandwidthMeter;
    /**
     * Becomes true on the first build(). After that, any further build() fails its state check.
     */
    public boolean built;
    public final PlayerSupplier loadControl;
    public final AudioOptions analyticsCollector;
    public final int priority;
    public final boolean useLazyPreparation;
    public final ContextWrapper context;
    public final SeekParameters seekParameters;
    public final long releaseTimeoutMs;
    public final long seekTimeoutMs;
    public final LiveSpeedControl livePlaybackSpeedControl;
    public final boolean pauseAtEndOfMediaItems;
    public final Supplier<MediaSource.Factory> mediaSourceFactory;
    public final TrackSelectorSupplier trackSelector;
    public final Looper looper;
    public final PlayerFactoryCallback playerFactoryCallback;
    public final DefaultClock clock;
    public final long minBufferMs;
    public final long maxBufferMs;
    public final Supplier<RenderersFactory> renderersFactory;

    public PlayerBuilder(AppCompatActivity activity) {
        // The default suppliers for the renderers and the media sources are both created with type
        // 0.
        this(activity, new RenderersFactorySupplier(activity, 0), new MediaSourceFactorySupplier(activity, 0));
    }

    public PlayerImpl build() {
        // A second call on the same builder fails this check instead of creating another player.
        Assert.checkState(!this.built);
        this.built = true;
        return new PlayerImpl(this);
    }

    public PlayerBuilder(ContextWrapper context, Supplier renderersFactory, Supplier mediaSourceFactory) {
        BandwidthMeterSupplier bandwidthMeter = new BandwidthMeterSupplier(context);
        TrackSelectorSupplier trackSelector = new TrackSelectorSupplier();
        PlayerSupplier loadControl = new PlayerSupplier(context);
        // Type 0 makes this callback's apply build an AnalyticsCollector from a Clock.
        PlayerFactoryCallback playerFactoryCallback = new PlayerFactoryCallback(0);
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        this.bandwidthMeter = bandwidthMeter;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.playerFactoryCallback = playerFactoryCallback;
        int i = Util.SDK_INT;
        Looper looper = Looper.myLooper();
        // A thread without a Looper of its own falls back to the main looper, so the player always
        // has a looper to use.
        this.looper = looper != null ? looper : Looper.getMainLooper();
        this.analyticsCollector = AudioOptions.DEFAULT;
        this.priority = 1;
        this.useLazyPreparation = true;
        this.seekParameters = SeekParameters.DEFAULT;
        // The release timeout is 5000 ms and the seek timeout is 15000 ms.
        this.releaseTimeoutMs = 5000L;
        this.seekTimeoutMs = 15000L;
        // The 20 and 500 millisecond bounds are converted with Util.msToUs and passed to
        // LiveSpeedControl together with the factor 0.999F.
        long minUs = Util.msToUs(20L);
        long maxUs = Util.msToUs(500L);
        this.livePlaybackSpeedControl = new LiveSpeedControl(minUs, maxUs, 0.999F);
        this.clock = Clock.DEFAULT;
        this.minBufferMs = 500L;
        this.maxBufferMs = 2000L;
        this.pauseAtEndOfMediaItems = true;
    }
}
