package tasks;

import app.callbacks.ListenerDispatcher;

import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.services.NetworkService;

import events.PlayerEventHandler;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

/**
 * Posted one second after a service failed to create LibVLC: creates LibVLC and its player again
 * with the same options and attaches the service's event listener. Kind 3 serves CustomService,
 * kind 4 NetworkService. If this attempt fails too, the player stays null.
 */
public final class DelayedRetryTask implements Runnable {
    public final int kind;
    public final Object service;
    public final ArrayList<String> options;

    public DelayedRetryTask(int kind, Object service, ArrayList<String> options) {
        this.kind = kind;
        this.service = service;
        this.options = options;
    }

    @Override
    public void run() {
        try {
            if (this.kind == 3) {
                CustomService customService = (CustomService) this.service;
                customService.libVlc = new LibVLC(customService, this.options);
                customService.mediaPlayer = new MediaPlayer(customService.libVlc);
                customService.mediaPlayer.setEventListener(new PlayerEventHandler(customService, 8));
            } else {
                NetworkService networkService = (NetworkService) this.service;
                networkService.libVlc = new LibVLC(networkService, this.options);
                networkService.mediaPlayer = new MediaPlayer(networkService.libVlc);
                networkService.mediaPlayer.setEventListener(new ListenerDispatcher(networkService, 3));
            }
        } catch (Throwable th) {
        }
    }
}
