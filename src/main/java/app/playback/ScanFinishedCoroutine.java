/*
 * Coroutine body launched by MediaScanReceiver that rescans the library for the held application.
 * create returns a fresh instance bound to the given continuation, and invoke creates one and runs
 * invokeSuspend directly. Since invokeSuspend has no suspension point, the body completes in a
 * single call.
 */
package app.playback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import com.ixronor.mkvvideoplayer.BrowserApp;
import com.ixronor.mkvvideoplayer.core.Loader;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.ixronor.mkvvideoplayer.BrowserApp$registerMediaScannerListener$1$onReceive$1", f = "BrowserApp.kt", l = {}, m = "invokeSuspend")
public final class ScanFinishedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final BrowserApp app;

    public ScanFinishedCoroutine(BrowserApp app, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.app = app;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance per call keeps each launch's state separate; the scope argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new ScanFinishedCoroutine(app, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ScanFinishedCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any scan starts.
        ResultKt.throwOnFailure(result);
        Loader.Companion.scanLibrary(app);
        return Unit.INSTANCE;
    }
}
