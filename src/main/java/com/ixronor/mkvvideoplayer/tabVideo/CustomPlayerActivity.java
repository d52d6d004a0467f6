package com.ixronor.mkvvideoplayer.tabVideo;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.callbacks.EventRouter;
import app.callbacks.ListenerDispatcher;
import app.callbacks.RequestRouter;
import app.listeners.ClickHandler;
import app.listeners.DispatchClickListener;
import app.listeners.PlayerControls;
import app.playback.BrightnessDialog;
import app.playback.IconHelper;
import app.playback.MediaHelper;
import app.player.DurationUpdater;
import app.player.OverlayLongClickListener;
import app.player.PlayerClickListener;
import app.player.PlayerLongClickListener;
import app.player.PlayerMediaListener;
import app.player.PlayerRunnable;
import app.player.ProgressTextUpdater;
import app.player.SeekBarChangeListener;
import app.player.SeekTimeUpdater;
import app.ui.binding.NetworkPlayerBinding;
import app.ui.binding.NetworkPlayerControlsBinding;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickDispatcher;

import com.almetor.vionapp.core.CustomSpeedDialog;
import com.briletra.player.PlayerUtils;
import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.ads.customAd.CustomAd;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.databinding.ActivityCustomPlayerBinding;
import com.ixronor.mkvvideoplayer.databinding.CustomPlaybackControllerBinding;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.tabVideo.dialogs.OnlineSubtitlesDialog;

import customplayer.CustomPlayerObserver;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * The local video player. It starts and binds CustomService, which plays the database's current
 * video (isPlaying = 1, queue order positionInQueue); the activity receives no extras. libVLC
 * renders into the layout's VLCVideoLayout, and the service's LiveData drive the controls through
 * the app/player updaters and the app/callbacks routers. Leaving sends "16", which stops the
 * service unless background playback is on.
 */
public class CustomPlayerActivity extends MediaBaseActivity {

    /**
     * Read by the helpers as a marker only.
     */
    public static int initMarker;

    /**
     * The "no value" marker the routers read.
     */
    public static final int NO_VALUE = -1;

    /**
     * Request code of the picture-in-picture action PendingIntents.
     */
    public static final int REQUEST_CODE = 101;

    /**
     * How long the gesture feedback stays on screen after the last change.
     */
    public static final long GESTURE_HIDE_DELAY = 1000L;

    public ActivityCustomPlayerBinding binding;
    public CustomPlaybackControllerBinding controller;
    public NetworkPlayerControlsBinding controlsBinding;
    public NetworkPlayerBinding bindingWrapper;

    public CustomService service;
    public ModelVideo video;
    public VideoScaleMode scaleMode = VideoScaleMode.HundredPercent;
    public PlayerControls playerControls;
    public boolean locked;
    public boolean bound;
    public boolean pausedOnStop;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PlayerRunnable hideGestureRunnable = new PlayerRunnable(this, 0);
    public AudioManager audioManager;

    /**
     * Picks up the service once it is bound and wires everything that reads it.
     */
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((CustomService.LocalBinder) binder).getService();
            bound = true;
            onServiceReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            bound = false;
        }
    };

    public enum VideoScaleMode {
        HundredPercent(MediaPlayer.ScaleType.SURFACE_BEST_FIT, "100%"),
        FitScreen(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN, "Fit screen"),
        Fill(MediaPlayer.ScaleType.SURFACE_FILL, "Fill"),
        SixteenByNine(MediaPlayer.ScaleType.SURFACE_16_9, "16:9"),
        FourByThree(MediaPlayer.ScaleType.SURFACE_4_3, "4:3"),
        Original(MediaPlayer.ScaleType.SURFACE_ORIGINAL, "Original");

        public final MediaPlayer.ScaleType scaleType;
        public final String label;

        VideoScaleMode(MediaPlayer.ScaleType scaleType, String label) {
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

    public static void invokeBackPressed(CustomPlayerActivity activity) {
        activity.onBackPressed();
    }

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
        binding = ActivityCustomPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controller = binding.controllerCon;
        controlsBinding = NetworkPlayerControlsBinding.bind(controller.getRoot());
        bindingWrapper = NetworkPlayerBinding.bind(binding.getRoot());
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Views that start hidden.
        binding.abRepeatLayoutCon.getRoot().setVisibility(View.GONE);
        binding.btnUnlock.setVisibility(View.GONE);
        binding.playerNightCover.setVisibility(View.GONE);
        binding.playerPauseAdCover.setVisibility(View.GONE);
        binding.tvSeeking.setVisibility(View.GONE);
        findViewById(R.id.player_overlay_adv_matrix).setVisibility(View.GONE);
        hideGesture();

        wireControls();
        wireVolumeAndBrightness();
        // The house ad (Firestore "player_top_custom_ad") goes into the ad container; it hides the
        // container itself when the ad is off.
        CustomAd.Companion.addTo(this, (ViewGroup) bindingWrapper.adContainer);

        // Nothing else starts the service; it plays the database's current video once created.
        Intent intent = new Intent(this, CustomService.class);
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Click targets that do not need the service yet; the helpers read activity.service when
     * clicked.
     */
    public void wireControls() {
        controller.btnBack.setOnClickListener(new ClickDispatcher(this, 9));
        controller.btnToggle.setOnClickListener(new PlayerClickListener(this, 0));
        controller.btnFavourite.setOnClickListener(new PlayerClickListener(this, 1));
        controller.btnForward.setOnClickListener(new DispatchClickListener(this, 11));
        controller.btnRewind.setOnClickListener(new ClickHandler(this, 10));
        controller.btnPrevious.setOnClickListener(v -> sendBroadcast(new Intent("4")));
        controller.btnNext.setOnClickListener(v -> sendBroadcast(new Intent("5")));
        controller.btnAbRepeat.setOnClickListener(v -> binding.abRepeatLayoutCon.getRoot().setVisibility(View.VISIBLE));
        controller.btnAudioTrack.setOnClickListener(v -> PlayerUtils.Companion.showAudioTrackDialog(this, currentPlayer()));
        controller.btnSubtitleTrack.setOnClickListener(v -> PlayerUtils.Companion.showSubtitlesTrackDialog(this, currentPlayer()));
        controller.btnVideoTrack.setOnClickListener(v -> PlayerUtils.Companion.showVideoTrackDialog(this, currentPlayer()));
        controller.btnOnlineSubtitles.setOnClickListener(v -> new OnlineSubtitlesDialog(video, new PlayerMediaListener(this)).show(getSupportFragmentManager(), "online_subtitles"));
        // Local subtitle files are picked in the network player only.
        controller.btnSubtitleFile.setVisibility(View.GONE);
        controller.btnSpeed.setOnClickListener(v -> new CustomSpeedDialog(this, getWindowManager(), currentPlayer()).show());
        controller.btnBrightness.setOnClickListener(v -> new BrightnessDialog(this, getWindowManager()).show());
        controller.btnScale.setOnClickListener(v -> switchScaleMode(true));
        controller.btnPip.setOnClickListener(v -> enterPip());
        controller.btnLock.setOnClickListener(v -> setLocked(true));
        binding.btnUnlock.setOnClickListener(v -> setLocked(false));
        // Closing the pause ad hides its cover; ActionClickListener kind 8 saves the time and hides
        // the ad container.
        ActionClickListener closeAd = new ActionClickListener(this, 8);
        binding.btnCloseAd.setOnClickListener(v -> {
            binding.playerPauseAdCover.setVisibility(View.GONE);
            closeAd.onClick(v);
        });
        controlsBinding.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        // A tap on the controls' background hides them; a long press opens the volume dialog.
        controlsBinding.overlayView.setOnClickListener(v -> toggleControls());
        controlsBinding.overlayView.setOnLongClickListener(new PlayerLongClickListener(this, 0));

        // A tap on the video (or on the overlay over it, while that shows) toggles the controls; a
        // long press shows the advanced matrix.
        View overlay = bindingWrapper.overlayLayout;
        overlay.setOnClickListener(v -> toggleControls());
        overlay.setOnLongClickListener(new OverlayLongClickListener(this));
        binding.videoLayout.setOnClickListener(v -> toggleControls());
        binding.videoLayout.setOnLongClickListener(new OverlayLongClickListener(this));
        View matrix = findViewById(R.id.player_overlay_adv_matrix);
        matrix.setOnClickListener(v -> v.setVisibility(View.GONE));
    }

    /**
     * The volume bar drives the music stream and the brightness bar the window brightness, each
     * with its label.
     */
    public void wireVolumeAndBrightness() {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        binding.seekbarVolume.setMax(maxVolume);
        binding.seekbarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        binding.tvVolume.setText(String.valueOf(binding.seekbarVolume.getProgress()));
        binding.seekbarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
                binding.tvVolume.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.seekbarBrightness.setMax(100);
        float current = getWindow().getAttributes().screenBrightness;
        binding.seekbarBrightness.setProgress(current < 0 ? 50 : (int) (current * 100));
        binding.tvBrightness.setText(String.valueOf(binding.seekbarBrightness.getProgress()));
        binding.seekbarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // 0 would turn the screen off on some devices, so the lowest step is 1%.
                    params.screenBrightness = Math.max(progress, 1) / 100f;
                    getWindow().setAttributes(params);
                }
                binding.tvBrightness.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Runs once the service is bound: attaches the video views and observes the service's state.
     */
    public void onServiceReady() {
        CustomService customService = service;
        if (customService == null) {
            return;
        }
        MediaPlayer mediaPlayer = customService.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.attachViews(binding.videoLayout, null, true, false);
            mediaPlayer.setVideoScale(scaleMode.scaleType);
        }
        customService.durationLive.observe(this, new EventRouter(new DurationUpdater(this), 10));
        customService.positionLive.observe(this, new RequestRouter(new ProgressTextUpdater(this), 8));
        customService.seekPosition.observe(this, new SeekObserver());
        customService.isPlaying.observe(this, playing -> {
            boolean isPlaying = Boolean.TRUE.equals(playing);
            controller.btnToggle.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
            // The progress bar shows until playback first starts.
            if (isPlaying) {
                binding.progressBar.setVisibility(View.GONE);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                updatePictureInPictureParams();
            }
        });
        if (customService.currentVideo != null) {
            customService.currentVideo.observe(this, new ListenerDispatcher(new CustomPlayerObserver(this), 6));
            customService.currentVideo.observe(this, new PlayerMediaListener(this));
        }
        playerControls = new PlayerControls(this, customService, binding.abRepeatLayoutCon.getRoot());
        playerControls.setLeftTime(customService.loopStart);
        playerControls.setRightTime(customService.loopEnd);
    }

    /**
     * Shows the new current video's name and favourite state. Called by CustomPlayerObserver.
     */
    public void onVideoChanged(ModelVideo newVideo) {
        video = newVideo;
        if (newVideo != null) {
            controller.tvTitle.setText(newVideo.getName());
        }
        updateFavouriteIcon();
    }

    public void updateFavouriteIcon() {
        boolean favourite = video != null && video.isFavourite();
        controller.btnFavourite.setImageResource(favourite ? R.drawable.ic_favorite : R.drawable.ic_not_favourite);
    }

    /**
     * Shows "position / length" while seeking and hides it again shortly after the last seek. The
     * value held when observing starts is not a seek and is skipped.
     */
    public final class SeekObserver implements Observer<Long> {
        public boolean primed;
        public final SeekTimeUpdater updater = new SeekTimeUpdater(CustomPlayerActivity.this);

        @Override
        public void onChanged(Long position) {
            if (!primed) {
                primed = true;
                return;
            }
            if (position == null) {
                return;
            }
            bindingWrapper.gestureLayout.setVisibility(View.VISIBLE);
            bindingWrapper.gestureText.setVisibility(View.VISIBLE);
            updater.invoke(position);
            handler.removeCallbacks(hideGestureRunnable);
            handler.postDelayed(hideGestureRunnable, GESTURE_HIDE_DELAY);
        }
    }

    public void hideGesture() {
        hideGestureRunnable.run();
    }

    public MediaPlayer currentPlayer() {
        CustomService customService = service;
        return customService != null ? customService.mediaPlayer : null;
    }

    public void toggleControls() {
        if (locked) {
            binding.btnUnlock.setVisibility(binding.btnUnlock.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        View controls = controlsBinding.overlayView;
        controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A locked screen hides the controls and keeps only the unlock button.
     */
    public void setLocked(boolean lock) {
        locked = lock;
        controlsBinding.overlayView.setVisibility(lock ? View.GONE : View.VISIBLE);
        binding.btnUnlock.setVisibility(lock ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies scaleMode to the player; with next the mode first moves on to the following one and
     * its name is shown briefly.
     */
    public void switchScaleMode(boolean next) {
        if (next) {
            scaleMode = scaleMode.next();
            bindingWrapper.gestureLayout.setVisibility(View.VISIBLE);
            bindingWrapper.gestureText.setVisibility(View.VISIBLE);
            bindingWrapper.gestureText.setText(scaleMode.label);
            handler.removeCallbacks(hideGestureRunnable);
            handler.postDelayed(hideGestureRunnable, GESTURE_HIDE_DELAY);
        }
        MediaPlayer mediaPlayer = currentPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.setVideoScale(scaleMode.scaleType);
        }
    }

    /**
     * Builds the picture-in-picture parameters: the video's aspect ratio (within the limits the
     * system accepts) and a play/pause action sending "3".
     */
    public PictureInPictureParams buildPictureInPictureParams() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        MediaPlayer mediaPlayer = currentPlayer();
        IMedia.VideoTrack track = mediaPlayer != null ? mediaPlayer.getCurrentVideoTrack() : null;
        if (track != null && track.width > 0 && track.height > 0) {
            float ratio = (float) track.width / track.height;
            // The system refuses ratios outside about 1:2.39 to 2.39:1.
            if (ratio > 0.42f && ratio < 2.39f) {
                builder.setAspectRatio(new Rational(track.width, track.height));
            }
        }
        ArrayList<RemoteAction> actions = new ArrayList<>();
        PendingIntent toggle = PendingIntent.getBroadcast(this, REQUEST_CODE, new Intent("3"), MediaUtils.MediaHelpers.getPendingIntentFlags());
        actions.add(new RemoteAction(IconHelper.createCustomPlayerIcon(this), "Play/Pause", "Play/Pause", toggle));
        builder.setActions(actions);
        return builder.build();
    }

    public void updatePictureInPictureParams() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                setPictureInPictureParams(buildPictureInPictureParams());
            } catch (IllegalArgumentException ignored) {
                // Params the system rejects leave the previous ones in place.
            }
        }
    }

    public void enterPip() {
        if (Build.VERSION.SDK_INT >= 26 && getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            MediaHelper.enterPipMode(this, buildPictureInPictureParams());
        } else {
            Toast.makeText(this, "Picture-in-picture is not supported", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Only the video shows in the small window.
        controlsBinding.overlayView.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
        if (isInPictureInPictureMode) {
            binding.abRepeatLayoutCon.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back to a player that onStop paused plays on.
        if (pausedOnStop && bound) {
            sendBroadcast(new Intent("1"));
        }
        pausedOnStop = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= 24 && isInPictureInPictureMode()) {
            return;
        }
        if (isFinishing()) {
            // Closing the player stops the service unless background playback is on; the service
            // decides.
            sendBroadcast(new Intent("16"));
        } else if (!MediaUtils.MediaHelpers.isBackgroundEnabled(this)) {
            // Hidden but not closed: pause, so the video can go on when the player comes back.
            pausedOnStop = true;
            sendBroadcast(new Intent("2"));
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        CustomService customService = service;
        if (customService != null) {
            if (customService.loopListener == playerControls) {
                customService.loopListener = null;
            }
            MediaPlayer mediaPlayer = customService.mediaPlayer;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.detachViews();
                } catch (Throwable ignored) {
                    // A released player has nothing to detach.
                }
            }
        }
        if (bound) {
            unbindService(connection);
            bound = false;
        }
        service = null;
        super.onDestroy();
    }

    /**
     * Favourite off: clears the flag on the current video and stores it.
     */
    public static final class VideoRemovalCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final ModelVideo video;
        public final CustomPlayerActivity activity;

        public VideoRemovalCoroutine(ModelVideo video, CustomPlayerActivity activity, Continuation<? super VideoRemovalCoroutine> completion) {
            super(2, (Continuation) completion);
            this.video = video;
            this.activity = activity;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new VideoRemovalCoroutine(video, activity, (Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((VideoRemovalCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);
            setFavourite(activity, video, false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Favourite on: sets the flag on the current video and stores it. A null video (nothing playing
     * yet) does nothing.
     */
    public static final class VideoCompletionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final ModelVideo video;
        public final CustomPlayerActivity activity;

        public VideoCompletionCoroutine(ModelVideo video, CustomPlayerActivity activity, Continuation<? super VideoCompletionCoroutine> completion) {
            super(2, (Continuation) completion);
            this.video = video;
            this.activity = activity;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new VideoCompletionCoroutine(video, activity, (Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((VideoCompletionCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);
            setFavourite(activity, video, true);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs on the coroutine's background thread: writes the favourite flag to the database, then
     * refreshes the button on the main thread.
     */
    public static void setFavourite(CustomPlayerActivity activity, ModelVideo video, boolean favourite) {
        if (video == null) {
            return;
        }
        video.setFavourite(favourite);
        NixonDatabase.getInstance(activity).mediaDao().updateVideo(video);
        activity.runOnUiThread(() -> {
            activity.updateFavouriteIcon();
            Toast.makeText(activity, favourite ? "Added to favourites" : "Removed from favourites", Toast.LENGTH_SHORT).show();
        });
    }
}
