package app.premium;

import app.ui.listeners.LoadState;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.util.AdCapping;

/**
 * The rewarded-ad reward listener (typeId 0, the one the app builds in RewardedAdLoader): target is
 * the PremiumHelper, delegate the LoadState whose flag tells the dismiss callback that the user
 * earned the reward.
 */
public final class DelegatingAdapter implements OnUserEarnedRewardListener {
    // Selects the behaviour; the app builds only typeId 0
    public final int typeId;
    public final Object target;
    public final Object delegate;

    /**
     * General constructor. The caller picks typeId and must pass objects of the types the matching
     * methods cast to.
     */
    public DelegatingAdapter(int typeId, Object target, Object delegate) {
        this.typeId = typeId;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        onRewarded(rewardItem.getAmount());
    }

    public void onRewarded(int amount) {
        // Both capping entries are updated before the rewarded flag is set on the load state.
        AdCapping capping = ((PremiumHelper) target).getAdCapping();
        capping.happyMoment.reset();
        capping.interstitial.reset();
        ((LoadState) delegate).flag.element = true;
    }
}
