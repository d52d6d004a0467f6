/*
 * Click handler shared by two player buttons, with kind choosing the action. Kind 0 hides the
 * overlay layout while the bound service's libVLC player is playing, then sends a broadcast with
 * action "3". Any other kind looks at the current video. A favourite starts
 * CustomPlayerActivity.VideoRemovalCoroutine; anything else, a missing video included, starts
 * CustomPlayerActivity.VideoCompletionCoroutine. Both coroutines run on Dispatchers.IO, so onClick
 * returns at once.
 */
package app.player;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import org.videolan.libvlc.MediaPlayer;

public final class PlayerClickListener implements View.OnClickListener {

    /**
     * Set once at construction. Only 0 is singled out, so 1, 2 or any other value takes the
     * default branch.
     */
    final public int kind;

    final public CustomPlayerActivity activity;

    public PlayerClickListener(CustomPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomPlayerActivity player;
        switch (this.kind) {
            case 0:
                player = activity;
                Intrinsics.checkNotNullParameter(player, "this$0");
                CustomService customService = player.service;
                if (customService != null) {
                    MediaPlayer mediaPlayer = customService.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        System.currentTimeMillis();
                        Toast toast = MediaUtils.currentToast;
                        SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(player);
                        if (preferences != null) {
                            preferences.getLong("key_ad_closed", 0);
                        }
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= Build.VERSION_CODES.P && player.getPackageManager().hasSystemFeature("android.software.picture_in_picture") && sdkInt >= Build.VERSION_CODES.O_MR1) {
                            player.isInPictureInPictureMode();
                        }
                        // Reached only with a service, a player and active playback; otherwise the
                        // overlay keeps its visibility.
                        player.getBindingWrapper().overlayLayout.setVisibility(View.GONE);
                    }
                }
                // Sent on every kind-0 click, whether or not the overlay was hidden.
                player.sendBroadcast(new Intent("3"));
                return;
            default:
                player = activity;
                Intrinsics.checkNotNullParameter(player, "this$0");
                ModelVideo modelVideo = player.video;
                if (modelVideo != null && modelVideo.isFavourite()) {
                    // Each click builds a new standalone scope on the IO dispatcher, not one bound
                    // to the activity's lifecycle.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomPlayerActivity.VideoRemovalCoroutine(modelVideo, player, null));
                    return;
                } else {
                    // A null video also lands here and is passed to the coroutine as null.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomPlayerActivity.VideoCompletionCoroutine(modelVideo, player, null));
                    return;
                }
        }
    }
}
