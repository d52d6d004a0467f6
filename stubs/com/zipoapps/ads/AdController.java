// Stand-in for the ads layer of the premium/ads helper SDK (PremiumHelper.adController). No
// registry serves that SDK. Written from the project's calls: it
// holds the ad unit ids (none are configured here) and the ad manager, which has no ad network.
package com.zipoapps.ads;

import android.app.Application;
import android.util.Log;

public final class AdController {

    /** The ads layer's log, written to the Android log under the tag "PremiumHelper". */
    public static final class AdLogger {
        public void error(String message) {
            Log.e("PremiumHelper", message);
        }
    }

    private static final class NoAdUnitIds extends AdUnitIdProvider {
        @Override
        public String getRewardedAdUnitId(boolean isDebug) {
            return "";
        }
    }

    private final AdLogger logger = new AdLogger();

    /** The ad unit ids; none are configured in this stand-in. */
    public AdUnitIdProvider adUnitIdProvider = new NoAdUnitIds();
    public AdManager adManager = new AdManager();
    /** The application the ads were last asked for from (set by AdManager.loadRewardedAd). */
    public Application application;
    /** Whether debug (test) ad unit ids are asked for; the project reads it as options. */
    public boolean debug;

    public AdLogger getLogger() {
        return logger;
    }
}
