// Stand-in for the premium relaunch screen of the premium/ads helper SDK
// (com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity). No registry serves that SDK.
// Nothing can be bought here: if it is ever started, it closes at once without a purchase. The
// fields are those its R8-merged buy-button handler (ClickDispatcher kind 7) reads.
package com.zipoapps.premiumhelper.ui.relaunch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.PremiumHelper;

public class RelaunchPremiumActivity extends AppCompatActivity {
    /** Intent extra naming where the screen was opened from. */
    public static final String EXTRA_SOURCE = "source";

    /** Read (only) by the R8-merged buy-button handler (R8 name n); unused here. */
    public static int n;

    /** The offer on sale (R8 name k); this stand-in has none, so the buy button does nothing. */
    public D7.g_2 k;
    public PremiumHelper premiumHelper;
    /** Where the screen was opened from. */
    public String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        premiumHelper = PremiumHelper.getInstance();
        String extra = getIntent() != null ? getIntent().getStringExtra(EXTRA_SOURCE) : null;
        source = extra != null ? extra : "relaunch";
        setResult(RESULT_CANCELED);
        finish();
    }
}
