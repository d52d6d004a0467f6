package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

/**
 * Forwards touches on the dialog's decor that fall outside its content view to the dialog, so the
 * dialog's own outside-touch handling runs.
 */
public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect windowRect) {
        this.dialog = dialog;
        this.left = windowRect.left;
        this.top = windowRect.top;
        final ViewConfiguration vc = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = vc.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@NonNull View decor, @NonNull MotionEvent ev) {
        final View contentView = decor.findViewById(android.R.id.content);
        // Content bounds are offset by windowRect's left and top before testing the event's x and
        // y.
        final int left = this.left + contentView.getLeft();
        final int right = left + contentView.getWidth();
        final int top = this.top + contentView.getTop();
        final int bottom = top + contentView.getHeight();
        if (new RectF(left, top, right, bottom).contains(ev.getX(), ev.getY())) {
            // Inside the window, pass the event down.
            return false;
        }

        MotionEvent copy = MotionEvent.obtain(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // If the touch is outside the dialog, send ACTION_OUTSIDE to the dialog.
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // This overwrites the ACTION_OUTSIDE set above. The point goes one pixel past the window
        // touch slop on both axes (slop 16 gives -17, -17), so the dialog's bounds check treats it
        // as outside.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // For older API levels, tell Dialog that the touch is outside the window.
            copy.setAction(MotionEvent.ACTION_DOWN);
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        decor.performClick();
        // Pass the event on to the dialog.
        return dialog.onTouchEvent(copy);
    }
}
