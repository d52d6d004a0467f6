/*
 * Turns user changes to the seek bar into player seeks. The progress value goes straight to the
 * libVLC player's setTime, so the bar must be scaled in player time units.
 */
package app.player;

import android.widget.SeekBar;

import com.ixronor.mkvvideoplayer.services.NetworkService;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;

import org.videolan.libvlc.MediaPlayer;

public final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NetworkPlayerActivity activity;

    public PlaybackSeekListener(NetworkPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes the user makes are forwarded, so progress set from code does not seek the
        // player back.
        if (fromUser) {
            NetworkService networkService = this.activity.service;
            // When there is no service or no player, the change is dropped without effect.
            MediaPlayer mediaPlayer = networkService != null ? networkService.mediaPlayer : null;
            if (mediaPlayer != null) {
                mediaPlayer.setTime((long) progress);
            }
        }
    }

    /**
     * Touch start and stop need no action, because each step of the drag already seeks.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
