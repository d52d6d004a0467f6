// Stand-in for the premium/ads helper SDK's purchase coroutine block of the relaunch screen (R8 name
// S7.s_2; the code names no readable class for it). No registry serves that SDK. Written from its
// caller (ClickDispatcher kind 7, the relaunch screen's buy button, which launches it with
// BuildersKt.launch): there is no billing here, so the purchase ends without a purchase and the
// screen closes.
package S7;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class s_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final RelaunchPremiumActivity activity;

    public s_2(RelaunchPremiumActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        PremiumHelper.getInstance().analytics.sendEvent("Purchase_not_available");
        activity.setResult(android.app.Activity.RESULT_CANCELED);
        activity.finish();
        return Unit.INSTANCE;
    }
}
