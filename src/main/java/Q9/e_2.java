/*
 * Runs one of two jobs, chosen by the mode given at construction, on the object kept in d. Mode 0
 * treats d as a d_2. Under d's lock it takes the next item with c(), then passes the item and d to
 * d_2.a, repeating until c() returns null. When d_2.i allows FINE logging, each run is timed and
 * reported through O_2.i as starting, finished or failed. Any other mode treats d as a View and
 * asks the input method service to show the soft keyboard for it.
 */
package Q9;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zipoapps.premiumhelper.util.O_2;

import java.util.logging.Level;

import q8.l_2;

public final class e_2 implements Runnable {

    /**
     * Picks the job in run(): 0 runs the loop over d_2, and any other value runs the keyboard
     * request.
     */
    public final int c;
    public final Object d;

    public e_2(Object target, int mode) {
        this.c = mode;
        this.d = target;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                d_2 scheduler = (d_2) this.d;
                while (true) {
                    a_2 task;
                    // Only the call to c() holds the lock on d, so taking the next item is
                    // serialized with any other block synchronized on d, while the run itself
                    // happens outside the lock.
                    synchronized (scheduler) {
                        task = scheduler.c();
                    }
                    // A null item is the only normal exit; otherwise the loop ends only by a
                    // thrown exception, so case 0 never falls through into default.
                    if (task == null) {
                        return;
                    }
                    c_2 queue = task.c;
                    l_2.c(queue);
                    if (d_2.i.isLoggable(Level.FINE)) {
                        // One start time serves both the failure and the finish message, each
                        // reporting the nanosecond span passed through O_2.y.
                        long nanoTime = System.nanoTime();
                        O_2.i(task, queue, "starting");
                        try {
                            try {
                                d_2.a(scheduler, task);
                            } catch (Throwable th) {
                                // Hand this runnable back so the remaining tasks still get a thread.
                                scheduler.a.a(this);
                                throw th;
                            }
                        } catch (Throwable th) {
                            // The inner catch runs first, so d already has this runnable back
                            // before the failure is logged and rethrown.
                            O_2.i(task, queue, l_2.k(O_2.y(System.nanoTime() - nanoTime), "failed a run in "));
                            throw th;
                        }
                        O_2.i(task, queue, l_2.k(O_2.y(System.nanoTime() - nanoTime), "finished run in "));
                    } else {
                        try {
                            d_2.a(scheduler, task);
                        } catch (Throwable th) {
                            // Hand this runnable back so the remaining tasks still get a thread.
                            scheduler.a.a(this);
                            throw th;
                        }
                    }
                }
            default:
                View view = (View) this.d;
                // The service looked up under "input_method" is cast to InputMethodManager and
                // asked to show the keyboard for this view with flag 1, SHOW_IMPLICIT.
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(view, 1);
                return;
        }
    }
}
