/*
 * Shows the current playback position on screen. Each call writes the formatted time into
 * positionText and moves the seek bar to the same value, cast to int.
 */
package app.player;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;

public final class PlaybackProgressUpdater extends Lambda<Unit> implements Function1<Long, Unit> {
    public final NetworkPlayerActivity activity;

    public PlaybackProgressUpdater(NetworkPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Long time) {
        Long value = time;
        NetworkPlayerActivity activity = this.activity;
        TextView textView = activity.getBinding().positionText;
        // checkNotNull throws before the value is unboxed if a null time arrives.
        Intrinsics.checkNotNull(value);
        textView.setText(MediaUtils.MediaHelpers.formatDuration(value.longValue()));
        // Progress set from code reaches a change listener with fromUser false, and
        // PlaybackSeekListener ignores that case.
        activity.getBinding().seekBar.setProgress((int) value.longValue());
        return Unit.INSTANCE;
    }
}
