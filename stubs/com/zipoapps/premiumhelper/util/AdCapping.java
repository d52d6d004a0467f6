// Stand-in for the ad time caps of the premium/ads helper SDK (PremiumHelper.getAdCapping(), R8 name
// com.zipoapps.premiumhelper.util.D_2, whose fields a and b are the two caps). No registry serves
// that SDK. Written from the project's calls: a reward resets both caps.
package com.zipoapps.premiumhelper.util;

public final class AdCapping {
    /** Minimum time between two interstitials. */
    public final TimeCapping interstitial = new TimeCapping(30_000L);
    /** Minimum time between two happy moments. */
    public final TimeCapping happyMoment = new TimeCapping(30_000L);
}
