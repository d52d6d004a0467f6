package com.ixronor.mkvvideoplayer.tabVideo;

import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.ads.customAd.CustomAd;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.databinding.ActivityCustomPlayerBinding;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.tabVideo.dialogs.OnlineSubtitlesDialog;

import customplayer.CustomPlayerObserver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.videolan.libvlc.MediaPlayer;

/**
 * The local video player. It starts and binds CustomService, which plays the database's current
 * video (isPlaying = 1, queue order positionInQueue); the activity receives no extras. libVLC
 * renders into the layout's VLCVideoLayout, and the service's LiveData drive the controls through
 * the app/player updaters and the app/callbacks routers. Leaving sends "16", which stops the
 * service unless background playback is on.
 */
public class CustomPlayerActivity extends VideoPlayerActivity {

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

    public ActivityCustomPlayerBinding binding;

    public CustomService service;
    public ModelVideo video;
    public VideoScaleMode scaleMode = VideoScaleMode.HundredPercent;
    public PlayerControls playerControls;
    public boolean locked;
    public boolean pausedOnStop;

    public final PlayerRunnable hideGestureRunnable = new PlayerRunnable(this, 0);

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

    public static void invokeBackPressed(CustomPlayerActivity activity) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controller = binding.controllerCon;
        controlsBinding = NetworkPlayerControlsBinding.bind(controller.getRoot());
        bindingWrapper = NetworkPlayerBinding.bind(binding.getRoot());

        // Views that start hidden.
        binding.abRepeatLayoutCon.getRoot().setVisibility(View.GONE);
        binding.btnUnlock.setVisibility(View.GONE);
        binding.playerNightCover.setVisibility(View.GONE);
        binding.playerPauseAdCover.setVisibility(View.GONE);
        binding.tvSeeking.setVisibility(View.GONE);
        binding.seekbarVolume.setVisibility(View.GONE);
        binding.seekbarBrightness.setVisibility(View.GONE);
        binding.tvVolume.setVisibility(View.GONE);
        binding.tvBrightness.setVisibility(View.GONE);
        findViewById(R.id.player_overlay_adv_matrix).setVisibility(View.GONE);
        hideGesture();

        wireControls();
        wireCommonControls();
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
        controller.btnOnlineSubtitles.setOnClickListener(v -> new OnlineSubtitlesDialog(video, new PlayerMediaListener(this)).show(getSupportFragmentManager(), "online_subtitles"));
        // Local subtitle files are picked in the network player only.
        controller.btnSubtitleFile.setVisibility(View.GONE);
        controller.btnScale.setOnClickListener(v -> switchScaleMode(true));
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
        // A tap on the controls' background hides them.
        controlsBinding.overlayView.setOnClickListener(v -> toggleControls());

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
     * Volume and brightness are set in the app's dialogs: a long press on the controls opens the
     * volume dialog (ActivityDialog), the brightness button the brightness dialog.
     */
    public void wireVolumeAndBrightness() {
        controlsBinding.overlayView.setOnLongClickListener(new PlayerLongClickListener(this, 0));
        controller.btnBrightness.setOnClickListener(v -> new BrightnessDialog(this, getWindowManager()).show());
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
        customService.seekPosition.observe(this, new SeekObserver(new SeekTimeUpdater(this)::invoke, hideGestureRunnable, bindingWrapper.gestureLayout, bindingWrapper.gestureText));
        customService.isPlaying.observe(this, playing -> {
            boolean isPlaying = Boolean.TRUE.equals(playing);
            controller.btnToggle.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
            // The progress bar shows until playback first starts.
            if (isPlaying) {
                binding.progressBar.setVisibility(View.GONE);
            }
            updatePictureInPictureParams();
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
        }
        applyScale(scaleMode, next, hideGestureRunnable);
    }

    /**
     * The picture-in-picture action sends "3" (play/pause).
     */
    public PictureInPictureParams buildPictureInPictureParams() {
        return pipParams(REQUEST_CODE, IconHelper.createCustomPlayerIcon(this), "3", getString(R.string.label_play_or_pause));
    }

    public void enterPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MediaHelper.enterPipMode(this, buildPictureInPictureParams());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode()) {
            return;
        }
        if (isFinishing()) {
            // Closing the player stops the service unless background playback is on; the service
            // decides.
            sendBroadcast(new Intent("16"));
        } else if (!MediaUtils.MediaHelpers.isBackgroundEnabled(this)) {
            // Hidden but not closed: pause, so the video can go on when the player comes back.
            pausedOnStop = service != null && Boolean.TRUE.equals(service.isPlaying.getValue());
            sendBroadcast(new Intent("2"));
        }
    }

    @Override
    public void onDestroy() {
        CustomService customService = service;
        if (customService != null && customService.loopListener == playerControls) {
            customService.loopListener = null;
        }
        super.onDestroy();
        if (bound) {
            unbindService(connection);
            bound = false;
        }
        service = null;
    }

    /**
     * Favourite off (VideoCompletionCoroutine: on): sets the flag on the current video and stores
     * it. A null video (nothing playing yet) does nothing.
     */
    public static class VideoRemovalCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final ModelVideo video;
        public final CustomPlayerActivity activity;
        public final boolean favourite;

        public VideoRemovalCoroutine(ModelVideo video, CustomPlayerActivity activity, Continuation<?> completion) {
            this(video, activity, false, completion);
        }

        VideoRemovalCoroutine(ModelVideo video, CustomPlayerActivity activity, boolean favourite, Continuation<?> completion) {
            super(2, (Continuation) completion);
            this.video = video;
            this.activity = activity;
            this.favourite = favourite;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new VideoRemovalCoroutine(video, activity, favourite, completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((VideoRemovalCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);
            setFavourite(activity, video, favourite);
            return Unit.INSTANCE;
        }
    }

    public static final class VideoCompletionCoroutine extends VideoRemovalCoroutine {
        public VideoCompletionCoroutine(ModelVideo video, CustomPlayerActivity activity, Continuation<?> completion) {
            super(video, activity, true, completion);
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
