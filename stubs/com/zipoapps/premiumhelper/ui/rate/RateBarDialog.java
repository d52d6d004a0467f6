// Stand-in for the rate-bar dialog of the premium/ads helper SDK
// (com.zipoapps.premiumhelper.ui.rate.RateBarDialog). No registry serves that SDK. Nothing in this
// stand-in shows it and it has no content; the members are those its R8-merged button handler
// (MultiClickListener kind 7) uses.
package com.zipoapps.premiumhelper.ui.rate;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zipoapps.premiumhelper.PremiumHelper;

public class RateBarDialog extends DialogFragment {
    /** Set once the user has answered (R8 name t0), before the dialog is dismissed. */
    public boolean t0;

    /** Records the user's rating (1-5) and the action it led to (R8 name r), in the helper's event log. */
    public void r(int rating, String action) {
        Bundle bundle = new Bundle();
        bundle.putInt("rating", rating);
        bundle.putString("action", action);
        PremiumHelper.getInstance().analytics.sendEvent("Rate_us_rating", bundle);
    }
}
