/*
 * Runs libVLC playback of a single URL inside a bound, lifecycle-aware Android service, and keeps
 * a media notification and audio focus in step with it. onStartCommand loads the static currentUrl
 * into the player whenever it differs from the last one loaded. It then broadcasts the play action
 * to its own ActionReceiver, which requests audio focus before playing. The notification buttons,
 * focus changes, headset-noisy and phone-state events all become local broadcasts that the same
 * receiver turns into pause, play, seek or stop calls. Changes to backgroundPlayingData rebuild
 * the notification through PlaybackStateObserver, which also starts or stops foreground mode.
 */
package com.ixronor.mkvvideoplayer.services;

import androidx.core.content.ContextCompat;

import android.content.pm.ServiceInfo;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import tasks.DelayedRetryTask;

import app.home.ReceiverCompat;

import app.callbacks.EventRouter;
import app.callbacks.ListenerDispatcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.TelephonyManager;

import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.MutableLiveData;
import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import kotlin.Unit;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;


import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import kotlin.text.StringsKt;

import androidx.media.app.NotificationCompat.MediaStyle;

import java.util.ArrayList;
import java.util.Objects;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NetworkService extends LifecycleService implements AudioManager.OnAudioFocusChangeListener {
    public static final String TAG = "NetworkService";

    public NotificationManagerCompat notificationHelper;

    public MediaSessionCompat mediaSession;

    public AudioManager audioManager;
    public AudioFocusRequestCompat audioFocusRequest;

    public ActionReceiver receiver;

    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;

    public SharedPreferences preferences;

    /**
     * URL most recently loaded into the player; onStartCommand compares it with currentUrl so
     * repeated starts for the same URL do not reload the media.
     */
    public String lastUrl;

    private ParcelFileDescriptor openDescriptor;

    /**
     * Starts true and is set to false the first time onStartCommand loads a changed URL.
     */
    public boolean idle = true;
    /**
     * True only while playback is paused because of a transient focus loss; it decides whether a
     * later focus gain resumes playback, and every explicit play or pause clears it.
     */
    public boolean pausedByFocus;

    /**
     * Shared across instances and written by other code before the service is started; since
     * lastUrl starts null, even this initial empty string counts as a change on the first start.
     */
    public static String currentUrl = "";

    public final LocalBinder binder;

    {
        // Built in an instance initializer, so the binder exists before onCreate and any onBind
        // call.
        binder = new LocalBinder();
    }

    /**
     * Updated by the seek actions in ActionReceiver with the new player time in milliseconds.
     */
    public final MutableLiveData<Long> positionData = new MutableLiveData<>(0L);

    public final MutableLiveData<Long> timeData = new MutableLiveData<>(0L);
    public final MutableLiveData<Long> lengthData = new MutableLiveData<>(0L);

    public final MutableLiveData<Boolean> isPlayingData = new MutableLiveData<>(false);
    /**
     * The only LiveData observed here: each value change rebuilds the notification through
     * PlaybackStateObserver.
     */
    public final MutableLiveData<Boolean> backgroundPlayingData = new MutableLiveData<>(false);

    {
        // created but never kept
        new MutableLiveData<>(0L);
    }

    public final MutableLiveData<Integer> stateData = new MutableLiveData<>(0);

    public final MutableLiveData<Boolean> serviceRunningData = new MutableLiveData<>(true);

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // A permanent loss pauses through the receiver, which also abandons focus; a transient
        // loss pauses directly so the focus request stays registered and a later gain can arrive.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_NONE:
                sendBroadcast(new Intent("51"));
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                pausedByFocus = true;
                try { if (mediaPlayer != null) mediaPlayer.pause(); } catch (Throwable ignore) { }
                break;

            case AudioManager.AUDIOFOCUS_GAIN:
                // Resumes only when the pause came from a transient loss; a pause the user chose
                // clears pausedByFocus, so a gain after it does nothing.
                if (pausedByFocus) sendBroadcast(new Intent("50"));
                break;
        }
    }


    @Override
    public final IBinder onBind(Intent intent) {

        // LifecycleService needs its own onBind to run so the lifecycle records the bind; the
        // returned binder is this service's own.
        super.onBind(intent);

        return binder;
    }


    @Override
    public final void onCreate() {
        super.onCreate();

        new Handler(getMainLooper());

        preferences = MediaUtils.MediaHelpers.getPreferences(NetworkService.this);


        notificationHelper = NotificationManagerCompat.from(this);


        var options = new ArrayList<String>();
        // The option list is handed straight to LibVLC; "-vvv" is VLC's most verbose logging flag.
        options.add("-vvv");

        try {
            libVlc = new LibVLC(this, options);
            mediaPlayer = new MediaPlayer(libVlc);
        } catch (Throwable err) {
            // When libVLC or the player cannot be created, mediaPlayer stays null and a
            // DelayedRetryTask is posted one second later; that is why every later player call
            // checks for null.
            int millisec = (1000);
            new Handler().postDelayed(new DelayedRetryTask(4, this, options), millisec);
        }

        PlaybackStateObserver observer = new PlaybackStateObserver();
        // Observing with the service as lifecycle owner ties the observer to this service, so it
        // is detached when the service is destroyed.
        backgroundPlayingData.observe(this, new EventRouter(observer, 5));

        var listener = new ListenerDispatcher(this, 3);
        // Player events go to a ListenerDispatcher built for this service; nothing is attached
        // when the player failed to start.
        if (mediaPlayer != null) mediaPlayer.setEventListener(listener);

        // One filter covers the notification buttons, the internal play, pause, toggle, seek and
        // stop actions, and the system noisy-audio and phone-state broadcasts, so a single
        // receiver handles them all.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("50");
        intentFilter.addAction("51");
        intentFilter.addAction("52");
        intentFilter.addAction("4");
        intentFilter.addAction("5");
        intentFilter.addAction("14");
        intentFilter.addAction("15");
        intentFilter.addAction("53");
        intentFilter.addAction("16");
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction("24");
        intentFilter.addAction("25");
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);

        receiver = new ActionReceiver();
        ReceiverCompat.registerReceiverCompat(NetworkService.this, receiver, intentFilter);

        // The session is created here but only activated when the notification is first rebuilt.
        mediaSession = new MediaSessionCompat(this, TAG);
        new MediaSessionConnector(mediaSession);
    }

    @Override
    public final void onDestroy() {
        // Each release step has its own try block, so a failure in one still lets libVLC, the
        // descriptor and the session be released.
        super.onDestroy();
        try {
            unregisterReceiver(receiver);
            if (mediaPlayer!=null) mediaPlayer.pause();
            if (mediaPlayer!=null) mediaPlayer.release();

        } catch (Exception ignore) { }
        try {
            if (libVlc != null) libVlc.release();
        } catch (Exception ignore) { }
        try {
            if (openDescriptor != null) openDescriptor.close();
        } catch (Exception ignore) { }
        if (mediaSession != null) mediaSession.release();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String url;


            // Nothing is reloaded when the URL is unchanged; the call still reaches the superclass
            // so the lifecycle sees the start.
            if (!Objects.equals(currentUrl, lastUrl)) {
                idle = false;
                url = currentUrl;

                Media media;
                try {
                    // Content URIs cannot be handed to libVLC as paths, so a read-only descriptor
                    // is opened through the content resolver and the player reads from its file
                    // descriptor.
                    if (StringsKt.startsWith(url, "content://", false))
                        {
                            if (openDescriptor != null) openDescriptor.close();
                            ParcelFileDescriptor descriptor = openDescriptor = getContentResolver().openFileDescriptor(Uri.parse(url), "r");
                            // If the resolver returns no descriptor, a null file descriptor is
                            // passed on to Media.
                            media = new Media(libVlc, descriptor != null ? descriptor.getFileDescriptor() : null);
                        }
                    else if (StringsKt.startsWith(url, "file://", false))
                            {
                                media = new Media(libVlc, Uri.parse(url));
                            }
                    else
                            {
                                media = new Media(libVlc, Uri.parse(url));
                            }
                    } catch (Throwable err) {
                        // Any failure while building the media, such as an unreadable URI, falls
                        // back to the bundled "err.png" asset; openFd can itself throw a checked
                        // IOException, which the outer catch rethrows.
                        media = new Media(libVlc, getAssets().openFd("err.png"));
                    }


                if (mediaPlayer != null) mediaPlayer.setMedia(media);
                // Drops this method's reference to the media once the player has been given it.
                media.release();


                lastUrl = currentUrl;
                // Playback is not started directly: the play broadcast makes ActionReceiver
                // request audio focus first and play only if it is granted.
                sendBroadcast(new Intent("50"));

            }

            return super.onStartCommand(intent, flags, startId);
        } catch (Throwable err) {
            // Everything thrown during start, checked or not, leaves the method unchanged; the
            // declared RuntimeException return only lets the call be written after throw.
            throw sneakyThrow(err);
        }
    }

    // Rethrows checked exceptions (e.g. from openFd) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Lets a bound client in the same process reach the service instance directly.
     */
    public final class LocalBinder extends Binder {
        public NetworkService getService() {
            return NetworkService.this;
        }
    }



    /**
     * Written as a Kotlin Function1 so it can be wrapped in an EventRouter and passed to
     * LiveData.observe; invoke receives the new backgroundPlayingData value.
     */
    private final class PlaybackStateObserver extends Lambda implements Function1 {
        public PlaybackStateObserver() {
            super(1);
        }

        public final Object invoke(Object value) {
            boolean booleanValue = (Boolean) value;

            // True builds the playing notification, whose middle button pauses, and puts the
            // service in the foreground; false builds the paused notification, whose middle button
            // plays.
            if (booleanValue) {

                String url = currentUrl;

                if (mediaSession != null) mediaSession.setActive(true);

                final NotificationCompat.Builder builder = new NotificationCompat.Builder(NetworkService.this, "Background playing");
                builder.setSmallIcon(R.drawable.ic_play_notification);
                builder.setContentTitle(url);
                builder.setContentText("From network url");
                Intent actionIntent = new Intent();
                actionIntent.setAction("4");
                // All three broadcast PendingIntents share request code 1, but their actions
                // differ, so the system keeps them as separate intents instead of reusing one.
                builder.addAction(R.drawable.ic_round_skip_previous, "Previous", PendingIntent.getBroadcast(
                        NetworkService.this, 1, actionIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));

                actionIntent = new Intent();
                actionIntent.setAction("51");
                builder.addAction(R.drawable.ic_pause, "Pause", PendingIntent.getBroadcast(
                        NetworkService.this, 1, actionIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));

                actionIntent = new Intent();
                actionIntent.setAction("5");
                builder.addAction(R.drawable.ic_round_skip_next, "Next", PendingIntent.getBroadcast(
                        NetworkService.this, 1, actionIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));

                builder.setStyle(new MediaStyle());
                actionIntent = new Intent(NetworkService.this, NetworkPlayerActivity.class);
                actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.setContentIntent(PendingIntent.getActivity(
                        NetworkService.this, 1, actionIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                builder.setPriority(-2);

                builder.setSound(null);
                Notification notification = builder.build();

                // The notification is only posted when POST_NOTIFICATIONS is granted (0 is
                // PERMISSION_GRANTED); startForeground below still uses the same notification id
                // 2.
                if (ContextCompat.checkSelfPermission(NetworkService.this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    NotificationManagerCompat notificationHelper = NetworkService.this.notificationHelper;
                    if (notificationHelper != null) {
                        notificationHelper.notify(2, notification);
                    }
                }

                // Cancels any notification with id 1 so only the playback notification with id 2
                // remains.
                if (NetworkService.this.notificationHelper != null) {
                    NotificationManagerCompat notificationHelper = NetworkService.this.notificationHelper;
                    if (notificationHelper != null) {
                        notificationHelper.cancel(null, 1);
                    }
                }

                // From Q on, foreground start names the media playback type. Older versions call
                // startForeground without it.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);

                } else {
                    startForeground(2, notification);

                }

            } else {
                // The paused notification keeps the session active and stays posted under id 2.
                if (mediaSession != null) mediaSession.setActive(true);
                String url = currentUrl;
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(NetworkService.this, "Background playing");
                builder.setSmallIcon(R.drawable.ic_pause);
                builder.setContentTitle(url);
                builder.setContentText("");
                Intent actionIntent = new Intent();
                actionIntent.setAction("4");

                builder.addAction(R.drawable.ic_round_skip_previous, "Previous", PendingIntent.getBroadcast(
                        NetworkService.this, 1, actionIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));

                actionIntent = new Intent();
                actionIntent.setAction("50");
                builder.addAction(R.drawable.ic_play_notification, "Play", PendingIntent.getBroadcast(
                        NetworkService.this, 1, actionIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));

                actionIntent = new Intent();
                actionIntent.setAction("5");
                builder.addAction(R.drawable.ic_round_skip_next, "Next", PendingIntent.getBroadcast(
                        NetworkService.this, 1, actionIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));

                builder.setStyle(new MediaStyle());
                actionIntent = new Intent(NetworkService.this, NetworkPlayerActivity.class);
                actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.setContentIntent(PendingIntent.getActivity(
                        NetworkService.this, 1, actionIntent, MediaUtils.MediaHelpers.getPendingIntentFlags()));
                builder.setSubText("from network url");
                builder.setPriority(-2);
                builder.setSound(null);
                Notification notification = builder.build();

                if (ContextCompat.checkSelfPermission(NetworkService.this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    NotificationManagerCompat notificationHelper = NetworkService.this.notificationHelper;
                    if (notificationHelper != null) {
                        notificationHelper.notify(2, notification);
                    }
                }
                // Foreground mode always ends here; the notification itself is removed only when
                // background playback is disabled in the preferences.
                stopForeground(!MediaUtils.MediaHelpers.isBackgroundEnabled(NetworkService.this));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives both the system broadcasts and the actions this service sends itself, and maps each
     * action to a player call; previous and next do nothing.
     */
    public final class ActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {

            final String action = intent != null ? intent.getAction() : null;
            if (action != null) {


                switch (action) {
                    // A user pause clears pausedByFocus so a later focus gain will not resume, and
                    // it gives focus back to other apps.
                    case "51" -> {
                        pausedByFocus = false;

                        try { if (mediaPlayer!=null) mediaPlayer.pause(); } catch (Throwable ignore) { }

                        if (audioManager!=null && audioFocusRequest!=null)
                         {
                            AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest);
                         }
                    }
                    case "50" -> {
                        pausedByFocus = false;

                        // A fresh media focus request is built on each play, with change callbacks
                        // going to onAudioFocusChange on the main thread; the request is kept so
                        // pause can abandon the same one.
                        audioManager = (AudioManager) getSystemService(getApplicationContext().AUDIO_SERVICE);

                        AudioAttributesCompat.Builder attributesBuilder;
                        attributesBuilder = new AudioAttributesCompat.Builder();
                        attributesBuilder.setUsage(AudioAttributesCompat.USAGE_MEDIA);
                        attributesBuilder.setContentType(2);
                        AudioAttributesCompat attributes = attributesBuilder.build();

                        audioFocusRequest = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(
                                NetworkService.this, new Handler(Looper.getMainLooper())).setAudioAttributes(
                                attributes
                        ).build();
                        // A result of 1 is AUDIOFOCUS_REQUEST_GRANTED, and only then does the
                        // player start; otherwise a toast reports the denial and playback stays
                        // stopped.
                        int result = AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest);
                        if (result==1) {if (mediaPlayer!=null) mediaPlayer.play();}
                        else {MediaUtils.MediaHelpers.showToast(NetworkService.this, getString(R.string.audio_focus_denied)); }


                    }
                    // previous and next are ignored
                    case "4" -> { }
                    case "5" -> { }

                    case "52" -> {
                        try {
                            // The else belongs to the isPlaying check, so with no player neither
                            // broadcast is sent; otherwise playing sends pause and anything else
                            // sends play.
                            if (mediaPlayer!=null) if (mediaPlayer.isPlaying()) { sendBroadcast(new Intent("51")); }
                            else sendBroadcast(new Intent("50"));
                        }
                        catch (Exception ignore) {
                        }
                    }
                    case "24" -> {

                        // Seeking only happens once media longer than 500 ms is loaded and
                        // playback is past 1 ms; for example at 30000 ms this jumps to 40000 ms
                        // and posts 40000 to positionData.
                        if (mediaPlayer!=null) if (mediaPlayer.getLength() > 500L &&
                            (mediaPlayer!=null ? mediaPlayer.getTime() : 0L) > 1L) {
                            Long position = mediaPlayer!=null ? mediaPlayer.getTime() + 10000L : null;
                            if (position != null) {
                                long it = position;
                                if (mediaPlayer!=null) mediaPlayer.setTime(it);
                                positionData.postValue(it);
                            }
                        }
                    }
                    case "25"    -> {

                        if (mediaPlayer!=null) if (mediaPlayer.getLength() > 500L &&
                           (mediaPlayer!=null ? mediaPlayer.getTime() : 0L) > 1L) {


                            // Backward ten-second jump: at 30000 ms the new time is 20000 ms.
                            Long position = mediaPlayer!=null ? mediaPlayer.getTime() - 10000L : null;
                            if (position != null) {
                                long it = position;
                                if (mediaPlayer!=null) mediaPlayer.setTime(it);
                                positionData.postValue(it);
                            }
                        }
                    }
                    case "14" -> {

                        if (mediaPlayer!=null) if (mediaPlayer.getLength() > 500L &&
                            (mediaPlayer!=null ? mediaPlayer.getTime() : 0L) > 1L) {
                            // Half-second step forward, e.g. 30000 ms becomes 30500 ms, under the
                            // same length and time guard.
                            Long position = mediaPlayer!=null ? mediaPlayer.getTime() + 500L : null;
                            if (position != null) {
                                long it = position;
                                if (mediaPlayer!=null) mediaPlayer.setTime(it);
                                positionData.postValue(it);
                            }
                        }
                    }
                    case "15" -> {

                        if (mediaPlayer!=null) if (mediaPlayer.getLength() > 500L &&
                            (mediaPlayer!=null ? mediaPlayer.getTime() : 0L) > 1L) {
                            // Half-second step back, e.g. 30000 ms becomes 29500 ms.
                            Long position = mediaPlayer!=null ? mediaPlayer.getTime() - 500L : null;
                            if (position != null) {
                                long it = position;
                                if (mediaPlayer!=null) mediaPlayer.setTime(it);
                                positionData.postValue(it);
                            }
                        }
                    }
                    case "53" -> {
                        try {
                            // Stop action: the player is paused and released, then foreground mode
                            // ends with its notification removed and the service stops itself,
                            // which leads to onDestroy.
                            if (mediaPlayer!=null) mediaPlayer.pause();
                            if (mediaPlayer!=null) mediaPlayer.release();
                        } catch (Throwable ignore) { }
                        try {
                            stopForeground(true);
                            NetworkService.this.stopSelf();

                        } catch (Throwable ignore) { }
                    }

             case AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {

                 // Audio about to switch to the device speaker, for example when headphones are
                 // unplugged, shows a toast and pauses through the normal pause action.
                 MediaUtils.MediaHelpers.showToast(NetworkService.this, getString(2131886403));
                 sendBroadcast(new Intent("51"));
             }

                    case "16" -> {
                        // Playback pauses here only when background playing is turned off in the
                        // preferences.
                        if (!MediaUtils.MediaHelpers.isBackgroundEnabled(NetworkService.this)) {
                            sendBroadcast(new Intent("51"));
                        }
                    }

                    case TelephonyManager.ACTION_PHONE_STATE_CHANGED -> {

                        // Any change in phone call state pauses playback, including the change
                        // back to idle.
                        sendBroadcast(new Intent("51"));

                    }
                }
            }
        }

    }
}
