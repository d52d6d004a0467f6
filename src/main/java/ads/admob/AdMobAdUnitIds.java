/*
 * Maps each ad format to an ad unit id string, returning a fixed literal when isDebug is true and
 * otherwise reading the value from the PremiumHelper singleton's config under that format's own
 * ConfigKeys string parameter. Each lookup happens at call time and nothing is kept in a field, so
 * config changes show up on the next call; the rewarded-interstitial getter reuses the
 * interstitial lookup instead of having a key of its own.
 */
package ads.admob;

import ads.AdUnitIdProvider;

import androidx.annotation.NonNull;

import config.ConfigKeys;

import app.premium.PremiumHelper;

public final class AdMobAdUnitIds extends AdUnitIdProvider {
   public AdMobAdUnitIds() {
      super();
   }

   @NonNull
   @Override
   public final String getInterstitialAdUnitId(boolean isDebug) {
      String adUnitId;
      // With isDebug true the config is never read, so this branch works even before PremiumHelper
      // has any config values loaded.
      if (isDebug) {
         adUnitId = "ca-app-pub-3940256099942544/1033173712";
      } else {
         // The singleton is fetched on every call rather than held, and the string returned is
         // whatever config.get yields for INTERSTITIAL_KEY.
         PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
         ConfigKeys.ConfigParam.StringParam key = ConfigKeys.INTERSTITIAL_KEY;
         adUnitId = premiumHelper.config.get(key);
      }

      return adUnitId;
   }

   @NonNull
   @Override
   public final String getBannerAdUnitId(boolean isDebug) {
      String adUnitId;
      if (isDebug) {
         adUnitId = "ca-app-pub-3940256099942544/6300978111";
      } else {
         PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
         ConfigKeys.ConfigParam.StringParam key = ConfigKeys.BANNER_KEY;
         adUnitId = premiumHelper.config.get(key);
      }

      return adUnitId;
   }

   @NonNull
   @Override
   public final String getAppOpenAdUnitId(boolean isDebug) {
      String adUnitId;
      if (isDebug) {
         adUnitId = "ca-app-pub-3940256099942544/2247696110";
      } else {
         PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
         ConfigKeys.ConfigParam.StringParam key = ConfigKeys.APP_OPEN_KEY;
         adUnitId = premiumHelper.config.get(key);
      }

      return adUnitId;
   }

   @NonNull
   @Override
   public final String getNativeFullscreenAdUnitId(boolean isDebug) {
      String adUnitId;
      if (isDebug) {
         adUnitId = "ca-app-pub-3940256099942544/5224354917";
      } else {
         PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
         ConfigKeys.ConfigParam.StringParam key = ConfigKeys.NATIVE_FULLSCREEN_KEY;
         adUnitId = premiumHelper.config.get(key);
      }

      return adUnitId;
   }

   @NonNull
   @Override
   public final String getNativeAdUnitId(boolean isDebug) {
      String adUnitId;
      if (isDebug) {
         adUnitId = "ca-app-pub-3940256099942544/2247696110";
      } else {
         PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
         ConfigKeys.ConfigParam.StringParam key = ConfigKeys.NATIVE_KEY;
         adUnitId = premiumHelper.config.get(key);
      }

      return adUnitId;
   }

   @NonNull
   @Override
   public final String getRewardedAdUnitId(boolean isDebug) {
      String adUnitId;
      if (isDebug) {
         adUnitId = "ca-app-pub-3940256099942544/8691691433";
      } else {
         PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
         ConfigKeys.ConfigParam.StringParam key = ConfigKeys.REWARDED_KEY;
         adUnitId = premiumHelper.config.get(key);
      }

      return adUnitId;
   }

   @NonNull
   @Override
   public final String getRewardedInterstitialAdUnitId(boolean isDebug) {
      // Delegates with the same flag, so for either flag value this returns exactly what the
      // interstitial getter returns, including the config read under INTERSTITIAL_KEY.
      return this.getInterstitialAdUnitId(isDebug);
   }
}
