/*
 * Plays the video URI given as the launching intent's data in an ExoPlayer shown by a PlayerView.
 * onCreate builds, prepares and starts the player, looks up the player view and the custom
 * controller layout, and binds the player to the view. It also sets a window-insets listener on
 * the controller once that view is attached to a window. The lifecycle callbacks turn
 * playWhenReady off, and onDestroy releases the player.
 */
package com.ixronor.mkvvideoplayer.privateFolder.viewer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronor.mkvvideoplayer.R;
import com.google.android.exoplayer2.ui.PlayerView;

import insets.ControllerInsetsListener;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewer extends AppCompatActivity {

    public static final int initialIndex = 0;
    /**
     * Both view fields are looked up in onCreate; the Kotlin intrinsic checks throw if either id
     * is missing from the layout.
     */
    public PlayerView playerView;

    /**
     * Created in onCreate and released in onDestroy; the pause-type callbacks only clear
     * playWhenReady.
     */
    public ExoPlayer player;

    public RelativeLayout customController;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_viewer);

        Intent intent = getIntent();
        Uri uri = intent.getData();

        player = new ExoPlayer.Builder(this).build();
        // Throws a NullPointerException when the intent carries no data, so onCreate stops here
        // before any media item is set.
        Intrinsics.checkNotNull(uri);
        player.setMediaItem(MediaItem.fromUri(uri));
        // Without prepare the player stays idle and nothing plays (AudioViewer prepares too).
        player.prepare();
        player.play();

        View findViewById = findViewById(R.id.player_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.playerView = (PlayerView) findViewById;

        View findViewById2 = findViewById(R.id.custom_controller);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.customController = (RelativeLayout) findViewById2;

        PlayerView playerView = this.playerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player_view");
            throw null;
        }
        // Binding lets the PlayerView render the video and route its controls to this same player.
        playerView.setPlayer(this.player);

        RelativeLayout relativeLayout = this.customController;
        if (relativeLayout != null) {
            // The insets listener is set once the controller is attached to a window rather than
            // right away, and it is handed this activity.
            relativeLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    Intrinsics.checkNotNullParameter(view, "v");
                    // Any exception while setting the listener is swallowed, which leaves the
                    // controller without it.
                    try {
                        View view2 = VideoViewer.this.customController;
                        if (view2 != null) {
                            view2.setOnApplyWindowInsetsListener(new ControllerInsetsListener(VideoViewer.this));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("custom_controller");
                            throw null;
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Only the non-null check runs on detach; the insets listener stays set on the
                    // view.
                    Intrinsics.checkNotNullParameter(v, "v");
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("custom_controller");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        // The null checks throw inside the try, so a missing player is skipped and
        // super.onDestroy() always runs. Playback is switched off before release() is called.
        try {
            ExoPlayer player = this.player;
            Intrinsics.checkNotNull(player);
            player.setPlayWhenReady(false);
            Intrinsics.checkNotNull(this.player);
            this.player.release();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // checkNotNull throws on a null player and the catch turns that into a no-op; onStop
            // and onUserLeaveHint use the same pattern.
            Intrinsics.checkNotNull(this.player);
            this.player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            Intrinsics.checkNotNull(this.player);
            this.player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        try {
            Intrinsics.checkNotNull(this.player);
            this.player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }
}
