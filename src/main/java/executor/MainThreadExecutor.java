/*
 * Holds a main-looper Handler, a Callback built on this instance, and an s_2 built from a given
 * ExecutorService. The post method hands its Runnable to the s_2 instance, not to the Handler.
 */
package executor;

import M0.s_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements TaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Callback callback = new Callback(this);
    public final s_2 executor;

    public MainThreadExecutor(ExecutorService executorService) {
        this.executor = new s_2(executorService);
    }

    public final void post(Runnable runnable) {
        // Forwards to the s_2 instance wrapping the ExecutorService passed to the constructor.
        this.executor.execute(runnable);
    }
}
