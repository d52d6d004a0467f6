// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener (Google Mobile Ads; not served
// by any registry here). Ads never load in this build, so nothing ever calls it.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
