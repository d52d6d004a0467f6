/*
 * Watches the passcode field on the unlock screen and re-checks it on every edit. Once the field's
 * integer value equals the saved code, it opens PrivateFolderActivity and finishes the unlock
 * screen.
 */
package app.filemenu;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.privateFolder.NowAuthenticateActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.binding.ServiceHolder;

public final class PasscodeTextWatcher implements TextWatcher {
    public final NowAuthenticateActivity activity;

    public PasscodeTextWatcher(NowAuthenticateActivity nowAuthenticateActivity) {
        this.activity = nowAuthenticateActivity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        NowAuthenticateActivity activity = this.activity;
        ServiceHolder binding = activity.binding;
        // Empty text is skipped, because Integer.parseInt would throw on an empty string.
        if (!TextUtils.isEmpty(((TextInputEditText) binding.target).getText())) {
            ServiceHolder binding2 = activity.binding;
            // The text is compared as a number, so leading zeros do not matter. Typing "0042"
            // matches a saved code of 42.
            int code = Integer.parseInt(String.valueOf(((TextInputEditText) binding2.target).getText()));
            Toast toast = MediaUtils.currentToast;
            // Open the private folder as soon as the typed code matches the saved one
            if (code == MediaUtils.MediaHelpers.getCode(activity)) {
                // The check runs after each keystroke, so the folder opens as soon as any typed
                // prefix matches. With a saved code of 12, typing "123" opens it at "12".
                activity.startActivity(new Intent(activity, PrivateFolderActivity.class));
                activity.finish();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
