package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the six views of the private-folder settings screen (PrivateFolderSettings), filled by the
 * constructor. Fields are typed Object as in the R8-merged builder role kept in leftout/.
 */
public final class ReviewComponentBuilder {

    public final Object owner;

    public Object newCodeInput;

    public Object toggle;

    public Object adRequest;

    public Object confirmCodeInput;

    public Object currentCodeInput;

    public ReviewComponentBuilder(final ConstraintLayout id, final Button buttonRate, final EditText nameInputField, final EditText opinionInputField, final EditText placeInputField, final Switch publicSwitch) {
        this.owner = id;
        this.adRequest = buttonRate;
        this.newCodeInput = nameInputField;
        this.confirmCodeInput = opinionInputField;
        this.currentCodeInput = placeInputField;
        this.toggle = publicSwitch;
    }
}
