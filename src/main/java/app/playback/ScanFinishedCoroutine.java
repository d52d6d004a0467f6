package app.playback;

import coroutines.LaunchScope;

import kotlinbase.Results;
import kotlinbase.UnitValue;

import com.ixronor.mkvvideoplayer.BrowserApp;
import com.ixronor.mkvvideoplayer.core.Loader;

import continuations.SuspendContinuation;
import functions.TwoArgFunction;
import suspendjvm.CoroutineDebugInfo;
import suspendjvm.SuspendBlock;
import app.state.SuspendState;

@CoroutineDebugInfo(c = "com.ixronor.mkvvideoplayer.BrowserApp$registerMediaScannerListener$1$onReceive$1", f = "BrowserApp.kt", l = {}, m = "invokeSuspend")
public final class ScanFinishedCoroutine extends SuspendBlock implements TwoArgFunction {

    public final BrowserApp app;

    public ScanFinishedCoroutine(BrowserApp app, SuspendContinuation<? super ScanFinishedCoroutine> continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (SuspendContinuation) continuation);
        this.app = app;
    }

    @Override
    public final SuspendContinuation<UnitValue> create(Object value, SuspendContinuation<?> continuation) {
        // Each run gets a fresh instance bound to the given continuation. The value argument is
        // ignored.
        return (SuspendContinuation<UnitValue>) (SuspendContinuation) new ScanFinishedCoroutine(app, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy and starts it with Unit as the input.
        return ((ScanFinishedCoroutine) create((LaunchScope) scope, (SuspendContinuation) continuation)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any scanning happens.
        Results.throwIfFailure(result);
        Loader.companion.getClass();
        // There is no suspension point, so scanLibrary runs to completion and the block always
        // returns Unit.
        Loader.Companion.scanLibrary(app);
        return UnitValue.instance;
    }
}
