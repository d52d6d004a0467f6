// Cut from app/callbacks/ListenerDispatcher.java: R8-merged library internals (Firebase Crashlytics, AppLovin, biometric, gms tasks, ExoPlayer metadata, PremiumHelper; also app kinds 5 and 9, whose classes are missing, and kind 4, whose drawables do not exist), constructed by no app code; kept aside, not compiled.
import app.music.fragments.MusicNowPlayingFragment;
import app.music.fragments.MusicStateObserver;

import app.playlist.ObserveSelectedVideoLambda;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.preference.Preference;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.io.File;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import org.videolan.libvlc.VLCEvent;
        implements listeners.ListenerSet.PlayerListener,
                   Preference.OnPreferenceClickListener,
                   OnSuccessListener,
                   com.applovin.exoplayer2.m.m_2.b_2.a_2,
                   inject.Deferred.Handler,
                   Continuation {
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
                return;
            }
            case 5: {
                ((MusicStateObserver) this.target).invoke(obj);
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
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    @Override

    @Override
    public void onSuccess(Object obj) {
        ((SuccessCallback) this.target).invoke(obj);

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
