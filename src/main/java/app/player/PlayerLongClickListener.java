/*
 * Long-click handler whose behaviour depends on kind. Kind 0 opens an ActivityDialog over the
 * player and consumes the click. Other kinds hand the view to a wrapped function and return its
 * answer.
 */
package app.player;

import app.ui.listeners.ActivityDialog;

import android.app.Activity;
import android.view.View;

import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * The type of target depends on kind: 0 needs a CustomPlayerActivity, and any other value needs a
 * (View) -> Boolean function. A mismatch throws ClassCastException.
 */
public final class PlayerLongClickListener implements View.OnLongClickListener {

    final public int kind;

    final public Object target;

    public PlayerLongClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean useLongClick = false;
        switch (kind) {
            case 0:
                Activity activity = (CustomPlayerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                useLongClick = true;
                // The dialog gets the activity and its WindowManager. useLongClick is already
                // true, so the click is consumed.
                new ActivityDialog(activity, activity.getWindowManager()).show();
                break;
            default:
                Function1 action = (Function1) target;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                // The function must return a non-null Boolean, because the cast result is unboxed
                // for the return.
                return (Boolean) action.invoke(v);
        }
        return useLongClick;
    }
}
