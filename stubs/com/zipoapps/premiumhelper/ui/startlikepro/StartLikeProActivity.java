// Stand-in for the "start like pro" premium screen of the premium/ads helper SDK
// (com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity). No registry serves that SDK.
// Nothing can be bought here: if it is ever started, it closes at once without a purchase. The
// members are those its R8-merged button handlers (FileClickHandler, ActionClickListener,
// DispatchClickListener) use.
package com.zipoapps.premiumhelper.ui.startlikepro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.PremiumHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public class StartLikeProActivity extends AppCompatActivity {

    /**
     * The purchase block the buy button launches (R8 name a): there is no billing here, so the
     * purchase of the offer ends without a purchase and the screen closes.
     */
    public static final class a implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final PremiumHelper premiumHelper;
        private final StartLikeProActivity activity;
        private final D7.g_2 offer;

        public a(PremiumHelper premiumHelper, StartLikeProActivity activity, D7.g_2 offer, Continuation<?> completion) {
            this.premiumHelper = premiumHelper;
            this.activity = activity;
            this.offer = offer;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Bundle bundle = new Bundle();
            bundle.putString("offer", offer.a);
            premiumHelper.analytics.sendEvent("Purchase_not_available", bundle);
            activity.k();
            return Unit.INSTANCE;
        }
    }

    /** The offer on sale (R8 name c); this stand-in has none, so the buy button does nothing. */
    public D7.g_2 c;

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
