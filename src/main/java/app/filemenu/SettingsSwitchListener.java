/*
 * Saves the fingerprint switch on the private-folder settings screen under the "finger" boolean
 * preference each time it changes.
 */
package app.filemenu;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderSettings;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivateFolderSettings activity;

    public SettingsSwitchListener(PrivateFolderSettings privateFolderSettings) {
        this.activity = privateFolderSettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrivateFolderSettings activity = this.activity;
        Toast toast = MediaUtils.currentToast;
        SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(activity);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                // PasscodeSwitchListener writes the same key, so changing it here also changes
                // what the passcode screen's switch saved.
                SharedPreferences.Editor updated = editor.putBoolean("finger", isChecked);
                if (updated != null) {
                    // apply commits in the background. A null preferences object or editor
                    // silently drops the change.
                    updated.apply();
                }
            }
        }
    }
}
