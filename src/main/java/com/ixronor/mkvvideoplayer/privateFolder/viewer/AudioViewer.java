/*
 * Plays one audio file named by the launching intent with ExoPlayer and shows its progress.
 * onCreate builds, prepares and starts the player, sizes and wires the seek bar, and adds a player
 * listener that swaps the cover image between stop and start drawables as playWhenReady changes. A
 * main-thread Handler reruns a task every second that copies duration and position into the seek
 * bar and the two time labels, while user drags on the seek bar go back to the player through
 * seekTo. The lifecycle callbacks turn playWhenReady off, and onDestroy cancels the pending task
 * before it releases the player.
 */
package com.ixronor.mkvvideoplayer.privateFolder.viewer;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.video.VideoSize;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;

import app.listeners.ClickHandler;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class AudioViewer extends AppCompatActivity {

    /**
     * Created in onCreate on the main thread; it runs the once-a-second progress task, which
     * reposts itself, so onDestroy must clear it before the player is released.
     */
    public Handler progressHandler;
    /**
     * Built, prepared and started in onCreate and released in onDestroy; every use in the
     * lifecycle callbacks is wrapped in try/catch.
     */
    public ExoPlayer player;
    /**
     * Its max and progress are in milliseconds, taken from the player's duration and position, so
     * a progress value can be passed straight to seekTo.
     */
    public SeekBar seekBar;
    public ImageView coverImage;
    public TextView currentTimeView, durationView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_viewer);

        currentTimeView = findViewById(R.id.currentTime);
        durationView = findViewById(R.id.duration);
        seekBar = findViewById(R.id.seekBar);
        coverImage = findViewById(R.id.cover_image);

        // The whole string form of the data URI, not just its path, is used as a file path, then
        // turned into a file URI and parsed again below.
        Uri intentUri = getIntent().getData();
        String urlString = Uri.fromFile(new File(intentUri.toString())).toString();
        Toast toast = MediaUtils.currentToast;
        player = new ExoPlayer.Builder(this).build();

        Uri uri;
        if (urlString == null) {
            uri = null;
        } else {
            uri = Uri.parse(urlString);
        }
        // media item for the file URI with default clipping, live and request settings
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        int dWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        // The seek bar gets seven eighths of the screen width: on a 1080-pixel wide display, 1080
        // - 1080 / 8f = 945, so the width is 945 pixels.
        params.width = (int) (dWidth - dWidth / 8f);
        seekBar.setLayoutParams(params);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int currentRate, boolean fromUser) {
                // Only user touches seek; the timer's setProgress calls report fromUser as false,
                // so they never loop back into seekTo.
                if (fromUser) {
                    player.seekTo(currentRate);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        player.addListener(new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

            }

            @Override
            public void onTracksChanged(Tracks tracks) {

            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }

            // Shows the stop drawable in the cover image while playWhenReady is true and the start
            // drawable otherwise; any exception from Glide is ignored.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                try {
                    if (playWhenReady) {
                        Glide.with(AudioViewer.this)
                                .load(R.drawable.stop_btn_2)
                                .into(coverImage);
                    } else {
                        Glide.with(AudioViewer.this)
                                .load(R.drawable.start_btn_2)
                                .into(coverImage);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(PlaybackException error) {

            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {

            }

            @Override
            public void onVolumeChanged(float volume) {

            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }

            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onCues(CueGroup cueGroup) {

            }

            @Override
            public void onMetadata(Metadata metadata) {

            }

            public void onSeekProcessed() {

            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

            }

            @Override
            public void onCues(@NonNull List cues) {

            }

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {

            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onEvents(Player player, Player.Events events) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }
        });
        coverImage.setOnClickListener(new ClickHandler(this, 8));

        progressHandler = new Handler();
        // The first run comes one second after onCreate, and each run posts itself again a second
        // later, but only if nothing threw first, because the repost is the last step inside the
        // try.
        progressHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    // Duration and position are long milliseconds cast to int; max is set again on
                    // every tick because the duration may still be unknown on early runs.
                    seekBar.setMax((int) player.getDuration());
                    seekBar.setProgress((int) player.getCurrentPosition());
                    Toast toast = MediaUtils.currentToast;
                    // Both labels are formatted from the same int millisecond values that drive
                    // the seek bar.
                    currentTimeView.setText(MediaUtils.MediaHelpers.formatDuration(((int) player.getCurrentPosition())));
                    durationView.setText(MediaUtils.MediaHelpers.formatDuration(((int) player.getDuration())));
                    progressHandler.postDelayed(this, 1000);
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    @Override
    public final void onDestroy() {
        // Playback is switched off before release() is called. The catch makes sure super.onDestroy()
        // still runs if the player throws.
        if (progressHandler != null) {
            // Passing null removes every pending callback and message, so the progress task cannot
            // run against the released player.
            progressHandler.removeCallbacksAndMessages(null);
        }
        try {
            player.setPlayWhenReady(false);
            player.release();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Only stops playback; the player keeps its item and position and is released only in
        // onDestroy.
        super.onPause();
        try {
            player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStop() {
        // Same pause as in onPause, repeated so that playback is off once the activity is no
        // longer visible.
        super.onStop();
        try {
            player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onUserLeaveHint() {
        // Runs when the user chooses to leave the activity, for example with the Home button, just
        // before onPause; playback stops here as well.
        super.onUserLeaveHint();
        try {
            player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }
}
