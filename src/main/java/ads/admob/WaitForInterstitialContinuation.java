/*
 * Holds the resumable state of the suspending waitForInterstitial call on
 * AdMobInterstitialManager. When resumed, invokeSuspend stores the incoming result, marks label
 * and calls waitForInterstitial again with itself as the continuation; @DebugMetadata records the
 * source file, line and method name shown in coroutine stack traces.
 */
package ads.admob;

import androidx.annotation.NonNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.zipoapps.ads.admob.AdMobInterstitialManager",
   f = "AdMobInterstitialManager.kt",
   l = {92},
   m = "waitForInterstitial"
)
public final class WaitForInterstitialContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public AdMobInterstitialManager manager;

    public WaitForInterstitialContinuation(@NonNull AdMobInterstitialManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are left
        // intact.
        this.label |= Integer.MIN_VALUE;
        // The first argument is always 0L on resume, whatever value the first call passed.
        return this.owner.waitForInterstitial(0L, this);
    }

    public final AdMobInterstitialManager owner;
}
