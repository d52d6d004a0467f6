/*
 * Forwards the user's drags on the now-playing seek bar to the music service's player as c(5,
 * progress). Progress changes made from code arrive with fromUser false and are ignored, so
 * setting the bar programmatically is not sent back to the player.
 */
package app.music.fragments;

import android.widget.SeekBar;

import com.ixronor.mkvvideoplayer.services.MusicService;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final MusicNowPlayingFragment is;

    public SeekBarListener(MusicNowPlayingFragment nowPlayingFragment) {
        this.is = nowPlayingFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            MusicService musicService = this.is.musicService;
            // Nothing happens while musicService or its player is null.
            if (musicService != null) {
                E2.f_2 player = musicService.player;
                if (player != null) {
                    player.c(5, progress);
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
