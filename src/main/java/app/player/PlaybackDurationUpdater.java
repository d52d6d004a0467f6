/*
 * Applies a media length to the player screen. The seek bar's maximum becomes the value cast to
 * int, and the duration label shows the value through formatDuration.
 */
package app.player;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;

public final class PlaybackDurationUpdater extends Lambda<Unit> implements Function1<Long, Unit> {
    public final NetworkPlayerActivity activity;

    public PlaybackDurationUpdater(NetworkPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Long duration) {
        Long value = duration;
        NetworkPlayerActivity activity2 = this.activity;
        // PlaybackProgressUpdater sets progress as the same kind of long value, so the bar's
        // position and maximum use one unit.
        activity2.getBinding().seekBar.setMax((int) value.longValue());
        activity2.getBinding().durationText.setText(MediaUtils.MediaHelpers.formatDuration(value.longValue()));
        return Unit.INSTANCE;
    }
}
