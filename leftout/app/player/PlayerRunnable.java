// Cut from app/player/PlayerRunnable.java: R8-merged library internals (androidx activity, AppLovin, Yandex, task queue, visibility tracker), constructed by no app code; kept aside, not compiled.
import androidx.activity.ComponentActivity;


import flags.FlagHolder;

import java.util.WeakHashMap;
import tasks.TaskQueue;
import tracking.TrackedItem;
import visibility.VisibilityDispatcher;
import visibility.VisibilityTracker;
 * kind decides both the cast of target and the action, so each kind must be paired with the
            case 1:
                ((ComponentActivity)target).invalidateMenu();
                /**
                 * Kinds 2 and 3 pass target to a static method of its own class instead of calling
                 * a method on it, so target must really be that class or the cast throws
                 * ClassCastException before anything runs.
                 */
                return;
            case 2:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) target);
                return;
            case 3:
                com.yandex.mobile.ads.banner.d_2.d((com.yandex.mobile.ads.banner.d_2) target);
                return;
            case 4:
                ((FlagHolder)target).flag = true;
                return;
            case 5:
                ((TaskQueue.Task) target).execute();
                return;
            default:
                /**
                 * Any kind not matched above, including 0 or a negative value, falls through to
                 * here and is treated as a VisibilityTracker, so a wrong kind ends in a
                 * ClassCastException.
                 */
                VisibilityTracker tracker = (VisibilityTracker) target;
                Intrinsics.f(tracker, "this$0");
                WeakHashMap<View, TrackedItem> weakHashMap = tracker.visibleViews;
                VisibilityDispatcher dispatcher = tracker.dispatcher;
                dispatcher.getClass();
                Intrinsics.f(weakHashMap, "visibleViews");
                dispatcher.delegate.getClass();

                /**
                 * The flag is cleared only on this path, after the tracker's map and dispatcher
                 * have been read.
                 */
                tracker.dispatchScheduled = false;
