/*
 * Implements PremiumAdsHelper by building a task object for each request and handing it to H_2.e.
 * Initialization builds a PremiumAdsInitializer that is passed along with the activity's lifecycle
 * scope, while rewarded loading builds an InterstitialLoader passed along with g0_2.c. Both tasks
 * receive this instance, so they can reach the shared stateFlow and its wrapper readonlyState.
 */
package ads.admob;

import D9.H_2;
import D9.g0_2;

import G9.l_2;
import G9.t_2;
import G9.u_2;

import ads.AdUnitIdProvider;
import ads.PremiumAdsHelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.r_2;

import app.ui.listeners.RewardedAdLoader;

import com.ixronor.mkvvideoplayer.BrowserApp;
import com.zipoapps.premiumhelper.util.LifecycleUtils;

import logging.TimberLogger;

import app.premium.DelegatingAdapter;
import app.premium.DelegatingCallback;

public final class PremiumAdsHelperImpl implements PremiumAdsHelper {
    public final t_2 stateFlow = u_2.a(null);
    @NonNull
    public final l_2 readonlyState;
    @NonNull
    public final TimberLogger log;

    public PremiumAdsHelperImpl() {
        // readonlyState wraps this same stateFlow instance, which starts from u_2.a(null), rather
        // than a copy of it.
        this.readonlyState = new l_2<>(this.stateFlow);
        this.log = new TimberLogger<>("PremiumHelper");
    }

    @Override
    public final void initialize(@Nullable BrowserApp application, @NonNull AdUnitIdProvider adUnitIdProvider, @NonNull final Activity activity, @Nullable final DelegatingAdapter delegatingAdapter, @Nullable DelegatingCallback rewardedAdLoader) {
        // Activities that are not r_2 instances get nothing started, and the call returns
        // silently.
        if (activity instanceof r_2) {
            H_2.e(LifecycleUtils.getLifecycleScope((r_2) activity), null, new PremiumAdsInitializer(this, activity, rewardedAdLoader, delegatingAdapter, null), 3);
        }
    }

    @Override
    public final void loadRewardedAd(@NonNull Activity activity, @NonNull AdUnitIdProvider adUnitIdProvider, boolean load, @Nullable RewardedAdLoader delegatingCallback) {
        // Unlike initialize, this has no activity type check; the provider, load flag, activity
        // and the RewardedAdLoader argument go to InterstitialLoader unchanged.
        H_2.e(g0_2.c, null, new InterstitialLoader(this, delegatingCallback, adUnitIdProvider, load, activity, null), 3);
    }
}
