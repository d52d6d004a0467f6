/*
 * Shows the seek target during a gesture as "position / length" in the gesture text, both parts
 * formatted by MediaUtils.MediaHelpers.formatDuration.
 */
package app.player;

import android.widget.Toast;

import app.ui.binding.NetworkPlayerBinding;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.videolan.libvlc.MediaPlayer;

public final class SeekTimeUpdater extends Lambda implements Function1 {

    public final CustomPlayerActivity activity;

    public SeekTimeUpdater(CustomPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        long length;
        Long position = (Long) obj;
        Toast toast = MediaUtils.currentToast;
        // A null position throws here, so no text is written.
        Intrinsics.checkNotNull(position);
        String temp = MediaUtils.MediaHelpers.formatDuration(position);
        CustomService customService = activity.service;
        MediaPlayer mediaPlayer;
        // The length comes from the libVLC player. With no service or player it falls back to 0,
        // giving formatDuration(position) + " / " + formatDuration(0).
        if (customService != null && (mediaPlayer = customService.mediaPlayer) != null) {
            length = mediaPlayer.getLength();
        } else {
            length = 0;
        }
        String lengthText = MediaUtils.MediaHelpers.formatDuration(length);
        NetworkPlayerBinding binding = activity.getBindingWrapper();

        // PlayerRunnable later hides these gesture views and clears this text.
        binding.gestureText.setText(temp + " / " + lengthText);
        return Unit.INSTANCE;
    }
}
