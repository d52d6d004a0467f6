/*
 * Takes a playback position as a Long and mirrors it on the controls. The position label shows the
 * formatted time, and the seek bar moves to that position.
 */
package app.player;

import android.widget.Toast;

import app.ui.binding.NetworkPlayerControlsBinding;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressTextUpdater extends Lambda implements Function1 {

    final public CustomPlayerActivity activity;

    public ProgressTextUpdater(CustomPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Long position = (Long) obj;
        NetworkPlayerControlsBinding binding = this.activity.getBinding();
        Toast toast = MediaUtils.currentToast;
        // A null position throws here, before any view changes.
        Intrinsics.checkNotNull(position);
        binding.positionText.setText(MediaUtils.MediaHelpers.formatDuration(position));
        // Progress set by code reports fromUser as false, so SeekBarChangeListener does not seek
        // back.
        this.activity.getBinding().seekBar.setProgress((int) position.longValue());
        return Unit.INSTANCE;
    }
}
