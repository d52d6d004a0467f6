package com.ixronor.mkvvideoplayer.services;

import A6.x_2;

import B.p_2;
import B.t_2;
import B.z_2;

import D9.E_2;
import D9.H_2;
import D9.T_2;

import E1.e_2;

import E2.I0_2;
import E2.J0_2;
import E2.O_2;
import E2.c0_2;
import E2.d0_2;
import E2.d_2;
import E2.f_2;
import E2.m_2;
import E2.n_2;
import E2.s0_2;
import E2.s_2;
import E2.u0_2;
import E2.v0_2;
import E2.y_2;

import app.playback2.NextMusicCoroutine;
import app.playback2.PreviousMusicCoroutine;
import app.playback2.ShuffleMusicCoroutine;

import app.listeners.MultiPurposeHandler;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.w_2;
import androidx.media.AudioAttributesCompat;
import androidx.media.AudioAttributesImplApi21;
import androidx.media.AudioAttributesImplApi26;

import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;
import java.util.Objects;

import p3.c_2;

public final class MusicService extends LifecycleService implements AudioManager.OnAudioFocusChangeListener {
    public static final int requestCode = 0;
    public O_2 player;
    public MediaSessionCompat mediaSession;
    public Handler handler;
    public LiveData<List<ModelMusic>> musicList;
    public LiveData<ModelMusic> currentMusic;
    public t_2 notificationManager;
    public String currentFolderName;
    public PlaybackReceiver receiver;
    public AudioManager audioManager;
    public i0.a_2 audioFocusRequest;
    /* Set when playback was paused by a transient focus loss, so focus gain resumes it. */
    public boolean pausedByFocusLoss;

    public final LocalBinder binder = new LocalBinder();
    public final w_2<Integer> playbackStateData = new w_2<>();
    public final w_2<Long> positionData = new w_2<>();
    public final w_2<Boolean> playWhenReadyData = new w_2<>();
    public final w_2<I0_2> timelineData = new w_2<>();
    public final PositionTicker positionTicker = new PositionTicker();

    public final class LocalBinder extends Binder {
        public LocalBinder() {
        }
    }

    /* Actions: 6 play, 7 pause, 77 pause on ducking, 8 toggle, 9 previous, 10 next, 11 stop. */
    public final class PlaybackReceiver extends BroadcastReceiver {
        public PlaybackReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action == null) {
                return;
            }
            MusicService musicService = MusicService.this;
            switch (action) {
                case "6": {
                    // A manual play cancels any pending resume after a focus loss. A fresh focus
                    // request is built on every play.
                    musicService.pausedByFocusLoss = false;
                    musicService.audioManager = (AudioManager) musicService.getSystemService("audio");
                    AudioAttributesImplApi21.Builder attributesBuilder;
                    if (Build.VERSION.SDK_INT >= 26) {
                        attributesBuilder = new AudioAttributesImplApi26.Builder();
                    } else {
                        attributesBuilder = new AudioAttributesImplApi21.Builder();
                    }
                    attributesBuilder.a();
                    // Content type 2 is AudioAttributes.CONTENT_TYPE_MUSIC.
                    attributesBuilder.a.setContentType(2);
                    AudioAttributesCompat attributes = new AudioAttributesCompat(attributesBuilder.build());
                    Handler focusHandler = new Handler(Looper.getMainLooper());
                    musicService.audioFocusRequest = new i0.a_2(musicService, focusHandler, attributes);
                    AudioManager manager = musicService.audioManager;
                    Objects.requireNonNull(manager);
                    i0.a_2 focusRequest = musicService.audioFocusRequest;
                    Objects.requireNonNull(focusRequest);
                    // Only a result of 1 starts playback. On any other result a toast is shown and
                    // playWhenReady is left as it was.
                    if (i0.b_2.b(manager, focusRequest) == 1) {
                        O_2 currentPlayer = musicService.player;
                        if (currentPlayer != null) {
                            currentPlayer.setPlayWhenReady(true);
                        }
                        break;
                    }
                    MediaUtils.MediaHelpers.showToast(musicService, musicService.getString(2131886219));
                    break;
                }
                case "7": {
                    O_2 currentPlayer = musicService.player;
                    if (currentPlayer != null) {
                        currentPlayer.setPlayWhenReady(false);
                    }
                    musicService.pausedByFocusLoss = false;
                    AudioManager manager = musicService.audioManager;
                    if (manager != null) {
                        i0.a_2 focusRequest = musicService.audioFocusRequest;
                        if (focusRequest != null) {
                            i0.b_2.a(manager, focusRequest);
                        }
                    }
                    break;
                }
                case "8": {
                    try {
                        O_2 currentPlayer = musicService.player;
                        if (currentPlayer != null) {
                            if (currentPlayer.getPlayWhenReady()) {
                                // The toggle re-broadcasts "7" or "6" instead of calling the
                                // player directly, so it takes the same path as play and pause:
                                // focus is requested or abandoned and the flag is cleared. Any
                                // exception is swallowed, and the toggle then does nothing.
                                musicService.sendBroadcast(new Intent("7"));
                            } else {
                                musicService.sendBroadcast(new Intent("6"));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                }
                // Previous and next run as coroutines. The receiver returns at once without
                // waiting for the track change.
                case "9": {
                    H_2.e(E_2.a(T_2.b), null, new PreviousMusicCoroutine(musicService, null), 3);
                    break;
                }
                case "10": {
                    H_2.e(E_2.a(T_2.b), null, new NextMusicCoroutine(musicService, null), 3);
                    break;
                }
                // Order matters: pause, drop the foreground notification, call L() on the player,
                // then stop the service. onDestroy later repeats the pause and L() on the same
                // player.
                case "11": {
                    O_2 currentPlayer = musicService.player;
                    if (currentPlayer != null) {
                        currentPlayer.setPlayWhenReady(false);
                    }
                    musicService.stopForeground(true);
                    O_2 releasedPlayer = musicService.player;
                    if (releasedPlayer != null) {
                        releasedPlayer.L();
                    }
                    musicService.stopSelf();
                    break;
                }
                // Pauses without clearing pausedByFocusLoss or abandoning focus. This differs from
                // "7" on purpose, so that onAudioFocusChange can resume on gain.
                case "77": {
                    O_2 currentPlayer = musicService.player;
                    if (currentPlayer != null) {
                        currentPlayer.setPlayWhenReady(false);
                    }
                    break;
                }
                // Unplugged output pauses through "7", which also clears the resume flag and
                // abandons focus.
                case "android.media.AUDIO_BECOMING_NOISY": {
                    musicService.sendBroadcast(new Intent("7"));
                    break;
                }
                // Clearing the flag here means focus regained after the phone state change will
                // not auto-resume.
                case "android.intent.action.PHONE_STATE": {
                    musicService.pausedByFocusLoss = false;
                    musicService.sendBroadcast(new Intent("7"));
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final class PositionTicker implements Runnable {
        public PositionTicker() {
        }

        @Override
        public void run() {
            Long position;
            MusicService musicService = MusicService.this;
            // The ticker reposts itself every 1000 ms, and only while playWhenReadyData is TRUE
            // and the timeline differs from I0_2.c. Either condition failing ends the loop.
            // Pausing also removes it through removeCallbacksAndMessages.
            if (Objects.equals(musicService.playWhenReadyData.getValue(), Boolean.TRUE)) {
                O_2 currentPlayer = musicService.player;
                if (!Objects.equals(currentPlayer != null ? currentPlayer.getCurrentTimeline() : null, I0_2.c)) {
                    LiveData positionLive = musicService.positionData;
                    O_2 positionPlayer = musicService.player;
                    if (positionPlayer != null) {
                        position = Long.valueOf(positionPlayer.getCurrentPosition());
                    } else {
                        position = null;
                    }
                    positionLive.i(position);
                    Handler tickHandler = musicService.handler;
                    if (tickHandler != null) {
                        tickHandler.postDelayed(this, 1000L);
                    }
                }
            }
        }
    }

    @Override
    public void onAudioFocusChange(int i) {
        // Focus codes follow AudioManager: -3 (transient loss, may duck) sets pausedByFocusLoss
        // and pauses through "77", so focus stays held and a later gain can resume. -1 and 0 pause
        // through "7", which clears the flag and abandons focus, so no later gain resumes
        // playback. A gain of 1 resumes only while the flag is set. Every other code is ignored.
        if (i != -3) {
            if (i != -1 && i != 0) {
                if (i == 1 && this.pausedByFocusLoss) {
                    sendBroadcast(new Intent("6"));
                    return;
                }
                return;
            }
            sendBroadcast(new Intent("7"));
            return;
        }
        this.pausedByFocusLoss = true;
        sendBroadcast(new Intent("77"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Looper mainLooper = getMainLooper();
        // One main-thread handler is shared by the position ticker and by the
        // removeCallbacksAndMessages calls. Clearing it cancels every pending tick.
        Handler mainHandler = new Handler(mainLooper);
        this.handler = mainHandler;
        m_2 renderersFactory = new m_2(this);
        renderersFactory.c = 1;
        s_2 renderersFactorySupplier = new s_2(renderersFactory);
        E2.t_2 mediaSourceFactorySupplier = new E2.t_2(this);
        y_2 playerBuilder = new y_2(this, renderersFactorySupplier, mediaSourceFactorySupplier);
        this.player = playerBuilder.a();
        this.musicList = NixonDatabase.Companion.getInstance(this).musicDao().getAllMusic();
        this.currentMusic = NixonDatabase.Companion.getInstance(this).musicDao().getPlayingMusic();
        LiveData<List<ModelMusic>> liveData = this.musicList;
        if (liveData != null) {
            liveData.observe(this, new d_2(19));
        }
        LiveData<ModelMusic> liveData2 = this.currentMusic;
        if (liveData2 != null) {
            liveData2.observe(this, new MultiPurposeHandler(this, 8));
        }
        // These actions must match the cases in PlaybackReceiver and the actions put on
        // notification buttons. An action missing here is never delivered to the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("6");
        intentFilter.addAction("7");
        intentFilter.addAction("77");
        intentFilter.addAction("8");
        intentFilter.addAction("9");
        intentFilter.addAction("10");
        intentFilter.addAction("11");
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        intentFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
        PlaybackReceiver playbackReceiver = new PlaybackReceiver();
        this.receiver = playbackReceiver;
        e_2.b(this, playbackReceiver, intentFilter);
        O_2 listenedPlayer = this.player;
        if (listenedPlayer != null) {
            // Of these callbacks, only state, timeline and discontinuity changes do work. The rest
            // are empty.
            listenedPlayer.l.a(new v0_2.c_2() {
                @Override
                public void onAvailableCommandsChanged(v0_2.a_2 availableCommands) {
                }

                @Override
                public void onCues(List cues) {
                }

                @Override
                public void onDeviceInfoChanged(n_2 deviceInfo) {
                }

                @Override
                public void onDeviceVolumeChanged(int i, boolean z) {
                }

                @Override
                public void onEvents(v0_2 player, v0_2.b_2 events) {
                }

                @Override
                public void onIsLoadingChanged(boolean z) {
                }

                @Override
                public void onIsPlayingChanged(boolean z) {
                }

                @Override
                public void onLoadingChanged(boolean z) {
                }

                @Override
                public void onMediaItemTransition(c0_2 mediaItem, int i) {
                }

                @Override
                public void onMediaMetadataChanged(d0_2 mediaMetadata) {
                }

                @Override
                public void onMetadata(Metadata metadata) {
                }

                @Override
                public void onPlayWhenReadyChanged(boolean z, int i) {
                }

                @Override
                public void onPlaybackParametersChanged(u0_2 playbackParameters) {
                }

                @Override
                public void onPlaybackStateChanged(int i) {
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int i) {
                }

                @Override
                public void onPlayerError(s0_2 error) {
                }

                @Override
                public void onPlayerErrorChanged(s0_2 error) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    MusicService musicService = MusicService.this;
                    musicService.playbackStateData.i(Integer.valueOf(playbackState));
                    musicService.playWhenReadyData.i(Boolean.valueOf(playWhenReady));
                    // Each transition to playWhenReady posts the ticker after 1000 ms and rebuilds
                    // the notification with a Pause action. The false branch builds it with a Play
                    // action. Every other field is the same in both branches.
                    if (playWhenReady) {
                        // "12" and "53" are not in this service's IntentFilter, so its own
                        // receiver ignores them.
                        musicService.sendBroadcast(new Intent("12"));
                        musicService.sendBroadcast(new Intent("53"));
                        Handler handler2 = musicService.handler;
                        if (handler2 != null) {
                            handler2.postDelayed(musicService.positionTicker, 1000L);
                        }
                        LiveData<ModelMusic> liveData3 = musicService.currentMusic;
                        if (liveData3 != null) {
                            ModelMusic music = liveData3.getValue();
                            if (music != null) {
                                String name = music.getName();
                                String timesPlayed = d_2.f(music.getTimesPlayed(), "played ", " times");
                                Bitmap decodeResource = BitmapFactory.decodeResource(musicService.getResources(), 2131231322);
                                p_2 notificationBuilder = new p_2(musicService, "Now playing");
                                notificationBuilder.t.icon = 2131231217;
                                notificationBuilder.e = p_2.c(name);
                                notificationBuilder.f = p_2.c(timesPlayed);
                                notificationBuilder.e(decodeResource);
                                Intent intent = new Intent();
                                intent.setAction("9");
                                // All PendingIntents share request code 1. They stay distinct
                                // because their actions differ, and Intent matching compares the
                                // action. Giving two of them the same action would make them
                                // collapse into one.
                                PendingIntent previousIntent = PendingIntent.getBroadcast(musicService, 1, intent, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.a(2131231224, previousIntent, "Previous");
                                Intent intent2 = new Intent();
                                intent2.setAction("7");
                                PendingIntent pauseIntent = PendingIntent.getBroadcast(musicService, 1, intent2, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.a(2131231209, pauseIntent, "Pause");
                                Intent intent3 = new Intent();
                                intent3.setAction("10");
                                PendingIntent nextIntent = PendingIntent.getBroadcast(musicService, 1, intent3, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.a(2131231201, nextIntent, "Next");
                                j0.d_2 mediaStyle = new j0.d_2();
                                mediaStyle.b = new int[]{0, 1, 2};
                                MediaSessionCompat mediaSessionCompat = musicService.mediaSession;
                                // This branch throws if mediaSession is still null. The paused
                                // branch instead tolerates a null session.
                                Objects.requireNonNull(mediaSessionCompat);
                                mediaStyle.c = mediaSessionCompat.a.b;
                                notificationBuilder.g(mediaStyle);
                                Intent intent4 = new Intent(musicService, MainActivity.class);
                                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                notificationBuilder.g = PendingIntent.getActivity(musicService, 1, intent4, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.m = p_2.c(music.getFolderName());
                                notificationBuilder.j = -2;
                                notificationBuilder.f(null);
                                Notification notification = notificationBuilder.b();
                                // Any Throwable from posting the notification or entering the
                                // foreground is swallowed, so the player listener keeps running.
                                // The notification is posted only when x_2.y accepts
                                // POST_NOTIFICATIONS.
                                try {
                                    if (x_2.y(musicService, "android.permission.POST_NOTIFICATIONS")) {
                                        t_2 manager = musicService.notificationManager;
                                        if (manager != null) {
                                            manager.b(1, notification);
                                        }
                                    }
                                    // From API 29 the foreground start goes through z_2.a. Older
                                    // versions call startForeground directly.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        z_2.a(musicService, 1, notification);
                                    } else {
                                        musicService.startForeground(1, notification);
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    } else {
                        Handler handler2 = musicService.handler;
                        if (handler2 != null) {
                            handler2.removeCallbacksAndMessages(null);
                        }
                        LiveData<ModelMusic> liveData3 = musicService.currentMusic;
                        if (liveData3 != null) {
                            ModelMusic music = liveData3.getValue();
                            if (music != null) {
                                String name = music.getName();
                                String timesPlayed = d_2.f(music.getTimesPlayed(), "played ", " times");
                                Bitmap decodeResource = BitmapFactory.decodeResource(musicService.getResources(), 2131231322);
                                p_2 notificationBuilder = new p_2(musicService, "Now playing");
                                notificationBuilder.t.icon = 2131231209;
                                notificationBuilder.e = p_2.c(name);
                                notificationBuilder.f = p_2.c(timesPlayed);
                                notificationBuilder.e(decodeResource);
                                Intent intent = new Intent();
                                intent.setAction("9");
                                PendingIntent previousIntent = PendingIntent.getBroadcast(musicService, 1, intent, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.a(2131231224, previousIntent, "Previous");
                                Intent intent2 = new Intent();
                                intent2.setAction("6");
                                PendingIntent playIntent = PendingIntent.getBroadcast(musicService, 1, intent2, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.a(2131231217, playIntent, "Play");
                                Intent intent3 = new Intent();
                                intent3.setAction("10");
                                PendingIntent nextIntent = PendingIntent.getBroadcast(musicService, 1, intent3, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.a(2131231201, nextIntent, "Next");
                                j0.d_2 mediaStyle = new j0.d_2();
                                mediaStyle.b = new int[]{0, 1, 2};
                                MediaSessionCompat mediaSessionCompat = musicService.mediaSession;
                                mediaStyle.c = mediaSessionCompat != null ? mediaSessionCompat.a.b : null;
                                notificationBuilder.g(mediaStyle);
                                Intent intent4 = new Intent(musicService, MainActivity.class);
                                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                notificationBuilder.g = PendingIntent.getActivity(musicService, 1, intent4, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.m = p_2.c(music.getFolderName());
                                notificationBuilder.j = -2;
                                notificationBuilder.f(null);
                                Notification notification = notificationBuilder.b();
                                t_2 manager = musicService.notificationManager;
                                if (manager != null) {
                                    manager.b(1, notification);
                                }
                                // stopForeground(false) leaves the paused notification visible
                                // while the service leaves the foreground.
                                musicService.stopForeground(false);
                            }
                        }
                    }
                    // Playback ended: continue according to the saved repeat mode.
                    if (playbackState == 4) {
                        int repeatMode = MediaUtils.MediaHelpers.getRepeatMode(musicService);
                        // Mode 1 moves to the next track, 2 replays the current item from position
                        // 0, and 3 picks a shuffled track. Any other mode leaves playback ended.
                        if (repeatMode != 1) {
                            if (repeatMode != 2) {
                                if (repeatMode == 3) {
                                    H_2.e(E_2.a(T_2.b), null, new ShuffleMusicCoroutine(musicService, null), 3);
                                }
                            } else {
                                // Mode 2 calls c(5, 0L) on the same player, then sets
                                // playWhenReady again because the ended state leaves it unchanged.
                                f_2 seekPlayer = musicService.player;
                                if (seekPlayer != null) {
                                    seekPlayer.c(5, 0L);
                                }
                                O_2 restartPlayer = musicService.player;
                                if (restartPlayer != null) {
                                    restartPlayer.setPlayWhenReady(true);
                                }
                            }
                        } else {
                            H_2.e(E_2.a(T_2.b), null, new NextMusicCoroutine(musicService, null), 3);
                        }
                    }
                }

                @Override
                public void onPositionDiscontinuity(v0_2.d_2 oldPosition, v0_2.d_2 newPosition, int i) {
                }

                @Override
                public void onRenderedFirstFrame() {
                }

                @Override
                public void onRepeatModeChanged(int i) {
                }

                @Override
                public void onSeekProcessed() {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean z) {
                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean z) {
                }

                @Override
                public void onSurfaceSizeChanged(int i, int i2) {
                }

                @Override
                public void onTimelineChanged(I0_2 timeline, int i) {
                    MusicService.this.timelineData.i(timeline);
                }

                @Override
                public void onTracksChanged(J0_2 tracks) {
                }

                @Override
                public void onVideoSizeChanged(D3.u_2 videoSize) {
                }

                @Override
                public void onVolumeChanged(float volume) {
                }

                @Override
                public void onCues(c_2 cueGroup) {
                }

                @Override
                public void onPositionDiscontinuity(int i) {
                    // When the position is not the unset value, the current position is published,
                    // or null when there is no player.
                    O_2 positionPlayer = MusicService.this.player;
                    LiveData positionLive = MusicService.this.positionData;
                    // An unset position is reported as zero.
                    if (positionPlayer != null && positionPlayer.getCurrentPosition() == -9223372036854775807L) {
                        positionLive.i(0L);
                        return;
                    }
                    O_2 currentPlayer = MusicService.this.player;
                    positionLive.i(currentPlayer != null ? Long.valueOf(currentPlayer.getCurrentPosition()) : null);
                }
            });
        }
        // The session is created after the listener is registered. Any state change delivered
        // before this point would find mediaSession null.
        MediaSessionCompat mediaSessionCompat = new MediaSessionCompat(this);
        this.mediaSession = mediaSessionCompat;
        this.notificationManager = new t_2(this);
        Objects.requireNonNull(mediaSessionCompat);
        J2.a_2 sessionConnector = new J2.a_2(mediaSessionCompat);
        O_2 sessionPlayer = this.player;
        boolean looperMatches;
        // A null player counts as matching, so the check passed to C3.a_2.b cannot fail without a
        // player.
        if (sessionPlayer != null) {
            looperMatches = sessionPlayer.s == sessionConnector.b;
        } else {
            looperMatches = true;
        }
        C3.a_2.b(looperMatches);
        O_2 previousPlayer = sessionConnector.i;
        J2.a_2.b_2 componentListener = sessionConnector.c;
        // The component listener is moved from any previous player to the new one, so the
        // connector never listens to two players at once.
        if (previousPlayer != null) {
            previousPlayer.s(componentListener);
        }
        sessionConnector.i = sessionPlayer;
        if (sessionPlayer != null) {
            sessionPlayer.v(componentListener);
        }
        sessionConnector.c();
        sessionConnector.b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before playback stops, so broadcasts sent during teardown
        // are not handled by a dying service.
        unregisterReceiver(this.receiver);
        Handler mainHandler = this.handler;
        // Removing all callbacks stops the ticker from reposting after destruction.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        O_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
        O_2 releasedPlayer = this.player;
        if (releasedPlayer != null) {
            releasedPlayer.L();
        }
    }

    @Override
    public void onTaskRemoved(Intent intent) {
    }
}
