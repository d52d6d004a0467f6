/*
 * Routes a click to one of seven behaviours chosen by action, acting on the object held in target.
 * Action 0 marks the end point of a loop on a playback service. Actions 1 and 2 forward the click
 * to a fragment's own listener. Action 3 opens a lister activity. Action 4 swaps a playlists
 * dialog for a create-playlist dialog. Action 5 sends a broadcast, and any other value starts a
 * coroutine for a network player activity. Each branch casts target to the type it expects, so the
 * action and target passed to the constructor must match.
 */
package app.listeners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.home.ActionButtonsFragment;
import app.music.fragments.MusicNowPlayingFragment;
import com.ixronor.mkvvideoplayer.tabMusic.dialogs.PlaylistsDialogMusic;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.fragments.NavFragment;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity.ActivityCoroutine;

import org.videolan.libvlc.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

// Shared click listener; action selects which target and behaviour is used.
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own case, and every other value falls into the default
     * network-player branch.
     */
    public final int action;
    /**
     * Untyped so that one listener class can serve every action; it is cast only when a click
     * arrives.
     */
    public final Object target;

    public ClickHandler2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only in the reversed-loop branch, where the playback time is read again to become
        // the new loop start.
        Long l = null;
        switch (this.action) {
            case 0:
                CustomService customService = (CustomService) this.target;
                if (customService != null) {
                    MediaPlayer mediaPlayer = customService.mediaPlayer;
                    // With no player, valueOf is null and the else branch stores -1 as loopEnd,
                    // which setRightTime then shows as the plain "B" label.
                    Long valueOf = mediaPlayer != null ? Long.valueOf(mediaPlayer.getTime()) : null;
                    if (valueOf != null) {
                        MediaPlayer mediaPlayer2 = customService.mediaPlayer;
                        Long time = null;
                        if (mediaPlayer2 != null) {
                            time = Long.valueOf(mediaPlayer2.getTime());
                        }
                        Intrinsics.checkNotNull(time);
                        long longValue = time.longValue();
                        // Example: loopStart is 30000 and the current time is 12000, so loopEnd
                        // becomes 30000 and loopStart becomes 12000, which keeps start below end.
                        long j = customService.loopStart;
                        // Point B set before point A: the old start becomes the end, the current time the start.
                        if (longValue < j) {
                            customService.loopEnd = j;
                            MediaPlayer mediaPlayer3 = customService.mediaPlayer;
                            if (mediaPlayer3 != null) {
                                l = Long.valueOf(mediaPlayer3.getTime());
                            }
                            Intrinsics.checkNotNull(l);
                            customService.loopStart = l.longValue();
                        } else {
                            // Normal order: the current time becomes the end. It falls back to -1
                            // only if the player has gone null between reads.
                            MediaPlayer mediaPlayer4 = customService.mediaPlayer;
                            customService.loopEnd = mediaPlayer4 != null ? mediaPlayer4.getTime() : -1L;
                        }
                    } else {
                        MediaPlayer mediaPlayer5 = customService.mediaPlayer;
                        customService.loopEnd = mediaPlayer5 != null ? mediaPlayer5.getTime() : -1L;
                    }
                    // The loop listener is the PlayerControls that registered itself on the
                    // service, so this refreshes its B button.
                    PlayerControls playerControls = customService.loopListener;
                    if (playerControls != null) {
                        playerControls.setRightTime(customService.loopEnd);
                    }
                    // Called only after both loop fields and the label hold their new values.
                    customService.scheduleLoopCheck();
                    return;
                }
                // A null service makes the click a no-op.
                return;
            case 1:
                ActionButtonsFragment actionButtonsFragment = (ActionButtonsFragment) this.target;
                // Throws at once if the handler was built with a null fragment.
                Intrinsics.checkNotNullParameter(actionButtonsFragment, "this$0");
                // The fragment's current listener is read at click time, so replacing it later
                // takes effect without rebinding. A null listener drops the click.
                View.OnClickListener onClickListener = actionButtonsFragment.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 2:
                NavFragment navFragment = (NavFragment) this.target;
                Intrinsics.checkNotNullParameter(navFragment, "this$0");
                // Same delegation as action 1, but for a NavFragment.
                View.OnClickListener onClickListener2 = navFragment.clickListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                    return;
                }
                return;
            case 3:
                PrivateFolderActivity privateFolderActivity = (PrivateFolderActivity) this.target;
                Intrinsics.checkNotNullParameter(privateFolderActivity, "this$0");
                Intent intent = new Intent(privateFolderActivity, (Class<?>) PrivateListerActivity.class);
                // The lister activity receives the fixed value 90 under the "private_type" key.
                intent.putExtra("private_type", 90);
                privateFolderActivity.startActivity(intent);
                return;
            case 4:
                PlaylistsDialogMusic musicDetailsDialog = (PlaylistsDialogMusic) this.target;
                Intrinsics.checkNotNullParameter(musicDetailsDialog, "this$0");
                // The dialog closes first, and its context is then passed to the helper that shows
                // the create-playlist dialog.
                musicDetailsDialog.dismiss();
                Toast toast = MediaUtils.currentToast;
                MediaUtils.MediaHelpers.showCreateMusicPlaylistDialog(musicDetailsDialog.getContext());
                return;
            case 5:
                MusicNowPlayingFragment musicNowPlayingFragment = (MusicNowPlayingFragment) this.target;
                Intrinsics.checkNotNullParameter(musicNowPlayingFragment, "this$0");
                Intent intent2 = new Intent();
                // The intent carries the action string "9" and no target class. It is sent only
                // while the fragment is attached, because getActivity returns null otherwise.
                intent2.setAction("9");
                Context activity = musicNowPlayingFragment.getActivity();
                if (activity != null) {
                    activity.sendBroadcast(intent2);
                    return;
                }
                return;
            default:
                NetworkPlayerActivity networkPlayerActivity = (NetworkPlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(networkPlayerActivity, "this$0");
                // Every click builds a new scope on the main dispatcher and starts
                // ActivityCoroutine immediately, with DEFAULT start, for this activity.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCoroutine(networkPlayerActivity, null));
                return;
        }
    }
}
