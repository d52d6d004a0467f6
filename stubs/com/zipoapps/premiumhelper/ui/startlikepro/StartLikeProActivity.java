// Stand-in for the "start like pro" premium screen of the premium/ads helper SDK
// (com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity). No registry serves that SDK.
// Nothing can be bought here: if it is ever started, it closes at once without a purchase.
package com.zipoapps.premiumhelper.ui.startlikepro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class StartLikeProActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k();
    }

    /** Closes the screen without a purchase (R8 name k; its close button calls it). */
    public void k() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
