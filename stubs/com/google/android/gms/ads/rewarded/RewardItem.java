// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads; not served by any
// registry here): the reward of a rewarded ad, which is never earned in this build.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
