// Stand-in for the premium/ads helper SDK's entry point, com.zipoapps.premiumhelper.PremiumHelper
// (R8 name D7.n_2). No registry serves that SDK. Written from the project's calls only.
// It answers unpaid: no purchase is ever active, ads never load or reward, and the rate and
// happy-moment calls show nothing and say so.
package com.zipoapps.premiumhelper;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.ads.AdController;
import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.ui.rate.RateHelper;
import com.zipoapps.premiumhelper.util.AdCapping;

public final class PremiumHelper {

    /** Kotlin-style companion, so that PremiumHelper.Companion.getInstance() works from Java too. */
    public static final class Companion {
        private Companion() {
        }

        public PremiumHelper getInstance() {
            return PremiumHelper.getInstance();
        }
    }

    public static final Companion Companion = new Companion();

    private static volatile PremiumHelper instance;

    public static PremiumHelper getInstance() {
        PremiumHelper helper = instance;
        if (helper == null) {
            synchronized (PremiumHelper.class) {
                helper = instance;
                if (helper == null) {
                    helper = new PremiumHelper();
                    instance = helper;
                }
            }
        }
        return helper;
    }

    /** True when the user has an active purchase; never in this stand-in. */
    public static boolean isPremium() {
        return getInstance().hasActivePurchase();
    }

    /** Stored state: purchases and the user's answer to the rate question. */
    public final Preferences preferences = new Preferences();
    /** Event log of the helper (no analytics backend here: events go to the Android log). */
    public final Analytics analytics = new Analytics();
    /** Remote/default settings such as the support link. */
    public final Configuration configuration = new Configuration();
    /** The ads layer: ad unit ids and the ad manager, which has no ad network to load from. */
    public final AdController adController = new AdController();
    /** The rate-us flow. */
    public final RateHelper rateHelper = new RateHelper();

    private final AdCapping adCapping = new AdCapping();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PremiumHelper() {
    }

    /** Time caps of interstitials and happy moments; a reward resets them. */
    public AdCapping getAdCapping() {
        return adCapping;
    }

    public boolean hasActivePurchase() {
        return preferences.hasActivePurchase();
    }

    /**
     * A "happy moment" (the user finished something, e.g. saved a playlist): after delayMillis the
     * rate flow is tried, at most once per happy-moment capping period, unless the activity has
     * gone by then.
     */
    public void onHappyMoment(AppCompatActivity activity, int rateDialogTheme, long delayMillis) {
        if (adCapping.happyMoment.isCapped()) {
            return;
        }
        adCapping.happyMoment.reset();
        mainHandler.postDelayed(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                tryShowRateDialog(activity, rateDialogTheme, null);
            }
        }, delayMillis);
    }

    public void onHappyMoment(AppCompatActivity activity, int rateDialogTheme) {
        onHappyMoment(activity, rateDialogTheme, 0L);
    }

    /** Runs the rate flow for activity; launchCallback (may be null) runs once the flow has ended. */
    public void tryShowRateDialog(AppCompatActivity activity, int theme, Runnable launchCallback) {
        rateHelper.showRateDialog(activity.getSupportFragmentManager(), theme, "happy_moment", reviewUiShown -> {
            if (launchCallback != null) {
                launchCallback.run();
            }
        });
    }

    public void tryShowRateDialog(AppCompatActivity activity, Runnable launchCallback) {
        tryShowRateDialog(activity, -1, launchCallback);
    }
}
