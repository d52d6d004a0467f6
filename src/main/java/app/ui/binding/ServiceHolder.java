package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the one view a screen reads after inflating it: the language list (LanguagesActivity, kind
 * 1) or the passcode field (NowAuthenticateActivity, kind 0), as target.
 */
public final class ServiceHolder {

    // Selects which behaviour this instance provides.
    public final int kind;

    public Object target;

    public ServiceHolder(ConstraintLayout layout, View view, int kind) {
        this.kind = kind;
        target = view;
    }
}
