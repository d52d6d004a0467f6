// Stand-in for the ad-unit-id source of the premium/ads helper SDK (the project calls it
// ads.AdUnitIdProvider; ads.admob.AdMobAdUnitIds extends it). No registry serves that SDK. Written
// from the project's calls and overrides.
package com.zipoapps.ads;

public abstract class AdUnitIdProvider {
    public abstract String getInterstitialAdUnitId(boolean isDebug);

    public abstract String getBannerAdUnitId(boolean isDebug);

    public abstract String getAppOpenAdUnitId(boolean isDebug);

    public abstract String getNativeFullscreenAdUnitId(boolean isDebug);

    public abstract String getNativeAdUnitId(boolean isDebug);

    public abstract String getRewardedAdUnitId(boolean isDebug);

    public abstract String getRewardedInterstitialAdUnitId(boolean isDebug);
}
