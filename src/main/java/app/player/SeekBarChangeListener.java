/*
 * Turns user drags of the seek bar into seeks on the bound service's libVLC player, using the
 * progress value directly as the new time.
 */
package app.player;

import android.widget.SeekBar;

import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import org.videolan.libvlc.MediaPlayer;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    final public CustomPlayerActivity activity;

    public SeekBarChangeListener(CustomPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        // Only user changes seek. Updates made by code, as ProgressTextUpdater does, arrive with
        // false.
        if (z) {
            CustomService customService = this.activity.service;
            MediaPlayer mediaPlayer = customService != null ? customService.mediaPlayer : null;
            // Without a service or player, the drag is ignored.
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setTime(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
