/*
 * A RecyclerView that catches the back key before the input method handles it and passes it to an
 * optional listener stored in its BackKeyHandler. A press is tracked on key down and delivered on
 * key up only if it is still tracked and was not cancelled. Focus is requested again whenever the
 * listener, window focus or visibility changes, because key events reach only a focused view.
 */
package ui.backkey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BackKeyRecyclerView extends RecyclerView {
    public final BackKeyHandler backKeyHandler;

    public BackKeyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.backKeyHandler = new BackKeyHandler(this);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, @NonNull KeyEvent keyEvent) {
        BackKeyHandler handler = this.backKeyHandler;

        boolean handled = false;
        switch (keyEvent.getAction()) {
            case 0:
                // A repeat count of 0 keeps auto-repeated downs from restarting tracking; the
                // first down is consumed so the matching up can be recognised later.
                if (keyCode == KeyEvent.KEYCODE_BACK && handler.onBackClickListener != null && keyEvent.getRepeatCount() == 0) {
                    KeyEvent.DispatcherState dispatcherState = handler.view.getKeyDispatcherState();
                    if (dispatcherState != null) {
                        dispatcherState.startTracking(keyEvent, handler);
                    }

                    handled = true;
                }
                break;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_BACK && handler.onBackClickListener != null) {
                    KeyEvent.DispatcherState dispatcherState = handler.view.getKeyDispatcherState();
                    if (dispatcherState != null) {
                        dispatcherState.handleUpEvent(keyEvent);
                    }

                    // isTracking holds only if startTracking ran on the matching down, so a lone
                    // up or a cancelled press never fires the listener.
                    if (keyEvent.isTracking() && !keyEvent.isCanceled()) {
                        BackKeyHandler.OnBackClickListener listener = handler.onBackClickListener;
                        // handled takes the listener's return value, so a listener returning false
                        // lets super.onKeyPreIme still see the key.
                        handled = listener.onBackClick();
                    }
                }
        }

        // The result is true if this view or the superclass handled the key; once handled is true,
        // short-circuit evaluation skips super.onKeyPreIme entirely.
        return !handled && !super.onKeyPreIme(keyCode, keyEvent) ? false : true;
    }

    public void setOnBackClickListener(@Nullable BackKeyHandler.OnBackClickListener listener) {
        int focusability;
        if (listener != null) {
            focusability = 131072;
        } else {
            focusability = 262144;
        }

        // The descendant focusability is set before the listener is stored, so the focus request
        // below already runs under the new setting.
        this.setDescendantFocusability(focusability);

        BackKeyHandler handler = this.backKeyHandler;
        handler.onBackClickListener = listener;
        // Runs right away so a newly set listener can receive back keys without waiting for a
        // focus or visibility change; with a null listener it does nothing.
        handler.requestFocusIfNeeded();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BackKeyHandler handler = this.backKeyHandler;
        // Only gaining window focus triggers a request; losing it changes nothing here.
        if (hasFocus) {
            handler.requestFocusIfNeeded();
        }
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Runs when this view or an ancestor changes visibility; isShown inside the handler
        // decides whether to take focus or push it to the root.
        this.backKeyHandler.requestFocusIfNeeded();
    }

}
