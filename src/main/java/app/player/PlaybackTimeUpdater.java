/*
 * Shows a combined "current / total" time label. The received time and the player's total length
 * both go through formatDuration. They are joined with " / " into currentTimeDisplay on the
 * binding that getBindingWrapper returns.
 */
package app.player;

import app.ui.binding.NetworkPlayerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.NetworkService;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;

import org.videolan.libvlc.MediaPlayer;

public final class PlaybackTimeUpdater extends Lambda<Unit> implements Function1<Long, Unit> {
    public final NetworkPlayerActivity activity;

    public PlaybackTimeUpdater(NetworkPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Long time) {
        Long value = time;
        // checkNotNull throws on a null time before it is unboxed.
        Intrinsics.checkNotNull(value);
        String formatDuration = MediaUtils.MediaHelpers.formatDuration(value.longValue());
        NetworkService networkService = activity.service;
        MediaPlayer mediaPlayer;
        long length;
        // The assignment inside the condition reads the player only after the service is known to
        // be non-null. If there is no service or no player, the total falls back to 0 and is still
        // formatted.
        if (networkService != null && (mediaPlayer = networkService.mediaPlayer) != null) {
            length = mediaPlayer.getLength();
        } else {
            length = 0L;
        }
        String formatDuration2 = MediaUtils.MediaHelpers.formatDuration(length);
        NetworkPlayerBinding binding = activity.getBindingWrapper();
        // If the two formatted strings are A and B, the label reads "A / B".
        String text = formatDuration + " / " + formatDuration2;
        binding.currentTimeDisplay.setText(text);
        return Unit.INSTANCE;
    }
}
