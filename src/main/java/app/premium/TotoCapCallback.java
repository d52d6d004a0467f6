/*
 * Runs as a one-argument suspend lambda when Toto configuration is skipped because of capping: it
 * logs the skip, marks the startup data as capped and reports "success" to the startup tracker. It
 * never suspends and always returns Unit; create makes a copy bound to a new continuation, which
 * invoke then runs at once.
 */
package app.premium;

import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;

import continuations.DebugMetadata;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function1;
import app.state.SuspendState;
import runtime.ResultUtils;
import runtime.UnitValue;

@DebugMetadata(c = "com.zipoapps.premiumhelper.PremiumHelper$initTotoConfig$3", f = "PremiumHelper.kt", l = {}, m = "invokeSuspend")
public final class TotoCapCallback extends SuspendLambda implements Function1<Continuation<? super UnitValue>, Object> {
    public final PremiumHelper premiumHelper;

    public TotoCapCallback(PremiumHelper premiumHelper, Continuation<? super TotoCapCallback> continuation) {
        super(1, (Continuation) continuation);
        this.premiumHelper = premiumHelper;
    }

    // Each call gets its own instance sharing the same PremiumHelper, so continuation state is
    // never shared between runs.
    @Override
    public final Continuation<UnitValue> create(Continuation<?> continuation) {
        return (Continuation<UnitValue>) (Continuation) new TotoCapCallback(this.premiumHelper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((TotoCapCallback) (Object) create((Continuation) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before any logging or tracking happens.
        ResultUtils.throwOnFailure(obj);
        PremiumHelper.Companion companion = PremiumHelper.Companion;
        this.premiumHelper.getLogger().info("Toto configuration skipped due to capping");
        StartupPerformanceTracker.d.getClass();
        StartupPerformanceTracker tracker = StartupPerformanceTracker.a_2.a();
        StartupPerformanceTracker.StartupData startupData = tracker.c;
        // With no startup data, only the success result is recorded on the tracker.
        if (startupData != null) {
            startupData.setTotoConfigCapped(true);
        }
        tracker.P("success");
        return UnitValue.INSTANCE;
    }
}
