// Stand-in for the premium-offering launcher of the premium/ads helper SDK (R8 name S7.c_2, whose
// companion S7.c_2.a_2.a(activity, source, theme) is show()). No registry serves that SDK. Written from the project's
// calls: nothing can be bought here, so the offering ends at once without a purchase and an
// activity that listens (OnRelaunchListener) is told it has ended.
package com.zipoapps.premiumhelper.ui.relaunch;

import android.app.Activity;
import android.os.Bundle;

import com.zipoapps.premiumhelper.PremiumHelper;

public final class RelaunchCoordinator {

    private RelaunchCoordinator() {
    }

    /** Offers premium to the user of activity, coming from source, in theme (-1: default). */
    public static void show(Activity activity, String source, int theme) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        PremiumHelper.getInstance().analytics.sendEvent("Premium_offering_unavailable", bundle);
        if (activity instanceof OnRelaunchListener) {
            OnRelaunchListener listener = (OnRelaunchListener) activity;
            activity.runOnUiThread(() -> listener.onRelaunchComplete(RelaunchResult.CLOSED));
        }
    }
}
