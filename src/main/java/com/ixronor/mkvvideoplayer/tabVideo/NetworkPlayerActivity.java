package com.ixronor.mkvvideoplayer.tabVideo;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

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

import com.almetor.vionapp.core.CustomSpeedDialog;
import com.briletra.player.PlayerUtils;
import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.NixonUtils;
import com.ixronor.mkvvideoplayer.databinding.CustomPlaybackControllerBinding;
import com.ixronor.mkvvideoplayer.services.NetworkService;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * Plays a network stream or a video opened from another app. The URL travels in the static
 * NetworkService.currentUrl (set by VideoIntentActivity and the network-URL dialogs), not in an
 * intent extra: starting NetworkService loads it. The activity binds the service, renders into the
 * layout's VLCVideoLayout and observes the service's LiveData through the app/player updaters.
 * Broadcasts to the service: "50" play, "51" pause, "52" toggle, "53" stop, "24"/"25" seek, and
 * "16" when leaving.
 */
public class NetworkPlayerActivity extends MediaBaseActivity {

    /**
     * The "no value" marker the helpers read.
     */
    public static final int NO_VALUE = -1;

    /**
     * Request code of the subtitle file picker and of the picture-in-picture action intents.
     */
    public static final int REQUEST_CODE = 102;

    /**
     * How long the controls stay up after a tap on the video.
     */
    public static final long CONTROLS_HIDE_DELAY = 3000L;

    public CustomPlaybackControllerBinding controller;
    public NetworkPlayerControlsBinding controlsBinding;
    public NetworkPlayerBinding bindingWrapper;
    public org.videolan.libvlc.util.VLCVideoLayout videoLayout;

    /**
     * The bound service, under both names its helpers use.
     */
    public NetworkService service;
    public NetworkService networkService;
    public VideoScale videoScale = VideoScale.HundredPercent;
    public boolean bound;
    public boolean playing;
    public boolean stopped;

    public final Handler handler = new Handler(Looper.getMainLooper());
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

    public enum VideoScale {
        HundredPercent(MediaPlayer.ScaleType.SURFACE_BEST_FIT, "100%"),
        FitScreen(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN, "Fit screen"),
        Fill(MediaPlayer.ScaleType.SURFACE_FILL, "Fill"),
        SixteenByNine(MediaPlayer.ScaleType.SURFACE_16_9, "16:9"),
        FourByThree(MediaPlayer.ScaleType.SURFACE_4_3, "4:3"),
        Original(MediaPlayer.ScaleType.SURFACE_ORIGINAL, "Original");

        public final MediaPlayer.ScaleType scaleType;
        public final String label;

        VideoScale(MediaPlayer.ScaleType scaleType, String label) {
            this.scaleType = scaleType;
            this.label = label;
        }

        public VideoScale next() {
            VideoScale[] scales = values();
            return scales[(ordinal() + 1) % scales.length];
        }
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
        controller.btnAudioTrack.setOnClickListener(v -> PlayerUtils.Companion.showAudioTrackDialog(this, currentPlayer()));
        controller.btnSubtitleTrack.setOnClickListener(v -> PlayerUtils.Companion.showSubtitlesTrackDialog(this, currentPlayer()));
        controller.btnVideoTrack.setOnClickListener(v -> PlayerUtils.Companion.showVideoTrackDialog(this, currentPlayer()));
        controller.btnSubtitleFile.setOnClickListener(v -> pickSubtitleFile());
        controller.btnSpeed.setOnClickListener(v -> new CustomSpeedDialog(this, getWindowManager(), currentPlayer()).show());
        controller.btnScale.setOnClickListener(v -> applyVideoScale(true));
        controller.btnPip.setOnClickListener(v -> enterPip());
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
        netService.positionData.observe(this, new SeekObserver());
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

    /**
     * Shows "position / length" after a seek and hides it shortly after. The value held when
     * observing starts is not a seek and is skipped.
     */
    public final class SeekObserver implements androidx.lifecycle.Observer<Long> {
        public boolean primed;
        public final RequestRouter router = new RequestRouter(new PlaybackTimeUpdater(NetworkPlayerActivity.this), 9);

        @Override
        public void onChanged(Long position) {
            if (!primed) {
                primed = true;
                return;
            }
            bindingWrapper.currentTimeDisplay.setVisibility(View.VISIBLE);
            router.onChanged(position);
            handler.removeCallbacks(hideTimeRunnable);
            handler.postDelayed(hideTimeRunnable, 1000L);
        }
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
            bindingWrapper.gestureLayout.setVisibility(View.VISIBLE);
            bindingWrapper.gestureText.setVisibility(View.VISIBLE);
            bindingWrapper.gestureText.setText(videoScale.label);
            handler.removeCallbacks(hideTimeRunnable);
            handler.postDelayed(hideTimeRunnable, 1000L);
        }
        MediaPlayer mediaPlayer = currentPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.setVideoScale(videoScale.scaleType);
        }
    }

    /**
     * Lets the user pick a subtitle file; the result goes to the subtitle file callback
     * (CallbackDispatcher.onFilesPicked), which attaches it to the player.
     */
    public void pickSubtitleFile() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = NixonUtils.getPath(this, data.getData());
        if (path == null) {
            MediaUtils.MediaHelpers.showToastRes(this, R.string.error_loading_sub);
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(path));
        new CallbackDispatcher(this, 0).onFilesPicked(files);
    }

    /**
     * The picture-in-picture parameters: the video's aspect ratio when the system accepts it and a
     * play ("50") or pause ("51") action for the current state.
     */
    public PictureInPictureParams buildPictureInPictureParams() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        MediaPlayer mediaPlayer = currentPlayer();
        IMedia.VideoTrack track = mediaPlayer != null ? mediaPlayer.getCurrentVideoTrack() : null;
        if (track != null && track.width > 0 && track.height > 0) {
            float ratio = (float) track.width / track.height;
            if (ratio > 0.42f && ratio < 2.39f) {
                builder.setAspectRatio(new Rational(track.width, track.height));
            }
        }
        String action = playing ? "51" : "50";
        String title = playing ? "Pause" : "Play";
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE, new Intent(action), MediaUtils.MediaHelpers.getPendingIntentFlags());
        ArrayList<RemoteAction> actions = new ArrayList<>();
        actions.add(new RemoteAction(IconHelper.createNetworkPlayerIcon(this), title, title, pendingIntent));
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
            PlaybackHelper.enterPipMode(this, buildPictureInPictureParams());
        } else {
            Toast.makeText(this, "Picture-in-picture is not supported", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        controlsBinding.overlayView.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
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
        if (!(Build.VERSION.SDK_INT >= 24 && isInPictureInPictureMode())) {
            stopped = true;
            sendBroadcast(new Intent("16"));
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        MediaPlayer mediaPlayer = currentPlayer();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.detachViews();
            } catch (Throwable ignored) {
                // A released player has nothing to detach.
            }
        }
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
        super.onDestroy();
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
