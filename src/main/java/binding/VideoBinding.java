package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the "open network stream" dialog (app.dialogs.VideoBindingFragment): the close button,
 * the confirm button and the URL input, found by VideoBindingFragment.onCreateView.
 */
public final class VideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final EditText input;

    public VideoBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton, @NonNull TextView confirmButton,
            @NonNull EditText input) {
        this.root = root;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.input = input;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
