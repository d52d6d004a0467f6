// Stand-in for the full-screen ad show callback of the premium/ads helper SDK. No registry serves that SDK. Written
// from the project's overrides; each event does nothing unless overridden.
package com.zipoapps.ads;

import com.google.android.gms.ads.AdError;

public abstract class AdShowCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdShowFailed(AdError error) {
    }
}
