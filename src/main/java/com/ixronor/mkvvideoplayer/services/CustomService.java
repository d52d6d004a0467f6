/*
 * Runs LibVLC video playback inside a lifecycle-aware service and controls it through broadcast
 * commands. On creation it builds the player, watches the database's currently playing video to
 * load each new path, and watches showNotification to post the media notification and enter or
 * leave the foreground. Play, pause, toggle, next, previous, step seeks and stop arrive as
 * broadcasts with numeric action strings, handled by ActionReceiver. The service also sends "1"
 * and "2" to itself for audio focus, headphone unplugging and phone state. Bound clients reach the
 * instance through LocalBinder to read its LiveData and set A-B loop bounds, which a main-thread
 * handler checks once per second.
 */
package com.ixronor.mkvvideoplayer.services;

import android.content.pm.ServiceInfo;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.listeners.PlayerControls;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.callbacks.CallbackDispatcher;
import app.callbacks.EventRouter;
import app.callbacks.ListenerDispatcher;

import app.playback2.NextVideoCoroutine;
import app.playback2.PreviousVideoCoroutine;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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

import kotlin.Unit;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import androidx.media.app.NotificationCompat.MediaStyle;


import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import app.home.ReceiverCompat;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Registers itself as the focus listener when the "1" command builds an audio focus request, so
 * focus changes reach onAudioFocusChange on the main thread.
 */
public final class CustomService extends LifecycleService implements AudioManager.OnAudioFocusChangeListener {
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Assigned in onCreate from the database query for the playing video; it stays null before
     * that.
     */
    public LiveData<ModelVideo> currentVideo;
    /**
     * Set only on a transient focus loss and cleared by explicit play or pause commands.
     * A later focus gain therefore resumes only playback that the service paused itself.
     */
    public boolean pausedByFocusLoss = false;
    /**
     * Handed to every caller of onBind, so all same-process clients share this one service
     * instance.
     */
    public final LocalBinder binder = new LocalBinder();
    public LibVLC libVlc;
    /**
     * Both player objects stay null if LibVLC construction throws in onCreate, which is why each
     * use checks for null first.
     */
    public MediaPlayer mediaPlayer;
    public SharedPreferences preferences;
    public AudioManager audioManager;
    public NotificationManagerCompat notificationHelper;
    public ActionReceiver actionReceiver;
    /**
     * Bounds are in the player's milliseconds, as compared with getTime; the loop is enforced only
     * while neither bound is -1.
     */
    public long loopStart = -1L; // invalid
    public long loopEnd = -1L;   // invalid
    /**
     * updateMediaPlayerPosition writes the target of each step seek here; postValue allows that
     * from any thread.
     */
    public final MutableLiveData<Long> seekPosition = new MutableLiveData<>(0L);
    public final MutableLiveData<Long> positionLive = new MutableLiveData<>(0L);
    public final MutableLiveData<Long> durationLive = new MutableLiveData<>(0L);
    /**
     * loopCheckRunnable reads this, and a false value clears the loop bounds.
     */
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    /**
     * Observed by PlaybackStateObserver: true builds the playing notification, false builds the
     * paused one.
     */
    public final MutableLiveData<Boolean> showNotification = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> videoIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> isForegroundEnabled = new MutableLiveData<>(true);
    /**
     * Rebuilt on every play command and abandoned on pause, so it always holds the latest request.
     */
    public AudioFocusRequestCompat audioFocusRequest;
    /**
     * Built on the main looper in onCreate; it carries the loop check and is emptied in onDestroy.
     */
    public Handler handler;
    /**
     * Worked example: with bounds 10000 and 20000 and getTime at 20400, the check jumps back to
     * 10000. Because it runs once a second, playback can pass loopEnd by up to about a second
     * before it jumps.
     */
    public final Runnable loopCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Boolean.FALSE.equals treats a null value as playing, so only an explicit false
            // clears the loop. Returning before the postDelayed call ends the self-rescheduling
            // chain.
            if (Boolean.FALSE.equals(CustomService.this.isPlaying.getValue())) {
                loopStart = -1L;
                loopEnd = -1L;
                if (loopListener != null) {
                    loopListener.setLeftTime(loopStart);
                }
                if (loopListener != null) {
                    loopListener.setRightTime(loopEnd);
                }
                return;
            }
            if (loopStart != -1 && loopEnd != -1) {
                // With no player the time counts as 0, which never reaches a positive loopEnd, so
                // no seek happens.
                Long currentTime = mediaPlayer != null ? mediaPlayer.getTime() : 0;
                if (currentTime >= loopEnd) {
                    if (mediaPlayer != null) mediaPlayer.setTime(loopStart);
                }
            }
            // Reschedules itself. While playing, only scheduleLoopCheck or onDestroy clearing the
            // handler stops it.
            if (handler != null) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Path of the last video handed to CurrentVideoObserver; comparing against it stops repeated
     * emissions of the same row from reloading the media.
     */
    public String currentPath;

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resumes only after a transient loss; a gain after a user pause leaves
                // playback paused.
                if (pausedByFocusLoss) {
                    // "1" goes through ActionReceiver, which requests focus again and calls play
                    // only if focus is granted.
                    this.sendBroadcast(new Intent("1"));
                }
                break;
            // Sends "2", which pauses playback, clears pausedByFocusLoss and abandons the focus
            // request.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_NONE:
                this.sendBroadcast(new Intent("2"));
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // Pauses directly instead of broadcasting "2", because the "2" handler would clear
            // pausedByFocusLoss and the later gain would then not resume.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                pausedByFocusLoss = true;
                try {
                    if (mediaPlayer != null) mediaPlayer.pause();
                } catch (Throwable throwable) {
                    return;
                }
                break;
        }
    }

    /**
     * All videos from the DAO; the only observer attached to it is the no-op list observer.
     */
    public LiveData<List<ModelVideo>> videoList;

    /**
     * Cleared whenever CurrentVideoObserver starts loading a new path.
     */
    public boolean isSourceChanging = false;


    @Override
    public IBinder onBind(Intent intent) {
        // LifecycleService needs the super call so its lifecycle dispatcher sees the bind.
        super.onBind(intent);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.handler = new Handler(getMainLooper());
        preferences = MediaUtils.MediaHelpers.getPreferences(this);
        notificationHelper = NotificationManagerCompat.from(this);
        ArrayList<String> options = new ArrayList<>();
        // "-vvv" is LibVLC's most verbose logging option.
        options.add("-vvv");
        try {
            libVlc = new LibVLC(this, options);
            mediaPlayer = new MediaPlayer(libVlc);


        } catch (Throwable th) {
            // On failure a retry task receives the same options after one second. The no-argument
            // Handler binds to the calling thread's looper, which is the main thread inside
            // onCreate.
            Handler handler = new Handler();
            Runnable r = new tasks.DelayedRetryTask(3, this, options);
            handler.postDelayed(r, 1000);
        }
        this.videoList = NixonDatabase.getInstance(this).mediaDao().getAllVideos();
        this.currentVideo = NixonDatabase.getInstance(this).mediaDao().getIsPlayingVideo();


        if (videoList != null) {
            NoOpListObserver noOpListObserver = NoOpListObserver.INSTANCE;
            // The wrapped observer returns without using the list.
            videoList.observe(this, new EventRouter(noOpListObserver, 4));
        }
        if (currentVideo != null) {
            CurrentVideoObserver currentVideoObserver = new CurrentVideoObserver();
            // CurrentVideoObserver is the handler wrapped here; it loads the media whenever the
            // playing video's path changes.
            currentVideo.observe(this, new ListenerDispatcher(currentVideoObserver, 2));

        }

        // showNotification starts as false, so once observing starts the paused-notification
        // branch runs if a current video is already known.
        showNotification.observe(this, new CallbackDispatcher(new PlaybackStateObserver(), 5));

        if (mediaPlayer != null) {
            // Without a player no event listener is attached.
            mediaPlayer.setEventListener(new events.PlayerEventHandler(this, 8));
        }


        // The actions match the cases in ActionReceiver; the numeric ones are also what the
        // notification buttons and the service's own broadcasts send.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("1");
        intentFilter.addAction("2");
        intentFilter.addAction("3");
        intentFilter.addAction("4");
        intentFilter.addAction("5");
        intentFilter.addAction("14");
        intentFilter.addAction("15");
        intentFilter.addAction("12");
        intentFilter.addAction("16");
        intentFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
        intentFilter.addAction("24");
        intentFilter.addAction("25");
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        actionReceiver = new ActionReceiver();
        ReceiverCompat.registerReceiverCompat(this, actionReceiver, intentFilter);
        // The connector is created from the session but not stored in a field.
        mediaSession = new MediaSessionCompat(this, "CustomService");
        MediaSessionCompat mediaSessionCompat = mediaSession;
        new MediaSessionConnector(mediaSessionCompat);

    }

    public MediaSessionCompat mediaSession;

    /**
     * Loads a newly selected video into the player when its path differs from the current one.
     */
    private final class CurrentVideoObserver extends Lambda implements Function1 {
        CurrentVideoObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // A null video or a null path leaves the player and currentPath unchanged.
            ModelVideo video = (ModelVideo) obj;
            if (video != null) {
                String path = video.getPath();
                if (path != null) {
                    // When currentPath is still null, the first non-null path always loads.
                    if (!path.equals(currentPath)) {
                        isSourceChanging = false;
                        try {
                            Media media = new Media(libVlc, path);
                            if (mediaPlayer != null) {
                                mediaPlayer.setMedia(media);
                            }
                            media.release();
                            // Playback starts through the "1" command, so an audio focus request
                            // comes before play.
                            sendBroadcast(new Intent("1"));
                            // Runs PlaybackStartCoroutine for this video on the IO dispatcher in a
                            // new scope, not tied to the service lifecycle.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new PlaybackStartCoroutine(CustomService.this, video, null));
                        } catch (Throwable th) {
                        }
                    }
                    // Updated even if loading threw, so a failed path is not tried again until a
                    // different path has been emitted.
                    currentPath = path;
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Rebuilds the background playback notification whenever the playing state changes.
     */
    private final class PlaybackStateObserver extends Lambda implements Function1 {
        PlaybackStateObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Unboxes the posted value; showNotification starts as false and is non-null unless a
            // null is posted.
            boolean playing = (Boolean) obj;
            if (playing) {
                // Marks the session active before the notification is posted.
                if (mediaSession != null) {
                    mediaSession.setActive(true);
                }
                if (currentVideo != null) {
                    ModelVideo video = currentVideo.getValue();
                    if (video != null) {
                        String name = video.getName();
                        String folderName = video.getFolderName();
                        // The builder uses the notification channel id "Background playing".
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(CustomService.this, "Background playing");
                        builder.setSmallIcon(2131231217);
                        builder.setContentTitle(name);
                        builder.setContentText(folderName);
                        Intent previousIntent = new Intent();
                        previousIntent.setAction("4");
                        // All three buttons use request code 1, but their intents differ by
                        // action, so the PendingIntents stay separate and do not replace each
                        // other.
                        builder.addAction(2131231224, "Previous", PendingIntent.getBroadcast(CustomService.this, 1, previousIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                        Intent pauseIntent = new Intent();
                        pauseIntent.setAction("2");
                        builder.addAction(2131231209, "Pause", PendingIntent.getBroadcast(CustomService.this, 1, pauseIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                        Intent nextIntent = new Intent();
                        nextIntent.setAction("5");
                        builder.addAction(2131231201, "Next", PendingIntent.getBroadcast(CustomService.this, 1, nextIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                        builder.setStyle(new MediaStyle());
                        Intent playerIntent = new Intent(CustomService.this, CustomPlayerActivity.class);
                        playerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Tapping the notification body opens CustomPlayerActivity; NEW_TASK is
                        // needed because the start comes from outside an activity.
                        builder.setContentIntent(PendingIntent.getActivity(CustomService.this, 1, playerIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                        // -2 is NotificationCompat.PRIORITY_MIN.
                        builder.setPriority(-2);
                        builder.setSound(null);
                        Notification notification = builder.build();
                        try {
                            if (notificationHelper != null) {
                                // Id 2 is also the id given to startForeground, so notify and the
                                // foreground notification update the same entry.
                                notificationHelper.notify(2, notification);
                            }
                        } catch (SecurityException e) {
                        }
                        if (notificationHelper != null) {
                            // Clears any notification this app posted with id 1.
                            notificationHelper.cancel(null, 1);
                        }
                        // From Android Q the media-playback foreground service type is passed to
                        // startForeground.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                        } else {
                            startForeground(2, notification);
                        }
                    }
                }
            } else {
                if (mediaSession != null) {
                    mediaSession.setActive(true);
                }
                if (currentVideo != null) {
                    ModelVideo video = currentVideo.getValue();
                    if (video != null) {
                        String name = video.getName();
                        String folderName = video.getFolderName();
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(CustomService.this, "Background playing");
                        // The paused notification differs from the playing one by its small icon,
                        // a Play button sending "1" in place of Pause, and a subtext of the folder
                        // name.
                        builder.setSmallIcon(2131231209);
                        builder.setContentTitle(name);
                        builder.setContentText(folderName);
                        Intent previousIntent = new Intent();
                        previousIntent.setAction("4");
                        builder.addAction(2131231224, "Previous", PendingIntent.getBroadcast(CustomService.this, 1, previousIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                        Intent playIntent = new Intent();
                        playIntent.setAction("1");
                        builder.addAction(2131231217, "Play", PendingIntent.getBroadcast(CustomService.this, 1, playIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                        Intent nextIntent = new Intent();
                        nextIntent.setAction("5");
                        builder.addAction(2131231201, "Next", PendingIntent.getBroadcast(CustomService.this, 1, nextIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                        builder.setStyle(new MediaStyle());
                        Intent playerIntent = new Intent(CustomService.this, CustomPlayerActivity.class);
                        playerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        builder.setContentIntent(PendingIntent.getActivity(CustomService.this, 1, playerIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                        builder.setSubText(video.getFolderName());
                        builder.setPriority(-2);
                        builder.setSound(null);
                        Notification notification = builder.build();
                        try {
                            if (notificationHelper != null) {
                                notificationHelper.notify(2, notification);
                            }
                        } catch (SecurityException e) {
                        }
                        // The service leaves the foreground in both cases. With background
                        // playback enabled the argument is false and the paused notification
                        // stays; otherwise it is removed.
                        stopForeground(!MediaUtils.MediaHelpers.isBackgroundEnabled(CustomService.this));
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            // If unregistering throws, the pause is skipped, but the release steps below still run
            // in their own try blocks.
            unregisterReceiver(actionReceiver);
            if (mediaPlayer != null) mediaPlayer.pause();
        } catch (Exception exception) {
        }
        try {
            // The player is released before the LibVLC instance it was created from.
            if (mediaPlayer != null) mediaPlayer.release();
        } catch (Throwable th) {
        }
        try {
            if (libVlc != null) libVlc.release();
        } catch (Throwable th) {
        }
        if (mediaSession != null) {
            mediaSession.release();
        }
    }

    /**
     * Handles player commands, which arrive as broadcasts with numeric action strings.
     */
    public final class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            // A null intent or a null action is ignored.
            if (intent != null) {
                action = intent.getAction();
            } else {
                action = null;
            }
            if (action != null) {
                switch (action) {
                    case "4": {
                        // The previous and next coroutines run on the IO dispatcher in a new
                        // scope.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new PreviousVideoCoroutine(CustomService.this, null));
                        break;
                    }
                    case "5": {
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new NextVideoCoroutine(CustomService.this, null));
                        break;
                    }
                    case "2": {
                        // An explicit pause clears the flag so a later focus gain does not resume
                        // playback.
                        pausedByFocusLoss = false;
                        try {
                            if (mediaPlayer != null) mediaPlayer.pause();
                        } catch (Throwable th) {
                        }
                        AudioManager manager = audioManager;
                        if (manager != null) {
                            AudioFocusRequestCompat audioFocusRequest2 = audioFocusRequest;
                            if (audioFocusRequest2 != null) {
                                // Focus is abandoned only if a request was built by an earlier
                                // play command.
                                AudioManagerCompat.abandonAudioFocusRequest(manager, audioFocusRequest2);
                                break;
                            }
                        }
                        break;
                    }
                    case "1": {
                        // A play command clears the flag, so only a new transient loss can mark
                        // playback as paused by the service.
                        pausedByFocusLoss = false;
                        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                        AudioAttributesCompat.Builder builder;
                        builder = new AudioAttributesCompat.Builder();
                        builder.setUsage(AudioAttributesCompat.USAGE_MEDIA);
                        builder.setContentType(2);
                        AudioAttributesCompat attributesCompat = builder.build();
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        // Each play builds a new gain request whose change callbacks run on the
                        // main thread.
                        audioFocusRequest = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(CustomService.this, mainHandler).setAudioAttributes(attributesCompat).build();
                        AudioManager audioManager1 = audioManager;
                        AudioFocusRequestCompat audioFocusRequest1 = audioFocusRequest;
                        int focusResult = AudioManagerCompat.requestAudioFocus(audioManager1, audioFocusRequest1);
                        // play is called only when focus is granted right away; any other result
                        // shows a toast and leaves the player as it was.
                        if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            MediaPlayer vlcPlayer = mediaPlayer;
                            if (vlcPlayer != null) {
                                vlcPlayer.play();
                                break;
                            }
                        } else {
                            MediaUtils.MediaHelpers.showToast(CustomService.this, "audio focus not granted");
                        }
                        break;
                    }
                    case "14": {
                        // Seeks only when the media is longer than 500 ms and the time is past 1
                        // ms. Worked example: at 5000 ms this seeks to 6000 ms.
                        if (mediaPlayer != null && mediaPlayer.getLength() > 500L && (mediaPlayer != null ? mediaPlayer.getTime() : 0L) > 1L) {
                            Long newPosition;
                            if (mediaPlayer != null) {
                                newPosition = mediaPlayer.getTime() + 1000;
                            } else {
                                newPosition = null;
                            }
                            updateMediaPlayerPosition(newPosition);

                        }
                        break;
                    }
                    case "24": {
                        // Same guard as the one-second step, here 15 seconds forward: 30000 ms
                        // becomes 45000 ms.
                        if (mediaPlayer != null && mediaPlayer.getLength() > 500L && (mediaPlayer != null ? mediaPlayer.getTime() : 0L) > 1L) {
                            Long newPosition;
                            if (mediaPlayer != null) {
                                newPosition = mediaPlayer.getTime() + 15000;
                            } else {
                                newPosition = null;
                            }
                            updateMediaPlayerPosition(newPosition);

                        }
                        break;
                    }
                    case "16": {
                        // Stops the service only when background playback is disabled; otherwise
                        // the command is ignored.
                        if (!MediaUtils.MediaHelpers.isBackgroundEnabled(CustomService.this)) {
                            stopForeground(true);
                            releasePlayerAndStop();
                        }
                        break;
                    }
                    case "12": {
                        // Stops the service whatever the background setting.
                        releasePlayerAndStop();
                        break;
                    }
                    case "25": {
                        // Same guard, here 15 seconds back: 40000 ms becomes 25000 ms.
                        if (mediaPlayer != null && mediaPlayer.getLength() > 500L && (mediaPlayer != null ? mediaPlayer.getTime() : 0L) > 1L) {
                            Long newPosition;
                            if (mediaPlayer != null) {
                                newPosition = mediaPlayer.getTime() - 15000;
                            } else {
                                newPosition = null;
                            }
                            updateMediaPlayerPosition(newPosition);


                        }
                        break;
                    }
                    case "15": {
                        // Same guard, here one second back: 8000 ms becomes 7000 ms.
                        if (mediaPlayer != null && mediaPlayer.getLength() > 500L && (mediaPlayer != null ? mediaPlayer.getTime() : 0L) > 1L) {
                            Long newPosition;
                            if (mediaPlayer != null) {
                                newPosition = mediaPlayer.getTime() - 1000;
                            } else {
                                newPosition = null;
                            }
                            updateMediaPlayerPosition(newPosition);

                        }
                        break;
                    }
                    case "3": {
                        // Toggles by rebroadcasting "1" or "2", so the audio focus steps of those
                        // handlers apply; without a player nothing happens.
                        try {
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    sendBroadcast(new Intent("2"));
                                } else {
                                    sendBroadcast(new Intent("1"));
                                }
                            }
                        } catch (Exception e) {
                        }

                        break;
                    }
                    case "android.intent.action.PHONE_STATE": {
                        // Any phone state change broadcast pauses playback.
                        sendBroadcast(new Intent("2"));
                        break;
                    }
                    case "android.media.AUDIO_BECOMING_NOISY": {
                        // Headphone or other output removal shows a toast, then pauses through
                        // "2".
                        MediaUtils.MediaHelpers.showToast(CustomService.this, "Handset detached");
                        sendBroadcast(new Intent("2"));
                        break;
                    }
                }
            }
        }
    }

    /**
     * A null position is ignored. Otherwise seekPosition is posted even when no player exists.
     */
    private void updateMediaPlayerPosition(Long newPosition) {
        if (newPosition != null) {
            if (mediaPlayer != null) {
                mediaPlayer.setTime(newPosition);
            }
            seekPosition.postValue(newPosition);
        }
    }

    /**
     * Pauses and releases the player, leaves the foreground removing its notification, then asks
     * the system to stop the service, which leads to onDestroy.
     */
    public void releasePlayerAndStop() {
        try {
            if (mediaPlayer != null) mediaPlayer.pause();
        } catch (Throwable throwable) {
        }
        try {
            if (mediaPlayer != null) mediaPlayer.release();
        } catch (Throwable th) {
        }
        stopForeground(true);
        stopSelf();
    }

    /**
     * Posts one run, which then reschedules itself. When either bound is -1, every pending
     * callback on the handler is removed, which ends the chain.
     */
    public void scheduleLoopCheck() {
        if (loopStart != -1 && loopEnd != -1) {
            if (handler != null) {
                handler.postDelayed(loopCheckRunnable, 1000); // every 1 sec
            }
        } else {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null); // stop when no loop
            }
        }
    }

    /**
     * Receives the bounds from updateLoop and the cleared -1 values from loopCheckRunnable.
     */
    public PlayerControls loopListener;

    /**
     * Called after the A-B buttons changed loopStart or loopEnd: shows the bounds on the loop
     * listener and starts or ends the loop check.
     */
    public void updateLoop() {
        // The bounds are passed even when they are -1, so the listener also sees a cleared loop.
        if (loopListener != null) {
            loopListener.setLeftTime(loopStart);
            loopListener.setRightTime(loopEnd);
        }
        scheduleLoopCheck();
    }


    public final class LocalBinder extends Binder {
        /**
         * Gives a bound client in the same process the running service instance itself.
         */
        public CustomService getService() {
            return CustomService.this;
        }
    }
}
