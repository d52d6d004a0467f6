package com.ixronor.mkvvideoplayer.tabVideo;

import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import app.callbacks.CallbackDispatcher;
import app.callbacks.EventRouter;
import app.callbacks.ListenerDispatcher;
import app.callbacks.RequestRouter;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;
import app.listeners.MultiPurposeHandler;
import app.playback.IconHelper;
import app.playback.PlaybackHelper;
import app.player.PlaybackDurationUpdater;
import app.player.PlaybackProgressUpdater;
import app.player.PlaybackSeekListener;
import app.player.PlaybackTimeUpdater;
import app.player.ShowControlsLongClickListener;
import app.player.ShowOptionsLongClickListener;
import app.ui.binding.NetworkPlayerBinding;
import app.ui.binding.NetworkPlayerControlsBinding;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.MultiClickListener;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.databinding.CustomPlaybackControllerBinding;
import com.ixronor.mkvvideoplayer.dialogFilePicker.view.FilePickerDialog;
import com.ixronor.mkvvideoplayer.services.NetworkService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import org.videolan.libvlc.MediaPlayer;

/**
 * Plays a network stream or a video opened from another app. The URL travels in the static
 * NetworkService.currentUrl (set by VideoIntentActivity and the network-URL dialogs), not in an
 * intent extra: starting NetworkService loads it. The activity binds the service, renders into the
 * layout's VLCVideoLayout and observes the service's LiveData through the app/player updaters.
 * Broadcasts to the service: "50" play, "51" pause, "52" toggle, "53" stop, "24"/"25" seek, and
 * "16" when leaving.
 */
public class NetworkPlayerActivity extends VideoPlayerActivity {

    /**
     * The "no value" marker the helpers read.
     */
    public static final int NO_VALUE = -1;

    /**
     * Request code of the picture-in-picture action intents.
     */
    public static final int REQUEST_CODE = 103;

    /**
     * How long the controls stay up after a tap on the video.
     */
    public static final long CONTROLS_HIDE_DELAY = 3000L;

    public org.videolan.libvlc.util.VLCVideoLayout videoLayout;

    /**
     * The bound service, under both names its helpers use.
     */
    public NetworkService service;
    public NetworkService networkService;
    public VideoScaleMode videoScale = VideoScaleMode.HundredPercent;
    public boolean playing;
    public boolean stopped;

    public final Runnable hideTimeRunnable = () -> {
        bindingWrapper.currentTimeDisplay.setVisibility(View.GONE);
        bindingWrapper.gestureLayout.setVisibility(View.GONE);
    };

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((NetworkService.LocalBinder) binder).getService();
            networkService = service;
            bound = true;
            onServiceReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            networkService = null;
            bound = false;
        }
    };

    /**
     * The scale modes are VideoScaleMode; MultiPurposeHandler resets to VideoScale.HundredPercent.
     */
    public static final class VideoScale {
        public static final VideoScaleMode HundredPercent = VideoScaleMode.HundredPercent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_player);
        View root = findViewById(android.R.id.content);
        View controls = findViewById(R.id.streamingPlayerControls);
        controller = CustomPlaybackControllerBinding.bind(controls);
        controlsBinding = NetworkPlayerControlsBinding.bind(controls);
        bindingWrapper = NetworkPlayerBinding.bind(root);
        videoLayout = findViewById(R.id.video_layout);

        bindingWrapper.adContainer.setVisibility(View.GONE);
        bindingWrapper.currentTimeDisplay.setVisibility(View.GONE);
        bindingWrapper.gestureLayout.setVisibility(View.GONE);
        bindingWrapper.gestureIcon.setVisibility(View.GONE);
        bindingWrapper.gestureProgress.setVisibility(View.GONE);
        bindingWrapper.gestureHint.setVisibility(View.GONE);

        // The title is the stream's last path segment, or the whole URL when it has none.
        String url = NetworkService.currentUrl != null ? NetworkService.currentUrl : "";
        String segment = Uri.parse(url).getLastPathSegment();
        controller.tvTitle.setText(segment != null ? segment : url);
        wireControls();
        wireCommonControls();

        // Starting the service loads NetworkService.currentUrl when it changed, then plays it.
        Intent intent = new Intent(this, NetworkService.class);
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void wireControls() {
        controller.btnBack.setOnClickListener(new DispatchClickListener(this, 12));
        controller.btnToggle.setOnClickListener(new MenuClickListener(this, 8));
        controller.btnForward.setOnClickListener(v -> sendBroadcast(new Intent("24")));
        controller.btnRewind.setOnClickListener(v -> sendBroadcast(new Intent("25")));
        // A stream has no queue, no favourite and no A-B loop.
        controller.btnPrevious.setVisibility(View.GONE);
        controller.btnNext.setVisibility(View.GONE);
        controller.btnFavourite.setVisibility(View.GONE);
        controller.btnAbRepeat.setVisibility(View.GONE);
        controller.btnOnlineSubtitles.setVisibility(View.GONE);
        controller.btnBrightness.setVisibility(View.GONE);
        controller.btnLock.setVisibility(View.GONE);
        controller.btnSubtitleFile.setOnClickListener(v -> pickSubtitleFile());
        controller.btnScale.setOnClickListener(v -> applyVideoScale(true));
        controlsBinding.seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
        // A tap on the controls' background hides them; a long press opens the volume dialog.
        controlsBinding.overlayView.setOnClickListener(new MultiClickListener(this, 11));
        controlsBinding.overlayView.setOnLongClickListener(new ShowOptionsLongClickListener(this));
        // A tap on the video shows the controls for a while; a long press shows them for good.
        View overlay = bindingWrapper.overlayLayout;
        overlay.setOnClickListener(new ClickHandler2(this, 6));
        overlay.setOnLongClickListener(new ShowControlsLongClickListener(this));
        videoLayout.setOnClickListener(new ClickHandler2(this, 6));
        videoLayout.setOnLongClickListener(new ShowControlsLongClickListener(this));
    }

    public void onServiceReady() {
        NetworkService netService = service;
        if (netService == null) {
            return;
        }
        MediaPlayer mediaPlayer = netService.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.attachViews(videoLayout, null, true, false);
            mediaPlayer.setVideoScale(videoScale.scaleType);
        }
        netService.lengthData.observe(this, new ListenerDispatcher(new PlaybackDurationUpdater(this), 7));
        netService.timeData.observe(this, new EventRouter(new PlaybackProgressUpdater(this), 11));
        netService.positionData.observe(this, new SeekObserver(new RequestRouter(new PlaybackTimeUpdater(this), 9), hideTimeRunnable, bindingWrapper.currentTimeDisplay));
        // backgroundPlayingData follows the player's playing state (the VLC event handler syncs it).
        netService.backgroundPlayingData.observe(this, value -> {
            playing = Boolean.TRUE.equals(value);
            controller.btnToggle.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
            updatePictureInPictureParams();
        });
        // The end of the stream brings the controls back.
        netService.serviceRunningData.observe(this, running -> {
            if (Boolean.FALSE.equals(running)) {
                controlsBinding.overlayView.setVisibility(View.VISIBLE);
            }
        });
        // A new length means new media: the scale goes back to 100%.
        netService.lengthData.observe(this, new MultiPurposeHandler(this, 12));
    }

    public MediaPlayer currentPlayer() {
        NetworkService netService = service;
        return netService != null ? netService.mediaPlayer : null;
    }

    /**
     * Applies videoScale to the player; with next it first moves on to the following scale and
     * shows its name briefly.
     */
    public void applyVideoScale(boolean next) {
        if (next) {
            videoScale = videoScale.next();
        }
        applyScale(videoScale, next, hideTimeRunnable);
    }

    /**
     * Lets the user pick a subtitle file in the app's file picker; the picked files go to the
     * subtitle file callback (CallbackDispatcher.onFilesPicked), which attaches it to the player.
     */
    public void pickSubtitleFile() {
        new FilePickerDialog(new CallbackDispatcher(this, 0)).show(getSupportFragmentManager(), null);
    }

    /**
     * The picture-in-picture action plays ("50") or pauses ("51") for the current state.
     */
    public PictureInPictureParams buildPictureInPictureParams() {
        String title = getString(playing ? R.string.label_pause : R.string.label_play);
        return pipParams(REQUEST_CODE, IconHelper.createNetworkPlayerIcon(this), playing ? "51" : "50", title);
    }

    public void enterPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlaybackHelper.enterPipMode(this, buildPictureInPictureParams());
        }
    }

    /**
     * The back arrow of the controls (DispatchClickListener's default kind).
     */
    public void onBackPressedFromInner() {
        onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back after onStop (which paused the stream unless background play is on) plays
        // on.
        if (stopped && bound) {
            sendBroadcast(new Intent("50"));
        }
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode())) {
            stopped = service != null && service.mediaPlayer != null && service.mediaPlayer.isPlaying();
            sendBroadcast(new Intent("16"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bound) {
            unbindService(connection);
            bound = false;
        }
        // Closing the player ends the stream unless it may keep playing in the background.
        if (isFinishing() && !MediaUtils.MediaHelpers.isBackgroundEnabled(this)) {
            sendBroadcast(new Intent("53"));
        }
        service = null;
        networkService = null;
    }

    /**
     * Shows the controls after a tap on the video and hides them again after CONTROLS_HIDE_DELAY,
     * unless the activity is gone by then.
     */
    public static final class ActivityCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final NetworkPlayerActivity activity;
        public int label;

        public ActivityCoroutine(NetworkPlayerActivity activity, Continuation<? super ActivityCoroutine> completion) {
            super(2, (Continuation) completion);
            this.activity = activity;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ActivityCoroutine(activity, (Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((ActivityCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    activity.controlsBinding.overlayView.setVisibility(View.VISIBLE);
                    label = 1;
                    if (DelayKt.delay(CONTROLS_HIDE_DELAY, this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.controlsBinding.overlayView.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }
    }
}
