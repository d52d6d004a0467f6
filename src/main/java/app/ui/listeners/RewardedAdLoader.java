/*
 * Reacts to the result of a rewarded-ad load: a failure is reported on the UI thread through
 * DispatchRunnable, and a successful load builds the show callbacks and asks the ad manager to
 * show the ad. Each load creates a fresh BooleanRef, shared between the LoadState given to the
 * reward listener and the RewardedAdCallback that reads it at dismissal.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.android.gms.ads.LoadAdError;
import com.zipoapps.ads.AdController;
import com.zipoapps.ads.AdManager;
import com.zipoapps.ads.AdUnitIdProvider;
import com.zipoapps.ads.RewardedAdLoadListener;

import app.filemenu.AuthResultCallback;
import app.premium.DelegatingAdapter;
import app.premium.DelegatingCallback;
import com.zipoapps.premiumhelper.PremiumHelper;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class RewardedAdLoader extends RewardedAdLoadListener {
    public final Activity activity;
    public final ProgressDialog dialog;
    public final AuthResultCallback callback;

    public RewardedAdLoader(Activity activity, ProgressDialog dialog, AuthResultCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // runOnUiThread puts the dialog hide, the toast and the false result on the main thread,
        // and runs them at once if already there.
        activity.runOnUiThread(new DispatchRunnable(dialog, activity, callback, 0));
    }

    @Override
    public final void onAdLoaded() {
        BooleanRef ref = new BooleanRef();

        LoadState state = new LoadState(ref);

        RewardedAdCallback adCallback = new RewardedAdCallback(dialog, activity, callback, ref);
        PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
        // The ad is shown only without an active purchase, and only when both the AdUnitIdProvider
        // and the AdManager are set; a missing one is logged as an error.
        if (!premiumHelper.preferences.hasActivePurchase()) {
            DelegatingAdapter rewardListener = new DelegatingAdapter(0, premiumHelper, state);
            DelegatingCallback showCallback = new DelegatingCallback(premiumHelper, adCallback);
            AdController adController = premiumHelper.adController;
            AdUnitIdProvider adUnitIdProvider = adController.adUnitIdProvider;
            AdManager adManager = adController.adManager;
            if (adUnitIdProvider == null) {
                adController.getLogger().error("showRewardedAd()-> AdUnitIdProvider is not initialized !");
            } else if (adManager == null) {
                adController.getLogger().error("showRewardedAd()-> AdManager is not initialized !");
            } else {
                adManager.showRewardedAd(adController.application, adUnitIdProvider, activity, rewardListener, showCallback);
            }
        }
    }
}
