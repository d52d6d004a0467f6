// Stand-in for the rewarded-ad load listener of the premium/ads helper SDK. No registry serves that SDK. Written from the project's overrides.
package com.zipoapps.ads;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadListener {
    public abstract void onAdLoaded();

    public abstract void onAdFailedToLoad(LoadAdError error);
}
