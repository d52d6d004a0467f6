/*
 * Holds the back-key listener for a BackKeyRecyclerView and moves focus so that view can receive
 * key events. The view stores its listener here and calls requestFocusIfNeeded when the listener
 * changes, on gaining window focus and on visibility changes, while its onKeyPreIme reads
 * onBackClickListener to decide whether to track and consume back presses.
 */
package ui.backkey;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BackKeyHandler {
    public final @NonNull BackKeyRecyclerView view;
    public @Nullable OnBackClickListener onBackClickListener;

    public BackKeyHandler(@NonNull BackKeyRecyclerView view) {
        super();
        this.view = view;
    }

    // Takes focus so that back key events reach the view while a listener is set.
    public final void requestFocusIfNeeded() {
        if (this.onBackClickListener != null) {
            View target = this.view;
            // Without window focus nothing is changed; the view calls again once window focus
            // returns.
            if (target.hasWindowFocus()) {
                target.setFocusable(true);
                target.setFocusableInTouchMode(true);
                if (target.isShown()) {
                    target.requestFocus();
                } else if (target.hasFocus()) {
                    View rootView = target.getRootView();
                    if (rootView != null) {
                        rootView.requestFocus(View.FOCUS_UP);
                    }
                }
            }
        }
    }

    public interface OnBackClickListener {
        boolean onBackClick();
    }
}
