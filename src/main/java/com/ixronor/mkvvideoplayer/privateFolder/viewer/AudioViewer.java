package com.ixronor.mkvvideoplayer.privateFolder.viewer;

import R4.Q_2;
import R4.S_2;
import R4.w_2;

import app.callbacks.DeviceInfo;
import app.callbacks.ExoPlayer;
import app.callbacks.ExoPlayerImpl;
import app.callbacks.MediaItem;
import app.callbacks.MediaMetadata;
import app.callbacks.Player;
import app.callbacks.PlaybackException;
import app.callbacks.PlaybackParameters;
import app.callbacks.Timeline;
import app.callbacks.Tracks;

import app.media.codec.VideoSize;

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

import util.Checks;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Plays one audio file taken from the launching intent's data. It shows elapsed and total time
 * once per second, and swaps the cover image between two button drawables as playback starts or
 * stops.
 */
public class AudioViewer extends AppCompatActivity {

    public Handler progressHandler;
    public ExoPlayerImpl player;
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

        // The intent must carry data, because a null getData() throws here. Its string form is
        // treated as a file path and wrapped as a file-scheme URI.
        Uri intentUri = getIntent().getData();
        String urlString = Uri.fromFile(new File(intentUri.toString())).toString();
        Toast toast = MediaUtils.toast;
        player = new ExoPlayer.Builder(this).build();

        // media item for the file URI with default clipping, live and request settings
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        S_2 emptyMap = S_2.i;
        w_2.b_2 emptyIterator = w_2.d;
        Q_2 emptyList = Q_2.g;
        List streamKeys = Collections.emptyList();
        Q_2 emptySubtitles = Q_2.g;
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        Uri uri;
        if (urlString == null) {
            uri = null;
        } else {
            uri = Uri.parse(urlString);
        }
        MediaItem.f_2 localConfiguration = uri != null ? new MediaItem.f_2(uri, null, streamKeys, emptySubtitles) : null;
        // The media item has an empty media id and empty metadata. The long values equal
        // Long.MIN_VALUE + 1, and the float values equal -Float.MAX_VALUE.
        MediaItem mediaItem = new MediaItem("", new MediaItem.ClippingProperties(clippingBuilder), localConfiguration,
                new MediaItem.LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                        -3.4028235E38F, -3.4028235E38F), MediaMetadata.EMPTY, requestMetadata);
        player.e(mediaItem);
        player.prepare();
        player.play();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        int dWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        // The seek bar takes seven eighths of the screen width. For example, 1080 px gives 1080 -
        // 135 = 945 px.
        params.width = (int) (dWidth - dWidth / 8f);
        seekBar.setLayoutParams(params);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int currentRate, boolean fromUser) {
                // Only user drags reach the player. The once-per-second setProgress below also
                // fires this callback, but with fromUser false, so those updates do not feed back
                // into the player.
                if (fromUser) {
                    player.c(5, currentRate);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Of these callbacks, only onPlayerStateChanged does any work. Every other one is left
        // empty.
        player.l.a(new Player.Listener() {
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

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The cover image works as the play/pause indicator. It shows stop_btn_2 while
                // playWhenReady is true and start_btn_2 while it is false. Any exception during
                // the image load is caught and ignored.
                try {
                    if (playWhenReady) {
                        Checks.checkNotNull(AudioViewer.this,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        Glide.get(AudioViewer.this).requestManagerRetriever.get(AudioViewer.this)
                                .load(R.drawable.stop_btn_2)
                                .into(coverImage);
                    } else {
                        Checks.checkNotNull(AudioViewer.this,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        Glide.get(AudioViewer.this).requestManagerRetriever.get(AudioViewer.this)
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

            @Override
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
        // The first update runs one second after creation. Position and duration are read in
        // milliseconds and both cast to int, so the seek bar's max and progress share one unit.
        progressHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    seekBar.setMax((int) player.getDuration());
                    seekBar.setProgress((int) player.getCurrentPosition());
                    Toast toast = MediaUtils.toast;
                    currentTimeView.setText(MediaUtils.MediaHelpers.formatDuration(((int) player.getCurrentPosition())));
                    durationView.setText(MediaUtils.MediaHelpers.formatDuration(((int) player.getDuration())));
                    // Rescheduling is the last step inside the try. If any earlier line throws,
                    // the once-per-second updates stop for the rest of the activity's life.
                    progressHandler.postDelayed(this, 1000);
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    @Override
    public final void onDestroy() {
        // Playback is switched off before L() is called. The catch makes sure super.onDestroy()
        // still runs if the player throws.
        try {
            player.setPlayWhenReady(false);
            player.L();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * onPause, onStop and onUserLeaveHint all clear playWhenReady, so leaving the screen pauses
     * playback. No lifecycle callback in this class sets it back to true on return.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        try {
            player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }
}
