package com.ixronor.mkvvideoplayer.tabVideo;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import app.ui.binding.NetworkPlayerBinding;
import app.ui.binding.NetworkPlayerControlsBinding;

import com.almetor.vionapp.core.CustomSpeedDialog;
import com.briletra.player.PlayerUtils;
import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.databinding.CustomPlaybackControllerBinding;

import java.util.ArrayList;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * What the local and the network player share: the control bindings, the track, speed and
 * picture-in-picture buttons, the scale modes, the feedback after a seek or a scale change, the
 * picture-in-picture parameters, and taking the player off the views when the screen goes. A
 * subclass gives its player, its picture-in-picture action and its way into picture-in-picture.
 */
public abstract class VideoPlayerActivity extends MediaBaseActivity {

    /**
     * How long the gesture feedback stays on screen after the last change.
     */
    public static final long GESTURE_HIDE_DELAY = 1000L;

    public CustomPlaybackControllerBinding controller;
    public NetworkPlayerControlsBinding controlsBinding;
    public NetworkPlayerBinding bindingWrapper;
    public boolean bound;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public enum VideoScaleMode {
        HundredPercent(MediaPlayer.ScaleType.SURFACE_BEST_FIT, R.string.label_scale_100),
        FitScreen(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN, R.string.label_scale_fit),
        Fill(MediaPlayer.ScaleType.SURFACE_FILL, R.string.label_scale_fill),
        SixteenByNine(MediaPlayer.ScaleType.SURFACE_16_9, R.string.label_scale_16_9),
        FourByThree(MediaPlayer.ScaleType.SURFACE_4_3, R.string.label_scale_4_3),
        Original(MediaPlayer.ScaleType.SURFACE_ORIGINAL, R.string.label_scale_original);

        public final MediaPlayer.ScaleType scaleType;
        public final int label;

        VideoScaleMode(MediaPlayer.ScaleType scaleType, int label) {
            this.scaleType = scaleType;
            this.label = label;
        }

        /**
         * The mode after this one, wrapping round to the first.
         */
        public VideoScaleMode next() {
            VideoScaleMode[] modes = values();
            return modes[(ordinal() + 1) % modes.length];
        }
    }

    public abstract MediaPlayer currentPlayer();

    public abstract PictureInPictureParams buildPictureInPictureParams();

    public abstract void enterPip();

    public NetworkPlayerControlsBinding getBinding() {
        return controlsBinding;
    }

    public NetworkPlayerBinding getBindingWrapper() {
        return bindingWrapper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The track, speed and picture-in-picture buttons act on the current player.
     */
    public void wireCommonControls() {
        controller.btnAudioTrack.setOnClickListener(v -> PlayerUtils.Companion.showAudioTrackDialog(this, currentPlayer()));
        controller.btnSubtitleTrack.setOnClickListener(v -> PlayerUtils.Companion.showSubtitlesTrackDialog(this, currentPlayer()));
        controller.btnVideoTrack.setOnClickListener(v -> PlayerUtils.Companion.showVideoTrackDialog(this, currentPlayer()));
        controller.btnSpeed.setOnClickListener(v -> new CustomSpeedDialog(this, getWindowManager(), currentPlayer()).show());
        controller.btnPip.setOnClickListener(v -> enterPip());
    }

    /**
     * Shows the views until hide runs, GESTURE_HIDE_DELAY after the last call.
     */
    public void showBriefly(Runnable hide, View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(hide);
        handler.postDelayed(hide, GESTURE_HIDE_DELAY);
    }

    /**
     * Puts mode on the player; with show, its name shows briefly in the gesture text.
     */
    public void applyScale(VideoScaleMode mode, boolean show, Runnable hide) {
        if (show) {
            bindingWrapper.gestureText.setText(mode.label);
            showBriefly(hide, bindingWrapper.gestureLayout, bindingWrapper.gestureText);
        }
        MediaPlayer mediaPlayer = currentPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.setVideoScale(mode.scaleType);
        }
    }

    /**
     * After a seek, update shows the new position and the views show briefly. The value held when
     * observing starts is not a seek and is skipped.
     */
    public final class SeekObserver implements Observer<Long> {
        public boolean primed;
        public final Observer<Object> update;
        public final Runnable hide;
        public final View[] views;

        public SeekObserver(Observer<Object> update, Runnable hide, View... views) {
            this.update = update;
            this.hide = hide;
            this.views = views;
        }

        @Override
        public void onChanged(Long position) {
            if (!primed) {
                primed = true;
                return;
            }
            update.onChanged(position);
            showBriefly(hide, views);
        }
    }

    /**
     * The picture-in-picture parameters: the video's aspect ratio and one action sending the
     * broadcast action.
     */
    public PictureInPictureParams pipParams(int requestCode, Icon icon, String action, String title) {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        MediaPlayer mediaPlayer = currentPlayer();
        IMedia.VideoTrack track = mediaPlayer != null ? mediaPlayer.getCurrentVideoTrack() : null;
        if (track != null && track.width > 0 && track.height > 0) {
            Rational ratio = new Rational(track.width, track.height);
            Rational max = new Rational(239, 100);
            Rational min = new Rational(100, 239);
            builder.setAspectRatio(ratio.compareTo(max) > 0 ? max : ratio.compareTo(min) < 0 ? min : ratio);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, new Intent(action), MediaUtils.MediaHelpers.getPendingIntentFlags());
        ArrayList<RemoteAction> actions = new ArrayList<>();
        actions.add(new RemoteAction(icon, title, title, pendingIntent));
        builder.setActions(actions);
        return builder.build();
    }

    public void updatePictureInPictureParams() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setPictureInPictureParams(buildPictureInPictureParams());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Only the video shows in the small window.
        controlsBinding.overlayView.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        MediaPlayer mediaPlayer = currentPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.detachViews();
        }
        super.onDestroy();
    }
}
