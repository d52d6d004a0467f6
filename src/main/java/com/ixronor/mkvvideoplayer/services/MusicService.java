/*
 * A background playback service that owns one ExoPlayer, a MediaSessionCompat wired to it through
 * MediaSessionConnector, and a broadcast receiver that turns short string actions into player
 * commands. onCreate builds the player, observes the song list and current-song LiveData from
 * NixonDatabase, registers the receiver and attaches a Player.Listener. That listener publishes
 * state through the MutableLiveData fields, starts or stops the once-a-second position ticker on
 * the main-thread handler, rebuilds the media notification, and on end of playback follows the
 * saved repeat mode. Bound clients reach the service through MyBinder, and audio focus changes
 * come back in as the same play and pause broadcasts. onDestroy unregisters the receiver, clears
 * the handler and releases the player and session.
 */
package com.ixronor.mkvvideoplayer.services;

import androidx.core.content.ContextCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.content.pm.ServiceInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.home.ReceiverCompat;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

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
import androidx.lifecycle.MutableLiveData;
import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.text.CueGroup;

/**
 * The service is its own focus listener: the request built in the "6" branch passes this instance,
 * and focus changes arrive on the main looper.
 */
public final class MusicService extends LifecycleService implements AudioManager.OnAudioFocusChangeListener {
    public static final int requestCode = 0;
    /**
     * Built in onCreate and released by the "11" action and by onDestroy; every use checks it for
     * null first.
     */
    public ExoPlayer player;
    public MediaSessionCompat mediaSession;
    /**
     * Main-looper handler that carries the position ticker; clearing it with
     * removeCallbacksAndMessages(null) drops every post on it, not just the ticker.
     */
    public Handler handler;
    /**
     * Observed only by an empty lambda, which keeps the query LiveData active for the service's
     * lifecycle; its values are not read here.
     */
    public LiveData<List<ModelMusic>> musicList;
    /**
     * Its latest value supplies the title, play count and folder shown in the notification; with
     * no value yet, no notification is built.
     */
    public LiveData<ModelMusic> currentMusic;
    public NotificationManagerCompat notificationManager;
    public String currentPath;
    /**
     * Kept so onDestroy can unregister the same instance.
     */
    public PlaybackReceiver receiver;
    /**
     * Both focus fields stay null until the first "6" action; each "6" replaces them, and "7"
     * abandons focus with the request stored here.
     */
    public AudioManager audioManager;
    public AudioFocusRequestCompat audioFocusRequest;
    /* Set when playback was paused by a transient focus loss, so focus gain resumes it. */
    public boolean pausedByFocusLoss;

    /**
     * Returned from every onBind call.
     */
    public final MyBinder binder = new MyBinder();
    /**
     * Receives the raw ExoPlayer state int from each state change; the listener treats 4 as ended.
     */
    public final MutableLiveData<Integer> playbackState = new MutableLiveData<>();
    /**
     * Written by the ticker and by position discontinuities; may hold null when there is no
     * player.
     */
    public final MutableLiveData<PlaybackPosition> position = new MutableLiveData<>();
    /**
     * Mirrors playWhenReady rather than actual output, so it reads TRUE while buffering with play
     * requested; the ticker stops once it is not TRUE.
     */
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public final MutableLiveData<Timeline> timelineData = new MutableLiveData<>();
    /**
     * One shared Runnable, so each repost and removal refers to the same object.
     */
    public final PositionTicker positionTicker = new PositionTicker();

    /**
     * Local binder: a client in the same process casts the IBinder from onBind and calls
     * getService to reach this instance.
     */
    public final class MyBinder extends Binder {
        public MyBinder() {
        }

        public MusicService getService() {
            return MusicService.this;
        }
    }

    /* Playback position and duration of the current item in ms; the duration is not above 0 while unknown. */
    public static final class PlaybackPosition {
        private final long position;
        private final long duration;

        public PlaybackPosition(long position, long duration) {
            this.position = position;
            this.duration = duration;
        }

        public long getPosition() {
            return position;
        }

        public long getDuration() {
            return duration;
        }
    }

    /* Actions: 6 play, 7 pause, 77 pause on ducking, 8 toggle, 9 previous, 10 next, 11 stop. */
    public final class PlaybackReceiver extends BroadcastReceiver {
        public PlaybackReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or an intent without an action is ignored.
            String action = intent != null ? intent.getAction() : null;
            if (action == null) {
                return;
            }
            MusicService musicService = MusicService.this;
            switch (action) {
                case "6": {
                    // An explicit play clears the flag, so a later focus gain is not mistaken for
                    // a resume after a transient loss.
                    musicService.pausedByFocusLoss = false;
                    // "audio" is the Context.AUDIO_SERVICE name.
                    musicService.audioManager = (AudioManager) musicService.getSystemService("audio");
                    AudioAttributesCompat.Builder attributesBuilder;
                    attributesBuilder = new AudioAttributesCompat.Builder();
                    attributesBuilder.setUsage(AudioAttributesCompat.USAGE_MEDIA);
                    // Content type 2 is the AudioAttributes value for music.
                    attributesBuilder.setContentType(2);
                    AudioAttributesCompat attributes = attributesBuilder.build();
                    // Focus callbacks are delivered on the main looper, the same thread the player
                    // is built on.
                    Handler focusHandler = new Handler(Looper.getMainLooper());
                    musicService.audioFocusRequest = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(musicService, focusHandler).setAudioAttributes(attributes).build();
                    AudioManager manager = musicService.audioManager;
                    Objects.requireNonNull(manager);
                    AudioFocusRequestCompat focusRequest = musicService.audioFocusRequest;
                    Objects.requireNonNull(focusRequest);
                    // A result of 1 means focus was granted; only then is play requested,
                    // otherwise a toast with a string resource is shown and the player is left as
                    // it was.
                    if (AudioManagerCompat.requestAudioFocus(manager, focusRequest) == 1) {
                        ExoPlayer currentPlayer = musicService.player;
                        if (currentPlayer != null) {
                            currentPlayer.setPlayWhenReady(true);
                        }
                        break;
                    }
                    MediaUtils.MediaHelpers.showToast(musicService, musicService.getString(2131886219));
                    break;
                }
                // Unlike "77", this pause clears the flag and gives focus back, so no later focus
                // gain restarts playback.
                case "7": {
                    ExoPlayer currentPlayer = musicService.player;
                    if (currentPlayer != null) {
                        currentPlayer.setPlayWhenReady(false);
                    }
                    musicService.pausedByFocusLoss = false;
                    AudioManager manager = musicService.audioManager;
                    if (manager != null) {
                        AudioFocusRequestCompat focusRequest = musicService.audioFocusRequest;
                        if (focusRequest != null) {
                            AudioManagerCompat.abandonAudioFocusRequest(manager, focusRequest);
                        }
                    }
                    break;
                }
                // Toggles by sending "7" or "6" again, so a toggle runs the same focus handling as
                // a direct play or pause; with no player nothing is sent, and any exception is
                // swallowed.
                case "8": {
                    try {
                        ExoPlayer currentPlayer = musicService.player;
                        if (currentPlayer != null) {
                            if (currentPlayer.getPlayWhenReady()) {
                                musicService.sendBroadcast(new Intent("7"));
                            } else {
                                musicService.sendBroadcast(new Intent("6"));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                }
                case "9": {
                    // Each action launches the coroutine in a new scope on the IO dispatcher and
                    // returns at once; the receiver does not wait for the track change.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousMusicCoroutine(musicService, null));
                    break;
                }
                case "10": {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NextMusicCoroutine(musicService, null));
                    break;
                }
                // Steps run in order: pause, leave the foreground and remove the notification,
                // release the player, then stop the service.
                case "11": {
                    ExoPlayer currentPlayer = musicService.player;
                    if (currentPlayer != null) {
                        currentPlayer.setPlayWhenReady(false);
                    }
                    musicService.stopForeground(true);
                    ExoPlayer releasedPlayer = musicService.player;
                    if (releasedPlayer != null) {
                        releasedPlayer.release();
                    }
                    musicService.stopSelf();
                    break;
                }
                // Pauses but keeps the flag and the focus request, so a later focus gain of 1 can
                // resume through "6".
                case "77": {
                    ExoPlayer currentPlayer = musicService.player;
                    if (currentPlayer != null) {
                        currentPlayer.setPlayWhenReady(false);
                    }
                    break;
                }
                // Sent by the system when audio output is about to switch, such as headphones
                // being unplugged; it pauses and gives up focus through "7".
                case "android.media.AUDIO_BECOMING_NOISY": {
                    musicService.sendBroadcast(new Intent("7"));
                    break;
                }
                // Clears the flag before pausing, so a call does not leave a focus gain able to
                // resume playback.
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
            PlaybackPosition position;
            MusicService musicService = MusicService.this;
            // The ticker reposts itself every 1000 ms, and only while isPlaying is TRUE
            // and the timeline differs from Timeline.EMPTY. Either condition failing ends the loop.
            // Pausing also removes it through removeCallbacksAndMessages.
            if (Objects.equals(musicService.isPlaying.getValue(), Boolean.TRUE)) {
                ExoPlayer currentPlayer = musicService.player;
                // With no player the timeline reads as null, which is not Timeline.EMPTY, so a
                // null position is posted and the ticker still reposts.
                if (!Objects.equals(currentPlayer != null ? currentPlayer.getCurrentTimeline() : null, Timeline.EMPTY)) {
                    MutableLiveData<PlaybackPosition> positionLive = musicService.position;
                    ExoPlayer positionPlayer = musicService.player;
                    if (positionPlayer != null) {
                        position = new PlaybackPosition(positionPlayer.getCurrentPosition(), positionPlayer.getDuration());
                    } else {
                        position = null;
                    }
                    // postValue hands the value to the main thread; if several posts land before
                    // it runs, observers see only the last one.
                    positionLive.postValue(position);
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
        // and pauses through "77", so focus stays held and a later gain can resume. -1 and -2 pause
        // through "7", which clears the flag and abandons focus, so no later gain resumes
        // playback. A gain of 1 resumes only while the flag is set. Every other code is ignored.
        if (i != -3) {
            if (i != -1 && i != -2) {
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
        // The super call lets LifecycleService move its lifecycle to started before the binder is
        // returned.
        super.onBind(intent);
        return this.binder;
    }

    @Override
    public void onCreate() {
        // Must run first so the lifecycle has been created before LiveData.observe(this) below.
        super.onCreate();
        Looper mainLooper = getMainLooper();
        // The ticker runs on this handler, so its player reads happen on the main thread.
        Handler mainHandler = new Handler(mainLooper);
        this.handler = mainHandler;
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // Extension renderers are allowed but are placed after the built-in renderers of the same
        // type, so built-in decoders are tried first.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderersFactory, mediaSourceFactory);
        this.player = playerBuilder.build();
        this.musicList = NixonDatabase.Companion.getInstance(this).musicDao().getAllMusic();
        this.currentMusic = NixonDatabase.Companion.getInstance(this).musicDao().getPlayingMusic();
        LiveData<List<ModelMusic>> liveData = this.musicList;
        if (liveData != null) {
            liveData.observe(this, musics -> {
            });
        }
        LiveData<ModelMusic> liveData2 = this.currentMusic;
        if (liveData2 != null) {
            // The current-song LiveData is observed through a MultiPurposeHandler given this
            // service and 8.
            liveData2.observe(this, new MultiPurposeHandler(this, 8));
        }
        // Lists every action the receiver's switch handles; an action left out here never reaches
        // it. "12" and "53", sent on play, are not in this filter.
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
        ReceiverCompat.registerReceiverCompat(this, playbackReceiver, intentFilter);
        ExoPlayer listenedPlayer = this.player;
        if (listenedPlayer != null) {
            // Only onPlayerStateChanged, onTimelineChanged and onPositionDiscontinuity(int) have
            // bodies; every other callback is empty.
            listenedPlayer.addListener(new Player.Listener() {
                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {
                }

                @Override
                public void onCues(List cues) {
                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                }

                @Override
                public void onDeviceVolumeChanged(int i, boolean z) {
                }

                @Override
                public void onEvents(Player player, Player.Events events) {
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
                public void onMediaItemTransition(MediaItem mediaItem, int i) {
                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                }

                @Override
                public void onMetadata(Metadata metadata) {
                }

                @Override
                public void onPlayWhenReadyChanged(boolean z, int i) {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

                @Override
                public void onPlaybackStateChanged(int i) {
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int i) {
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                }

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    MusicService musicService = MusicService.this;
                    musicService.playbackState.postValue(Integer.valueOf(playbackState));
                    // Posted before the branch below, so observers learn the new state even when
                    // the notification cannot be built.
                    musicService.isPlaying.postValue(Boolean.valueOf(playWhenReady));
                    if (playWhenReady) {
                        musicService.sendBroadcast(new Intent("12"));
                        musicService.sendBroadcast(new Intent("53"));
                        Handler handler2 = musicService.handler;
                        if (handler2 != null) {
                            // The first tick comes 1000 ms after play is requested; the ticker
                            // then reposts itself.
                            handler2.postDelayed(musicService.positionTicker, 1000L);
                        }
                        LiveData<ModelMusic> liveData3 = musicService.currentMusic;
                        if (liveData3 != null) {
                            ModelMusic music = liveData3.getValue();
                            if (music != null) {
                                String name = music.getName();
                                String timesPlayed = "played " + music.getTimesPlayed() + " times";
                                Bitmap decodeResource = BitmapFactory.decodeResource(musicService.getResources(), 2131231322);
                                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(musicService, "Now playing");
                                notificationBuilder.setSmallIcon(2131231217);
                                notificationBuilder.setContentTitle(name);
                                notificationBuilder.setContentText(timesPlayed);
                                notificationBuilder.setLargeIcon(decodeResource);
                                Intent intent = new Intent();
                                intent.setAction("9");
                                // All PendingIntents use request code 1 but carry different
                                // actions, so the system keeps them as separate intents instead of
                                // merging them.
                                PendingIntent previousIntent = PendingIntent.getBroadcast(musicService, 1, intent, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.addAction(2131231224, "Previous", previousIntent);
                                Intent intent2 = new Intent();
                                intent2.setAction("7");
                                PendingIntent pauseIntent = PendingIntent.getBroadcast(musicService, 1, intent2, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.addAction(2131231209, "Pause", pauseIntent);
                                Intent intent3 = new Intent();
                                intent3.setAction("10");
                                PendingIntent nextIntent = PendingIntent.getBroadcast(musicService, 1, intent3, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.addAction(2131231201, "Next", nextIntent);
                                androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
                                // Indices 0, 1 and 2 are the Previous, Pause and Next actions in
                                // the order they were added.
                                mediaStyle.setShowActionsInCompactView(0, 1, 2);
                                MediaSessionCompat mediaSessionCompat = musicService.mediaSession;
                                // A missing session throws here, outside the try below, while the
                                // paused branch passes a null token instead.
                                Objects.requireNonNull(mediaSessionCompat);
                                mediaStyle.setMediaSession(mediaSessionCompat.getSessionToken());
                                notificationBuilder.setStyle(mediaStyle);
                                Intent intent4 = new Intent(musicService, MainActivity.class);
                                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                notificationBuilder.setContentIntent(PendingIntent.getActivity(musicService, 1, intent4, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                                notificationBuilder.setSubText(music.getFolderName());
                                // -2 is the minimum notification priority.
                                notificationBuilder.setPriority(-2);
                                notificationBuilder.setSound(null);
                                Notification notification = notificationBuilder.build();
                                // Any Throwable from posting the notification or entering the
                                // foreground is swallowed, so the player listener keeps running.
                                // The notification is posted only when POST_NOTIFICATIONS is
                                // granted.
                                try {
                                    if (ContextCompat.checkSelfPermission(musicService, "android.permission.POST_NOTIFICATIONS") == 0) {
                                        NotificationManagerCompat manager = musicService.notificationManager;
                                        if (manager != null) {
                                            manager.notify(1, notification);
                                        }
                                    }
                                    // From API 29 the foreground start names the media playback
                                    // type. Older versions call startForeground without it.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        musicService.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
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
                            // Stops the ticker along with any other pending post on the main
                            // handler.
                            handler2.removeCallbacksAndMessages(null);
                        }
                        LiveData<ModelMusic> liveData3 = musicService.currentMusic;
                        if (liveData3 != null) {
                            ModelMusic music = liveData3.getValue();
                            if (music != null) {
                                String name = music.getName();
                                String timesPlayed = "played " + music.getTimesPlayed() + " times";
                                Bitmap decodeResource = BitmapFactory.decodeResource(musicService.getResources(), 2131231322);
                                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(musicService, "Now playing");
                                notificationBuilder.setSmallIcon(2131231209);
                                notificationBuilder.setContentTitle(name);
                                notificationBuilder.setContentText(timesPlayed);
                                notificationBuilder.setLargeIcon(decodeResource);
                                Intent intent = new Intent();
                                intent.setAction("9");
                                PendingIntent previousIntent = PendingIntent.getBroadcast(musicService, 1, intent, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.addAction(2131231224, "Previous", previousIntent);
                                Intent intent2 = new Intent();
                                // The paused notification offers Play (action "6") in the middle
                                // slot where the playing one offers Pause.
                                intent2.setAction("6");
                                PendingIntent playIntent = PendingIntent.getBroadcast(musicService, 1, intent2, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.addAction(2131231217, "Play", playIntent);
                                Intent intent3 = new Intent();
                                intent3.setAction("10");
                                PendingIntent nextIntent = PendingIntent.getBroadcast(musicService, 1, intent3, MediaUtils.MediaHelpers.getPendingIntentFlags());
                                notificationBuilder.addAction(2131231201, "Next", nextIntent);
                                androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
                                mediaStyle.setShowActionsInCompactView(0, 1, 2);
                                MediaSessionCompat mediaSessionCompat = musicService.mediaSession;
                                mediaStyle.setMediaSession(mediaSessionCompat != null ? mediaSessionCompat.getSessionToken() : null);
                                notificationBuilder.setStyle(mediaStyle);
                                Intent intent4 = new Intent(musicService, MainActivity.class);
                                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                notificationBuilder.setContentIntent(PendingIntent.getActivity(musicService, 1, intent4, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                                notificationBuilder.setSubText(music.getFolderName());
                                notificationBuilder.setPriority(-2);
                                notificationBuilder.setSound(null);
                                Notification notification = notificationBuilder.build();
                                // Here the notification is posted without the permission check
                                // used in the playing branch.
                                NotificationManagerCompat manager = musicService.notificationManager;
                                if (manager != null) {
                                    manager.notify(1, notification);
                                }
                                // Leaves the foreground but keeps the notification, so playback
                                // can be resumed from it.
                                musicService.stopForeground(false);
                            }
                        }
                    }
                    // Playback ended: continue according to the saved repeat mode.
                    if (playbackState == 4) {
                        // Mode 1 plays the next song, 2 replays this one, 3 picks a shuffled song;
                        // for 4 or any other value nothing runs and playback stays ended.
                        int repeatMode = MediaUtils.MediaHelpers.getRepeatMode(musicService);
                        if (repeatMode != 1) {
                            if (repeatMode != 2) {
                                if (repeatMode == 3) {
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShuffleMusicCoroutine(musicService, null));
                                }
                            } else {
                                // Mode 2 seeks the same player to 0, then sets
                                // playWhenReady again because the ended state leaves it unchanged.
                                ExoPlayer seekPlayer = musicService.player;
                                if (seekPlayer != null) {
                                    seekPlayer.seekTo(0L);
                                }
                                ExoPlayer restartPlayer = musicService.player;
                                if (restartPlayer != null) {
                                    restartPlayer.setPlayWhenReady(true);
                                }
                            }
                        } else {
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NextMusicCoroutine(musicService, null));
                        }
                    }
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
                }

                @Override
                public void onRenderedFirstFrame() {
                }

                @Override
                public void onRepeatModeChanged(int i) {
                }

                public void onSeekProcessed() {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean z) {
                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean z) {
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int i) {
                    // Posted even when the timeline is empty; observers get every timeline change.
                    MusicService.this.timelineData.postValue(timeline);
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                }

                @Override
                public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
                }

                @Override
                public void onVolumeChanged(float volume) {
                }

                @Override
                public void onCues(CueGroup cueGroup) {
                }

                @Override
                public void onPositionDiscontinuity(int i) {
                    ExoPlayer positionPlayer = MusicService.this.player;
                    MutableLiveData<PlaybackPosition> positionLive = MusicService.this.position;
                    // An unset position is reported as zero.
                    if (positionPlayer != null && positionPlayer.getCurrentPosition() == -9223372036854775807L) {
                        // The duration is still read from the player, so it may be unknown while
                        // the position reads zero.
                        positionLive.postValue(new PlaybackPosition(0L, positionPlayer.getDuration()));
                        return;
                    }
                    ExoPlayer currentPlayer = MusicService.this.player;
                    // With no player a null position is posted.
                    positionLive.postValue(currentPlayer != null ? new PlaybackPosition(currentPlayer.getCurrentPosition(), currentPlayer.getDuration()) : null);
                }
            });
        }
        // Created after the listener is attached; the notification code in the listener reads this
        // field.
        MediaSessionCompat mediaSessionCompat = new MediaSessionCompat(this, "MusicService");
        this.mediaSession = mediaSessionCompat;
        this.notificationManager = NotificationManagerCompat.from(this);
        Objects.requireNonNull(mediaSessionCompat);
        // The connector passes session commands such as media buttons to the player and mirrors
        // the player's state into the session.
        MediaSessionConnector sessionConnector = new MediaSessionConnector(mediaSessionCompat);
        ExoPlayer sessionPlayer = this.player;
        sessionConnector.setPlayer(sessionPlayer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first keeps further broadcasts from reaching the player released below.
        unregisterReceiver(this.receiver);
        Handler mainHandler = this.handler;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // Play is turned off before release, so the listener sees the pause before the player
            // goes away.
            currentPlayer.setPlayWhenReady(false);
        }
        ExoPlayer releasedPlayer = this.player;
        if (releasedPlayer != null) {
            releasedPlayer.release();
        }
        MediaSessionCompat session = this.mediaSession;
        if (session != null) {
            session.release();
        }
    }

    /**
     * Empty body: the service takes no action of its own when its task is removed.
     */
    @Override
    public void onTaskRemoved(Intent intent) {
    }

    /* Cycles the saved repeat mode: 1 (repeat all) -> 4 (off) -> 3 (shuffle) -> 2 (repeat one) -> 1. */
    public void shuffleMode() {
        int mode;
        // Any saved value outside 1 to 4 maps to 4. For example a saved 3 becomes 2, and the next
        // call turns it into 1.
        switch (MediaUtils.MediaHelpers.getRepeatMode(this)) {
            case 1:
                mode = 4;
                break;
            case 2:
                mode = 1;
                break;
            case 3:
                mode = 2;
                break;
            case 4:
                mode = 3;
                break;
            default:
                mode = 4;
                break;
        }
        MediaUtils.MediaHelpers.setRepeatMode(this, mode);
    }

    /* Same as the "9" broadcast: the previous track is chosen in the queue by a coroutine. */
    public void playPrevious() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousMusicCoroutine(this, null));
    }

    /* Same as the "10" broadcast. */
    public void playNext() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NextMusicCoroutine(this, null));
    }

    /**
     * Takes a millisecond position in the current item and does nothing with no player; the player
     * reports the seek as a position discontinuity, which the listener turns into a new position
     * value.
     */
    public void seekTo(long positionMs) {
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.seekTo(positionMs);
        }
    }
}
