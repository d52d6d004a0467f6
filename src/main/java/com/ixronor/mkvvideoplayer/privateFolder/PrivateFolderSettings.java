/*
 * Sets up the private folder settings screen for changing the passcode and the fingerprint option.
 * onCreate inflates the layout and checks that every required child view exists. It stores the
 * button, the three passcode fields and the switch in a ReviewComponentBuilder. It then attaches a
 * click listener built with this activity to the button and a SettingsSwitchListener to the
 * switch. Finally it sets the switch from the saved fingerprint setting.
 */
package com.ixronor.mkvvideoplayer.privateFolder;

import app.ui.listeners.ActionClickListener;

import app.ui.binding.ReviewComponentBuilder;

import app.filemenu.SettingsSwitchListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.zipoapps.ads.PhShimmerBannerAdView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class PrivateFolderSettings extends MediaBaseActivity {
    /**
     * Null until onCreate finds every view; read it through getBinding, which throws when it is
     * unset.
     */
    public ReviewComponentBuilder binding;
    public static final int initialIndex = 0;

    public final ReviewComponentBuilder getBinding() {
        ReviewComponentBuilder binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = getLayoutInflater().inflate(R.layout.private_folder_settings, null, false);
        // id always holds the view being looked up, so the exception at the end names the missing
        // one. For example, a layout without passcode_check_old fails with that name.
        int id = R.id.ad_view;
        if (((PhShimmerBannerAdView) ViewBindings.findChildViewById(inflate, R.id.ad_view)) != null) {
            id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.button);
            if (button != null) {
                id = R.id.main_cl;
                // main_cl is only checked for presence; it is not kept in the binding.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.main_cl)) != null) {
                    id = R.id.passcode;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.passcode);
                    if (editText != null) {
                        id = R.id.passcode_check;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.passcode_check);
                        if (editText2 != null) {
                            id = R.id.passcode_check_old;
                            EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.passcode_check_old);
                            if (editText3 != null) {
                                id = R.id.toggle;
                                Switch toggle = (Switch) ViewBindings.findChildViewById(inflate, R.id.toggle);
                                if (toggle != null) {
                                    // The root is cast to ConstraintLayout, and the binding has to
                                    // be set here before getBinding is called on the next line.
                                    this.binding = new ReviewComponentBuilder((ConstraintLayout) inflate, button, editText, editText2, editText3, toggle);
                                    setContentView((ConstraintLayout) getBinding().owner);

                                    ReviewComponentBuilder binding = getBinding();
                                    ActionClickListener actionClickListener = new ActionClickListener(this, 6);
                                    ((Button) binding.adRequest).setOnClickListener(actionClickListener);

                                    ReviewComponentBuilder binding2 = getBinding();
                                    // The listener is attached before setChecked below. If the
                                    // saved setting differs from the switch's state in the layout,
                                    // restoring it calls SettingsSwitchListener once during
                                    // onCreate.
                                    SettingsSwitchListener switchListener = new SettingsSwitchListener(this);
                                    ((Switch) binding2.toggle).setOnCheckedChangeListener(switchListener);

                                    ReviewComponentBuilder binding3 = getBinding();
                                    Toast currentToast = MediaUtils.currentToast;
                                    // The switch shows the stored fingerprint setting each time
                                    // the screen is created.
                                    boolean fingerprintEnabled = MediaUtils.MediaHelpers.isFingerprintEnabled(this);
                                    ((Switch) binding3.toggle).setChecked(fingerprintEnabled);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the message ends with the resource
        // name held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

}
