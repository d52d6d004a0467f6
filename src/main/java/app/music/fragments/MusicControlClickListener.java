/*
 * Handles two now-playing controls, selected by an action code. Action 0 opens the equalizer for
 * the activity, passing the audio session id of the music service's player, or 0 when there is no
 * service or player. Any other action reads the stored repeat mode, moves it one step along a
 * fixed cycle, stores it and has the fragment refresh its icon. Any exception on that second path
 * is swallowed.
 */
package app.music.fragments;

import E2.O_2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.MusicService;

import q8.l_2;

public final class MusicControlClickListener implements View.OnClickListener {

    /**
     * 0 selects the equalizer branch and any other value selects the repeat-mode branch.
     */
    public final int action;
    public final MusicNowPlayingFragment is;

    public MusicControlClickListener(MusicNowPlayingFragment nowPlayingFragment, int i) {
        this.action = i;
        this.is = nowPlayingFragment;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (this.action) {
            case 0:
                MusicNowPlayingFragment musicNowPlayingFragment = this.is;
                l_2.f(musicNowPlayingFragment, "this$0");
                if (musicNowPlayingFragment.getActivity() != null) {
                    FragmentActivity activity = musicNowPlayingFragment.getActivity();
                    if (activity != null) {
                        Toast toast = MediaUtils.currentToast;
                        MusicService musicService = musicNowPlayingFragment.musicService;
                        O_2 player;
                        int audioSessionId;
                        // The service and its player can each be null, and either case falls back
                        // to session id 0 rather than skipping the equalizer.
                        if (musicService != null && (player = musicService.player) != null) {
                            player.W();
                            player.W();
                            audioSessionId = player.Y;
                        } else {
                            audioSessionId = 0;
                        }
                        MediaUtils.MediaHelpers.openEqualizer(activity, audioSessionId);
                        return;
                    }
                    return;
                }
                return;
            default:
                MusicNowPlayingFragment musicNowPlayingFragment2 = this.is;
                l_2.f(musicNowPlayingFragment2, "this$0");
                try {
                    Toast toast = MediaUtils.currentToast;
                    Context requireContext = musicNowPlayingFragment2.requireContext();
                    l_2.e(requireContext, "requireContext(...)");
                    int repeatMode = MediaUtils.MediaHelpers.getRepeatMode(requireContext);
                    // Cycle to the next repeat mode: 1 -> 4 -> 3 -> 2 -> 1
                    if (repeatMode != 1) {
                        if (repeatMode != 2) {
                            if (repeatMode != 3) {
                                // Any stored value outside 1 to 4 also moves to 4, the same as
                                // mode 1. For example, mode 3 gives i = 2, and mode 0 gives i = 4.
                                if (repeatMode != 4) {
                                    i = 4;
                                } else {
                                    i = 3;
                                }
                            } else {
                                i = 2;
                            }
                        } else {
                            i = 1;
                        }
                    } else {
                        i = 4;
                    }
                    Context requireContext2 = musicNowPlayingFragment2.requireContext();
                    l_2.e(requireContext2, "requireContext(...)");
                    // The new mode is saved first, and then the fragment's updateShuffleIcon
                    // receives that same value i.
                    MediaUtils.MediaHelpers.setRepeatMode(requireContext2, i);
                    musicNowPlayingFragment2.updateShuffleIcon(i);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
