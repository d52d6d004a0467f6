// Stand-in for the plain rate dialog of the premium/ads helper SDK (R8 name R7.d_2). No registry
// serves that SDK. Nothing in this stand-in shows it and it has no content; the member is the one
// its R8-merged button handler (MultiClickListener kind 8) uses.
package com.zipoapps.premiumhelper.ui.rate;

import androidx.fragment.app.DialogFragment;

public class RateDialog extends DialogFragment {
    /** Set once the user has answered (R8 name t0), before the dialog is dismissed. */
    public boolean t0;
}
