package app.callbacks;

import app.music.fragments.MusicNowPlayingFragment;
import app.music.fragments.MusicStateObserver;

import app.playlist.ObserveSelectedVideoLambda;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.services.NetworkService;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VLCEvent;

/**
 * One callback object serving many listener interfaces; each method casts target to the type that
 * method expects, so a wrong target type for the interface used throws ClassCastException.
 */
public final class ListenerDispatcher
        implements listeners.ListenerSet.PlayerListener,
                   Preference.OnPreferenceClickListener,
                   Observer,
                   MediaPlayer.EventListener,
                   OnSuccessListener,
                   com.applovin.exoplayer2.m.m_2.b_2.a_2,
                   inject.Deferred.Handler,
                   Continuation {

    // selects which of the callback behaviours below this instance performs
    public final int kind;
    public final Object target;

    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handle(inject.Provider provider) {
        // Kind 13 wires analytics into the proxy; every other kind stores a native component.
        if (this.kind == 13) {
            analytics.AnalyticsDeferredProxy proxy = (analytics.AnalyticsDeferredProxy) this.target;
            proxy.getClass();
            crashlytics.Logger logger = crashlytics.Logger.DEFAULT;
            logger.debug("AnalyticsConnector now available.");
            connector.AnalyticsConnector analyticsConnector = (connector.AnalyticsConnector) provider.get();
            app.ui.binding.ConnectorEventLogger originLogger = new app.ui.binding.ConnectorEventLogger(analyticsConnector, 6);
            analyticsevents.AnalyticsEventListener listener = new analyticsevents.AnalyticsEventListener(6);
            // The "clx" origin is tried first; "crash" is only a fallback, and only its success
            // logs the update warning.
            network.ListenerHandle handle = analyticsConnector.registerListener("clx", listener);
            if(handle == null) {
             if(Log.isLoggable("FirebaseCrashlytics", 3)) {
              Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
             }
             handle = analyticsConnector.registerListener("crash", listener);
             if(handle != null) {
              Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
             }
            }
            // A null handle after both attempts means nothing is wired; the proxy keeps its
            // current receivers.
            if(handle != null) {
             logger.debug("Registered Firebase Analytics listener.");
             receivers.BreadcrumbReceiver breadcrumbReceiver = new receivers.BreadcrumbReceiver();
             receivers.BlockingEventLogger blockingLogger = new receivers.BlockingEventLogger(originLogger, TimeUnit.MILLISECONDS);
             // Handlers are moved and both receivers swapped under the proxy lock, so code
             // synchronising on the proxy never sees the handlers moved while the old receivers
             // are still in place.
             synchronized(proxy) {
              Iterator it = proxy.breadcrumbHandlers.iterator();
              while(it.hasNext()) {
               breadcrumbReceiver.registerHandler((breadcrumbs.BreadcrumbHandler) it.next());
              }
              listener.breadcrumbReceiver = breadcrumbReceiver;
              listener.originReceiver = blockingLogger;
              proxy.breadcrumbSource = breadcrumbReceiver;
              proxy.eventLogger = blockingLogger;
             }
             // Returns early so the "already registered" warning is logged only when both
             // registrations failed.
             return;
            }
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        } else {
            crashlytics.NativeComponentProxy nativeProxy = (crashlytics.NativeComponentProxy) this.target;
            nativeProxy.getClass();
            if(Log.isLoggable("FirebaseCrashlytics", 3)) {
             Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
            }
            crashlytics.NativeComponent component = (crashlytics.NativeComponent) provider.get();
            // The component is only stored here; nothing else in this path runs.
            nativeProxy.componentRef.set(component);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = (Context) this.target;
        runtime.Intrinsics.checkNotNullParameter(context, "$context");
        app.premium.PremiumConfig.getInstance().getClass();
        FragmentActivity activity;
        // Only an AppCompatActivity has the fragment manager needed; any other context shows
        // nothing.
        if(context instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            activity = appCompatActivity;
        } else {
            activity = null;
        }
        if(activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                runtime.Intrinsics.checkNotNullExpressionValue(fragmentManager, "it.supportFragmentManager");
                app.premium.PremiumHelper.companion.getClass();
                String origin = "preferences";
                app.premium.PremiumHelper.Companion.getInstance().billingHelper.show(fragmentManager, -1, origin, null);
        }
        // Always reports the click as handled, even when no dialog was shown.
        return true;
    }

    @Override
    public void invoke(Object obj) {
        EventKey.Listener listener = (EventKey.Listener) obj;
        // Target must be the Metadata captured at construction; every listener gets the same
        // instance.
        Metadata p0 = (Metadata) this.target;
        listener.onMetadata(p0);
    }

    @Override
    public void onChanged(Object obj) {
        switch(this.kind) {
            case 2: {
                int requestCode = CustomService.DEFAULT_REQUEST_CODE;
                ((CustomServiceObserver) this.target).invoke(obj);
                return;
            }
            case 4: {
                Boolean needPlay = (Boolean) obj;
                MusicNowPlayingFragment musicNowPlayingFragment = (MusicNowPlayingFragment) this.target;
                runtime.Intrinsics.checkNotNullParameter(musicNowPlayingFragment, "this$0");
                runtime.Intrinsics.checkNotNull(needPlay);
                if(needPlay.booleanValue()) {
                    ImageView imageView = musicNowPlayingFragment.btnToggle;
                    if(imageView == null) {
                        runtime.Intrinsics.throwUninitializedPropertyAccessException("btnToggle");
                        throw null;
                    }
                    imageView.setImageResource(R.drawable.btn_pause);
                } else {
                    ImageView imageView2 = musicNowPlayingFragment.btnToggle;
                    if(imageView2 == null) {
                        runtime.Intrinsics.throwUninitializedPropertyAccessException("btnToggle");
                        throw null;
                    }
                    imageView2.setImageResource(R.drawable.btn_play);
                }
                return;
            }
            case 5: {
                ((MusicStateObserver) this.target).invoke(obj);
                return;
            }
            case 6: {
                int noValue = CustomPlayerActivity.NO_VALUE;
                ((customplayer.CustomPlayerObserver) this.target).invoke(obj);
                return;
            }
            case 7: {
                int noValue = NetworkPlayerActivity.NO_VALUE;
                ((app.player.PlaybackDurationUpdater) this.target).invoke(obj);
                return;
            }
            case 9: {
                ((ObserveSelectedVideoLambda) this.target).invoke(obj);
                return;
            }
            case 10: {
                BiometricPrompt.AuthenticationResult result = (BiometricPrompt.AuthenticationResult) obj;
                BiometricFragment fragment = (BiometricFragment) this.target;
                // A null value is ignored, which is also what the reset below publishes, so the
                // reset does not trigger a second success.
                if(result != null) {
                    fragment.onAuthenticationSucceeded(result);
                    BiometricViewModel viewModel = fragment.mViewModel;
                    // The LiveData is created lazily, so it may not exist yet here.
                    if(viewModel.mAuthenticationResult == null) {
                        viewModel.mAuthenticationResult = new MutableLiveData<>();
                    }
                    // Clearing the stored result stops LiveData from redelivering the same success
                    // to an observer that subscribes later.
                    BiometricViewModel.updateValue(viewModel.mAuthenticationResult, null);
                } else {
                    fragment.getClass();
                }
                return;
            }
            default: {
                // The Boolean value is not used; any change just ends the loading state.
                Boolean isFavourite = (Boolean) obj;
                app.ui.video.VideoListFragment videoListFragment = (app.ui.video.VideoListFragment) this.target;
                runtime.Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                View view = videoListFragment.progressView;
                if(view != null) {
                 // 8 is View.GONE; both views may be null and are skipped then.
                 view.setVisibility(8);
                }
                SwipeRefreshLayout swipeRefreshLayout = videoListFragment.swipeRefreshLayout;
                if(swipeRefreshLayout != null) {
                 swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
        }
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    @Override
    public void onEvent(VLCEvent vLCEvent) {
        MediaPlayer.Event event = (MediaPlayer.Event) vLCEvent;
        String currentUrl = NetworkService.currentUrl;
        NetworkService this$0 = (NetworkService) this.target;
        runtime.Intrinsics.checkNotNullParameter(this$0, "this$0");
        MediaPlayer mediaPlayer = this$0.mediaPlayer;
        LiveData<Boolean> liveData = this$0.backgroundPlayingData;
        // The background flag is synced on every event, before the type check. Only a
        // false-to-true change sends the two broadcasts; a null value never counts as false or
        // true.
        if(mediaPlayer != null && mediaPlayer.isPlaying() && runtime.Intrinsics.areEqual((Object) liveData.getValue(), (Object) false)) {
         liveData.i(true);
         Intent intent = new Intent("11");
         this$0.sendBroadcast(intent);
         Intent intent2 = new Intent("12");
         this$0.sendBroadcast(intent2);
        } else if(runtime.Intrinsics.areEqual((Object) liveData.getValue(), (Object) true)) {
         MediaPlayer mediaPlayer2 = this$0.mediaPlayer;
         if(mediaPlayer2 != null && !mediaPlayer2.isPlaying()) {
          liveData.i(false);
         }
        }
        int type = (int) event.type;
        LiveData<Boolean> liveData2 = this$0.serviceRunningData;
        // Only the listed event types act; all others stop after the sync above.
        if(type != 259) {
         if(type != 260) {
          if(type != 273) {
              switch (type) {
                  case 265: {
                      // Repeat mode 2 reloads the media and calls play(); modes 1, 3 and 4 only
                      // reload it; any other mode leaves the player as is.
                      liveData2.i(false);
                      Toast currentToast = MediaUtils.currentToast;
                      int repeatMode = MediaUtils.MediaHelpers.getRepeatMode(this$0);
                      if (repeatMode != 1) {
                          if (repeatMode != 2) {
                              if (repeatMode != 3) {
                                  if (repeatMode == 4) {
                                      MediaPlayer mediaPlayer3 = this$0.mediaPlayer;
                                      if (mediaPlayer3 != null) {
                                          // This type reports failure both as a toast and as a
                                          // broadcast.
                                          mediaPlayer3.setMedia(mediaPlayer3.getMedia());
                                      }
                                  }
                              } else {
                                  MediaPlayer mediaPlayer4 = this$0.mediaPlayer;
                                  if (mediaPlayer4 != null) {
                                      mediaPlayer4.setMedia(mediaPlayer4.getMedia());
                                  }
                              }
                          } else {
                              MediaPlayer mediaPlayer5 = this$0.mediaPlayer;
                              if (mediaPlayer5 != null) {
                                  mediaPlayer5.setMedia(mediaPlayer5.getMedia());
                              }
                              MediaPlayer mediaPlayer6 = this$0.mediaPlayer;
                              if (mediaPlayer6 != null) {
                                  mediaPlayer6.play();
                              }
                          }
                      } else {
                          MediaPlayer mediaPlayer5 = this$0.mediaPlayer;
                          if (mediaPlayer5 != null) {
                              mediaPlayer5.setMedia(mediaPlayer5.getMedia());
                          }
                      }
                      break;
                  }
                  case 266: {
                      Toast currentToast2 = MediaUtils.currentToast;
                      MediaUtils.MediaHelpers.showToast(this$0, this$0.getString(R.string.cannot_play_stream));
                      Intent intent3 = new Intent("53");
                      this$0.sendBroadcast(intent3);
                      break;
                  }
                  case 267: {
                      liveData2.i(false);
                      LiveData<Long> liveData3 = this$0.lengthData;
                      MediaPlayer mediaPlayer7 = this$0.mediaPlayer;
                      liveData3.i(mediaPlayer7 != null ? mediaPlayer7.getTime() : null);
                      String str = NetworkService.currentUrl;
                      // The position is saved only with a non-empty URL, prefs and a known time.
                      // Key example: URL "movie.mkv" gives "movie.mkv_time".
                      if (!TextUtils.isEmpty(str) && this$0.preferences != null) {
                          MediaPlayer mediaPlayer8 = this$0.mediaPlayer;
                          Long l2 = mediaPlayer8 != null ? mediaPlayer8.getTime() : null;
                          if (l2 != null) {
                              // Any failure while saving is swallowed so event handling goes on.
                              try {
                                  SharedPreferences sharedPreferences = this$0.preferences;
                                  runtime.Intrinsics.checkNotNull(sharedPreferences);
                                  SharedPreferences.Editor edit = sharedPreferences.edit();
                                  String stringBuilder = NetworkService.currentUrl + "_time";
                                  MediaPlayer mediaPlayer9 = this$0.mediaPlayer;
                                  runtime.Intrinsics.checkNotNull(mediaPlayer9);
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
           LiveData<Long> liveData4 = this$0.timeData;
           MediaPlayer mediaPlayer7 = this$0.mediaPlayer;
           liveData4.i(mediaPlayer7 != null ? mediaPlayer7.getLength() : null);
          }
         } else if(!this$0.idle) {
          this$0.idle = true;
         }
        } else {
         liveData2.i(true);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((SuccessCallback) this.target).invoke(obj);
    }

    /**
     * Yields true only when the report was enqueued; task.getResult() is read only on success.
     */
    @Override
    public Object then(Task task) {
        boolean enqueued;
        ((reporting.SessionReportingCoordinator) this.target).getClass();
        if (task.isSuccessful()) {
            reporting.SessionReport reportData = (reporting.SessionReport) task.getResult();
            crashlytics.Logger logger = crashlytics.Logger.DEFAULT;
            StringBuilder sb = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
            sb.append(reportData.getSessionId());
            logger.debug(sb.toString());
            File file = reportData.getReportFile();
            // A file that cannot be deleted is only logged; the result stays true.
            if (file.delete()) {
                StringBuilder sb2 = new StringBuilder("Deleted report file: ");
                sb2.append(file.getPath());
                logger.debug(sb2.toString());
            } else {
                StringBuilder sb3 = new StringBuilder("Crashlytics could not delete report file: ");
                sb3.append(file.getPath());
                logger.warn(sb3.toString(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
    }
}
