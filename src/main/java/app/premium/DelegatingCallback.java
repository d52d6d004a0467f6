package app.premium;

import app.ui.listeners.AdCallbacks;

import ads.AdManager;
import ads.AdShowError;
import callbacks.FullScreenAdCallback;
import reflection.KProperty;

/**
 * Passes dismiss and show-failure events straight to the rewarded callback.
 */
public final class DelegatingCallback extends FullScreenAdCallback {
    public final PremiumHelper premiumHelper;
    public final AdCallbacks.RewardedAdCallback callback;

    public DelegatingCallback(PremiumHelper premiumHelper, AdCallbacks.RewardedAdCallback rewardedAdCallback) {
        super();
        this.premiumHelper = premiumHelper;
        this.callback = rewardedAdCallback;
    }

    @Override
    public final void onAdDismissed() {
        this.callback.onAdDismissed();
    }

    @Override
    public final void onAdFailedToShow(AdShowError error) {
        this.callback.onAdFailedToShow(error);
    }

    /**
     * A shown ad is only reported to analytics as REWARDED with null; the wrapped callback is not
     * told.
     */
    @Override
    public final void onAdShown() {
        PremiumHelper premiumHelper = this.premiumHelper;
        AdManager.AdType adType = AdManager.AdType.REWARDED;
        KProperty<Object>[] delegatedProperties = Analytics.$$delegatedProperties;
        premiumHelper.analytics.onAdShown(adType, null);
    }
}
