package app.player;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import flags.FlagHolder;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import tasks.TaskQueue;
import tracking.TrackedItem;
import visibility.VisibilityDispatcher;
import visibility.VisibilityTracker;

/**
 * kind decides both the cast of target and the action, so each kind must be paired with the
 * matching target type or the cast throws.
 */
public final class PlayerRunnable implements Runnable {

    final public int kind;

    final public Object target;

    public PlayerRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int marker = CustomPlayerActivity.initMarker;
                CustomPlayerActivity this$0 = (CustomPlayerActivity) target;
                Intrinsics.f(this$0, "this$0");
                // Hides every gesture view (8 is GONE) and clears the text. Any exception here is
                // swallowed.
                try {
                    this$0.getBindingWrapper().gestureIcon.setVisibility(8);
                    this$0.getBindingWrapper().gestureLayout.setVisibility(8);
                    this$0.getBindingWrapper().gestureText.setVisibility(8);
                    this$0.getBindingWrapper().gestureProgress.setVisibility(8);
                    this$0.getBindingWrapper().gestureHint.setVisibility(8);

                    this$0.getBindingWrapper().gestureText.setText("");
                } catch (Exception unused) {
                    return;
                }
                return;
            // Asks the activity to rebuild its menu.
            case 1:
                ((ComponentActivity)target).invalidateMenu();
                return;
            case 2:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) target);
                return;
            case 3:
                com.yandex.mobile.ads.banner.d_2.d((com.yandex.mobile.ads.banner.d_2) target);
                return;
            // Only sets the holder's flag; whatever reads it decides what follows.
            case 4:
                ((FlagHolder)target).flag = true;
                return;
            case 5:
                ((TaskQueue.Task) target).execute();
                return;
            // Every kind above 5 lands here.
            default:
                VisibilityTracker tracker = (VisibilityTracker) target;
                Intrinsics.f(tracker, "this$0");
                WeakHashMap<View, TrackedItem> weakHashMap = tracker.visibleViews;
                VisibilityDispatcher dispatcher = tracker.dispatcher;
                dispatcher.getClass();
                Intrinsics.f(weakHashMap, "visibleViews");
                dispatcher.delegate.getClass();

                tracker.dispatchScheduled = false;
        }
    }
}
