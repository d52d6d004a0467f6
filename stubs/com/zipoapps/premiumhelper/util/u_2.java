// Stand-in for the premium/ads helper SDK's coroutine block that buys an offer through v_2 (R8 name
// com.zipoapps.premiumhelper.util.u_2; the code names no readable class for it). No registry serves
// that SDK. Written from its caller (NetworkUrlDialogListener, default kind, which launches it with
// BuildersKt.launch): there is no billing here, so it ends without a purchase.
package com.zipoapps.premiumhelper.util;

import android.os.Bundle;

import com.zipoapps.premiumhelper.PremiumHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class u_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final v_2 helper;
    private final D7.g_2 offer;

    public u_2(v_2 helper, D7.g_2 offer, Continuation<?> completion) {
        this.helper = helper;
        this.offer = offer;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Bundle bundle = new Bundle();
        bundle.putString("offer", offer.a);
        PremiumHelper.getInstance().analytics.sendEvent("Purchase_not_available", bundle);
        return Unit.INSTANCE;
    }
}
