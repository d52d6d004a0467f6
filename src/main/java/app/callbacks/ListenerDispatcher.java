/*
 * Routes LiveData change notifications and libVLC player events to one of several receivers,
 * chosen by the kind fixed at construction. For kinds 2, 6 and 7, onChanged hands the value to a
 * function or observer target; for any other kind it treats the target as a video list fragment
 * and ends its loading indicators. onEvent treats the target as the network playback service. It
 * first brings the service's background-playing flag in line with the player's real state, then
 * reacts to the event type by posting running, time or length values, reloading media by repeat
 * mode, reporting an error, or saving the position under the current URL.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.services.NetworkService;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * One callback object serving two listener interfaces (LiveData observer by kind, and the
 * NetworkService libVLC listener, kind 3); each method casts target to the type that method
 * expects, so a wrong target type for the interface used throws ClassCastException.
 */
public final class ListenerDispatcher
        implements Observer,
                   MediaPlayer.EventListener {

    // selects which of the callback behaviours below this instance performs
    public final int kind;
    /**
     * Receiver that every callback casts to; its type must match both the kind and the interface
     * method called, and a null target fails at the not-null checks on the default and onEvent
     * paths.
     */
    public final Object target;

    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        // Kind 7 casts the value to Long, so any other value type throws; every kind not listed,
        // including 0 and negatives, takes the default branch.
        switch(this.kind) {
            case 2: {
                int requestCode = CustomService.DEFAULT_REQUEST_CODE;
                ((Function1) this.target).invoke(obj);
                return;
            }
            case 6: {
                ((customplayer.CustomPlayerObserver) this.target).invoke(obj);
                return;
            }
            case 7: {
                ((app.player.PlaybackDurationUpdater) this.target).invoke((Long) obj);
                return;
            }
            default: {
                Boolean isFavourite = (Boolean) obj;
                app.ui.video.VideoListFragment videoListFragment = (app.ui.video.VideoListFragment) this.target;
                // Throws at once if the target is null, before any view is touched.
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                View view = videoListFragment.progressBar;
                if(view != null) {
                 // Both views may be null and are skipped then.
                 view.setVisibility(View.GONE);
                }
                // Together with hiding the progress bar above, stopping the refresh animation ends
                // the loading state on every change.
                SwipeRefreshLayout swipeRefreshLayout = videoListFragment.swipeRefreshLayout;
                if(swipeRefreshLayout != null) {
                 swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
        }
    }

    @Override
    public void onEvent(MediaPlayer.Event vLCEvent) {
        MediaPlayer.Event event = vLCEvent;
        String currentUrl = NetworkService.currentUrl;
        NetworkService service = (NetworkService) this.target;
        Intrinsics.checkNotNullParameter(service, "this$0");
        MediaPlayer mediaPlayer = service.mediaPlayer;
        MutableLiveData<Boolean> liveData = service.backgroundPlayingData;
        // Runs for every event before the type dispatch; postValue delivers later on the main
        // thread, so getValue still shows the old flag in this call. Example: player playing and
        // flag false posts true and sends two broadcasts; flag true with a paused player posts
        // false; a flag still null matches neither branch.
        if(mediaPlayer != null && mediaPlayer.isPlaying() && Intrinsics.areEqual((Object) liveData.getValue(), (Object) false)) {
         liveData.postValue(true);
         Intent intent = new Intent("11");
         service.sendBroadcast(intent);
         Intent intent2 = new Intent("12");
         service.sendBroadcast(intent2);
        } else if(Intrinsics.areEqual((Object) liveData.getValue(), (Object) true)) {
         MediaPlayer mediaPlayer2 = service.mediaPlayer;
         if(mediaPlayer2 != null && !mediaPlayer2.isPlaying()) {
          liveData.postValue(false);
         }
        }
        // Types 259, 260 and 273 are handled by the outer ifs, 265 to 267 by the switch, and any
        // other type only gets the flag sync above.
        int type = (int) event.type;
        MutableLiveData<Boolean> liveData2 = service.serviceRunningData;
        if(type != 259) {
         if(type != 260) {
          if(type != 273) {
              switch (type) {
                  // Marks the service not running, then by repeat mode: modes 1, 3 and 4 set the
                  // same media again without starting it, mode 2 sets it, releases the local media
                  // reference and starts playback, and any other mode leaves the player alone.
                  case 265: {
                      liveData2.postValue(false);
                      Toast currentToast = MediaUtils.currentToast;
                      int repeatMode = MediaUtils.MediaHelpers.getRepeatMode(service);
                      if (repeatMode != 1) {
                          if (repeatMode != 2) {
                              if (repeatMode != 3) {
                                  if (repeatMode == 4) {
                                      MediaPlayer mediaPlayer3 = service.mediaPlayer;
                                      if (mediaPlayer3 != null) {
                                          mediaPlayer3.setMedia(mediaPlayer3.getMedia());
                                      }
                                  }
                              } else {
                                  MediaPlayer mediaPlayer4 = service.mediaPlayer;
                                  if (mediaPlayer4 != null) {
                                      mediaPlayer4.setMedia(mediaPlayer4.getMedia());
                                  }
                              }
                          } else {
                              MediaPlayer mediaPlayer5 = service.mediaPlayer;
                              if (mediaPlayer5 != null) {
                                  IMedia media = mediaPlayer5.getMedia();
                                  mediaPlayer5.setMedia(media);
                                  if (media != null) {
                                      media.release();
                                  }
                              }
                              MediaPlayer mediaPlayer6 = service.mediaPlayer;
                              if (mediaPlayer6 != null) {
                                  mediaPlayer6.play();
                              }
                          }
                      } else {
                          MediaPlayer mediaPlayer5 = service.mediaPlayer;
                          if (mediaPlayer5 != null) {
                              mediaPlayer5.setMedia(mediaPlayer5.getMedia());
                          }
                      }
                      break;
                  }
                  // Shows the cannot-play message and broadcasts action "53"; the running flag is
                  // left as it was.
                  case 266: {
                      Toast currentToast2 = MediaUtils.currentToast;
                      MediaUtils.MediaHelpers.showToast(service, service.getString(R.string.cannot_play_stream));
                      Intent intent3 = new Intent("53");
                      service.sendBroadcast(intent3);
                      break;
                  }
                  // Marks not running and posts the current time, or null without a player; with a
                  // non-empty URL and preferences present, the time is stored under the URL plus
                  // "_time", so "stream1" gives key "stream1_time".
                  case 267: {
                      liveData2.postValue(false);
                      MutableLiveData<Long> liveData3 = service.timeData;
                      MediaPlayer mediaPlayer7 = service.mediaPlayer;
                      liveData3.postValue(mediaPlayer7 != null ? mediaPlayer7.getTime() : null);
                      String str = NetworkService.currentUrl;
                      if (!TextUtils.isEmpty(str) && service.preferences != null) {
                          MediaPlayer mediaPlayer8 = service.mediaPlayer;
                          Long l2 = mediaPlayer8 != null ? mediaPlayer8.getTime() : null;
                          if (l2 != null) {
                              // Any failure while writing is caught and dropped, so a save problem
                              // never escapes the event callback.
                              try {
                                  SharedPreferences sharedPreferences = service.preferences;
                                  Intrinsics.checkNotNull(sharedPreferences);
                                  SharedPreferences.Editor edit = sharedPreferences.edit();
                                  String stringBuilder = NetworkService.currentUrl + "_time";
                                  MediaPlayer mediaPlayer9 = service.mediaPlayer;
                                  Intrinsics.checkNotNull(mediaPlayer9);
                                  // getTime is read again here, so the saved value can differ
                                  // slightly from the one posted above.
                                  edit.putLong(stringBuilder, mediaPlayer9.getTime()).apply();
                              } catch (Throwable th) {
                              }
                          }
                      }
                      break;
                  }
                  default:
                      break;
              }
          } else {
           // Posts the media length, or null when no player exists.
           MutableLiveData<Long> liveData4 = service.lengthData;
           MediaPlayer mediaPlayer7 = service.mediaPlayer;
           liveData4.postValue(mediaPlayer7 != null ? mediaPlayer7.getLength() : null);
          }
         } else if(!service.idle) {
          service.idle = true;
         }
        } else {
         // The only place that posts running as true.
         liveData2.postValue(true);
        }
    }
}
