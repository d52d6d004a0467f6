// Stand-in for the event log of the premium/ads helper SDK (PremiumHelper.analytics, R8 field
// D7.n_2.h). No registry serves that SDK and there is no analytics backend here: events are written
// to the Android log under the tag "PremiumHelper". Written from the project's calls.
package com.zipoapps.premiumhelper;

import android.os.Bundle;
import android.util.Log;

import com.zipoapps.ads.AdManager;

public final class Analytics {
    private static final String TAG = "PremiumHelper";

    /** Logs an event with its parameter bundles; R8 name q(String, Bundle[]). */
    public void sendEvent(String name, Bundle... params) {
        StringBuilder text = new StringBuilder(name);
        if (params != null) {
            for (Bundle bundle : params) {
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        text.append(' ').append(key).append('=').append(bundle.get(key));
                    }
                }
            }
        }
        Log.i(TAG, text.toString());
    }

    /** A full-screen ad of the given type was shown (placement may be null). */
    public void onAdShown(AdManager.AdType type, String placement) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type.name());
        if (placement != null) {
            bundle.putString("placement", placement);
        }
        sendEvent("Ad_shown", bundle);
    }

    /** A purchase of the offer sku was started from source; R8 name m(String, String). */
    public void onPurchaseStarted(String source, String sku) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("offer", sku);
        sendEvent("Purchase_started", bundle);
    }
}
