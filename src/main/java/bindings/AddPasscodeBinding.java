package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the passcode setup screen (AddPasscodeActivity): the root, the save button, the new
 * passcode and its confirmation, and the fingerprint toggle.
 */
public final class AddPasscodeBinding {

    public final ConstraintLayout root;

    public final Button button;

    public final EditText passcodeInput;

    public final EditText confirmPasscodeInput;

    public final Switch toggle;

    public AddPasscodeBinding(ConstraintLayout root, Button button, EditText passcodeInput, EditText confirmPasscodeInput, Switch toggle) {
        this.root = root;
        this.button = button;
        this.passcodeInput = passcodeInput;
        this.confirmPasscodeInput = confirmPasscodeInput;
        this.toggle = toggle;
    }
}
