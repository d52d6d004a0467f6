package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the private-folder unlock screen (NowAuthenticateActivity): the root and the passcode
 * field that PasscodeTextWatcher checks on every keystroke.
 */
public final class AuthenticateBinding {

    public final ConstraintLayout root;

    public final TextInputEditText passcodeInput;

    public AuthenticateBinding(ConstraintLayout root, TextInputEditText passcodeInput) {
        this.root = root;
        this.passcodeInput = passcodeInput;
    }
}
