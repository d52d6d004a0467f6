/*
 * Saves the state of the fingerprint switch on the passcode setup screen under the "finger"
 * boolean preference as soon as it is toggled.
 */
package app.filemenu;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.privateFolder.AddPasscodeActivity;

public final class PasscodeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AddPasscodeActivity activity;

    public PasscodeSwitchListener(AddPasscodeActivity addPasscodeActivity) {
        this.activity = addPasscodeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AddPasscodeActivity activity = this.activity;
        Toast toast = MediaUtils.currentToast;
        SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(activity);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                // SettingsSwitchListener writes the same "finger" key, so both screens' switches
                // share one stored value.
                SharedPreferences.Editor updated = editor.putBoolean("finger", isChecked);
                if (updated != null) {
                    // apply writes asynchronously. If any step returned null, the toggle is not
                    // saved and no error is shown.
                    updated.apply();
                }
            }
        }
    }
}
