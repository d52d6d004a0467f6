// Stand-in for the purchase-restore entry of the premium/ads helper SDK (R8 name D7.k_2: b() is
// getInstance(), the companion's a(context) is restore(context)). No registry serves that SDK.
// Written from the project's calls: there is no billing in this stand-in, so a restore finds no
// purchase, says so and grants nothing.
package com.zipoapps.premiumhelper.billing;

import android.content.Context;
import android.widget.Toast;

import com.zipoapps.premiumhelper.PremiumHelper;

public final class RestorePurchases {
    private static final RestorePurchases INSTANCE = new RestorePurchases();

    private RestorePurchases() {
    }

    public static RestorePurchases getInstance() {
        return INSTANCE;
    }

    public static void restore(Context context) {
        PremiumHelper.getInstance().analytics.sendEvent("Restore_purchases_none");
        Toast.makeText(context, "No purchases to restore", Toast.LENGTH_SHORT).show();
    }
}
