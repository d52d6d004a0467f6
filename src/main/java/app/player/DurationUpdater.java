/*
 * Receives the media length as a Long and shows it on the player screen. The seek bar's maximum
 * becomes that length, and the duration label shows it through
 * MediaUtils.MediaHelpers.formatDuration.
 */
package app.player;

import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DurationUpdater extends Lambda implements Function1 {

    final public CustomPlayerActivity activity;

    public DurationUpdater(CustomPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Long duration = (Long) obj;
        // The maximum is an int, so the long is narrowed. SeekBarChangeListener passes progress
        // straight to setTime, so the bar's units are the player's time units.
        this.activity.getBinding().seekBar.setMax((int) duration.longValue());
        Toast toast = MediaUtils.currentToast;
        this.activity.getBinding().durationText.setText(MediaUtils.MediaHelpers.formatDuration(duration));
        return Unit.INSTANCE;
    }
}
