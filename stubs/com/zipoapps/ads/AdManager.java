// Stand-in for the ad manager of the premium/ads helper SDK.
// No registry serves that SDK, nor any ad network. Written from the project's calls: ads never
// load, so a load reports failure and a show reports that nothing could be shown; no reward is
// ever earned. Callbacks come on the main thread, after the call has returned.
package com.zipoapps.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.zipoapps.premiumhelper.PremiumHelper;

public final class AdManager {

    /** Kinds of ads. */
    public enum AdType { INTERSTITIAL, BANNER, NATIVE, REWARDED, APP_OPEN }

    /** Error code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String ERROR_DOMAIN = "com.zipoapps.ads";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Loads a rewarded ad for activity; with no ad network, listener hears that none was found. */
    public void loadRewardedAd(Activity activity, AdUnitIdProvider adUnitIdProvider, boolean debug,
            RewardedAdLoadListener listener) {
        PremiumHelper.getInstance().adController.application = activity.getApplication();
        String adUnitId = adUnitIdProvider.getRewardedAdUnitId(debug);
        String message = adUnitId.isEmpty() ? "No rewarded ad unit configured"
                : "No ad network to load " + adUnitId + " from";
        mainHandler.post(() -> listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, message, ERROR_DOMAIN)));
    }

    /**
     * Shows the loaded rewarded ad. None is ever loaded here, so callback hears that the show
     * failed, and rewardListener is never called.
     */
    public void showRewardedAd(Application application, AdUnitIdProvider adUnitIdProvider, Activity activity,
            OnUserEarnedRewardListener rewardListener, AdShowCallback callback) {
        mainHandler.post(() -> callback.onAdShowFailed(new AdError(ERROR_CODE_NO_FILL, "No rewarded ad loaded", ERROR_DOMAIN)));
    }
}
