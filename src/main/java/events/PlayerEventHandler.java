package events;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.playback2.NextVideoCoroutine;
import app.playback2.ShuffleVideoCoroutine;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.CustomService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.MediaPlayer;

/**
 * LibVLC event listener of CustomService (kind 8, the only one): publishes the player's state
 * through the service's LiveData, the way NetworkService's listener (ListenerDispatcher kind 3)
 * does for streams, and applies the repeat mode when a video ends.
 */
public final class PlayerEventHandler implements MediaPlayer.EventListener {
    public final int kind;
    public final CustomService service;

    public PlayerEventHandler(CustomService customService, int kind) {
        this.kind = kind;
        this.service = customService;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        CustomService service = this.service;
        MediaPlayer mediaPlayer = service.mediaPlayer;
        MutableLiveData<Boolean> showNotification = service.showNotification;
        // The notification flag follows the player on every event. Only a change from false to
        // true stops the music and network players, so one player plays at a time.
        if (mediaPlayer != null && mediaPlayer.isPlaying() && Boolean.FALSE.equals(showNotification.getValue())) {
            showNotification.setValue(true);
            service.sendBroadcast(new Intent("11"));
            service.sendBroadcast(new Intent("53"));
        } else if (Boolean.TRUE.equals(showNotification.getValue()) && mediaPlayer != null && !mediaPlayer.isPlaying()) {
            showNotification.setValue(false);
        }
        switch (event.type) {
            case MediaPlayer.Event.Playing:
                service.isPlaying.setValue(true);
                break;
            case MediaPlayer.Event.Paused:
            case MediaPlayer.Event.Stopped:
                service.isPlaying.setValue(false);
                break;
            case MediaPlayer.Event.TimeChanged:
                service.positionLive.setValue(event.getTimeChanged());
                break;
            case MediaPlayer.Event.LengthChanged:
                service.durationLive.setValue(event.getLengthChanged());
                break;
            case MediaPlayer.Event.EncounteredError:
                MediaUtils.MediaHelpers.showToast(service, "Cannot play this video");
                break;
            case MediaPlayer.Event.EndReached: {
                service.isPlaying.setValue(false);
                // Repeat modes as for music: 1 plays the next video, 2 replays this one, 3 picks
                // a shuffled one, any other mode stops at the end.
                int repeatMode = MediaUtils.MediaHelpers.getRepeatMode(service);
                if (repeatMode == 1) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new NextVideoCoroutine(service, null));
                } else if (repeatMode == 2) {
                    if (mediaPlayer != null) {
                        IMedia media = mediaPlayer.getMedia();
                        mediaPlayer.setMedia(media);
                        if (media != null) {
                            media.release();
                        }
                        mediaPlayer.play();
                    }
                } else if (repeatMode == 3) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ShuffleVideoCoroutine(service, null));
                }
                break;
            }
            default:
                break;
        }
    }
}
