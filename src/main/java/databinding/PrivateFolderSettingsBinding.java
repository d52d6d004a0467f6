package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the private-folder settings screen (PrivateFolderSettings): the root, the save button,
 * the new passcode, its confirmation, the current passcode and the fingerprint toggle.
 */
public final class PrivateFolderSettingsBinding {

    public final ConstraintLayout root;

    public final Button saveButton;

    public final EditText newCodeInput;

    public final EditText confirmCodeInput;

    public final EditText currentCodeInput;

    public final Switch toggle;

    public PrivateFolderSettingsBinding(ConstraintLayout root, Button saveButton, EditText newCodeInput, EditText confirmCodeInput, EditText currentCodeInput, Switch toggle) {
        this.root = root;
        this.saveButton = saveButton;
        this.newCodeInput = newCodeInput;
        this.confirmCodeInput = confirmCodeInput;
        this.currentCodeInput = currentCodeInput;
        this.toggle = toggle;
    }
}
