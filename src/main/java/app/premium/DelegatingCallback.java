/*
 * Wraps the rewarded-ad show callback: dismissal and show failures pass straight to the wrapped
 * callback, while the shown event is only logged to PremiumHelper analytics as a rewarded ad.
 */
package app.premium;

import com.google.android.gms.ads.AdError;
import com.zipoapps.ads.AdManager;
import com.zipoapps.ads.AdShowCallback;
import com.zipoapps.premiumhelper.PremiumHelper;

public final class DelegatingCallback extends AdShowCallback {
    public final PremiumHelper premiumHelper;
    public final AdShowCallback callback;

    public DelegatingCallback(PremiumHelper premiumHelper, AdShowCallback rewardedAdCallback) {
        super();
        this.premiumHelper = premiumHelper;
        this.callback = rewardedAdCallback;
    }

    @Override
    public final void onAdDismissed() {
        this.callback.onAdDismissed();
    }

    @Override
    public final void onAdShowFailed(AdError error) {
        this.callback.onAdShowFailed(error);
    }

    /**
     * Not forwarded, so the wrapped callback only ever sees dismissal and failure events.
     */
    @Override
    public final void onAdShown() {
        PremiumHelper premiumHelper = this.premiumHelper;
        AdManager.AdType adType = AdManager.AdType.REWARDED;
        premiumHelper.analytics.onAdShown(adType, null);
    }
}
