// Stand-in for the ad-unit-id source of the premium/ads helper SDK. No registry serves that SDK. Written from the project's calls.
package com.zipoapps.ads;

public abstract class AdUnitIdProvider {
    public abstract String getRewardedAdUnitId(boolean isDebug);
}
