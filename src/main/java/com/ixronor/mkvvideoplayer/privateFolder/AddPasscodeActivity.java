/*
 * Sets up the screen where a passcode is created. onCreate inflates the layout and confirms that
 * each required child view exists. It stores the button, both passcode fields and the switch in an
 * AddPasscodeBinding. It then attaches a click handler to the button and a PasscodeSwitchListener
 * to the switch, each built with this activity. Other code reads the binding through getBinding,
 * which throws if it is called before onCreate has set the binding.
 */
package com.ixronor.mkvvideoplayer.privateFolder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.filemenu.PasscodeSwitchListener;

import app.listeners.ClickHandler;

import bindings.AddPasscodeBinding;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.zipoapps.ads.PhShimmerBannerAdView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class AddPasscodeActivity extends MediaBaseActivity {
    /**
     * Null until onCreate finds every view; read it through getBinding.
     */
    public AddPasscodeBinding binding;
    public static final int initialIndex = 0;

    public final AddPasscodeBinding getBinding() {
        AddPasscodeBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Throws UninitializedPropertyAccessException naming "binding", so the throw null that
        // follows never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = getLayoutInflater().inflate(R.layout.add_passcode_layout, null, false);
        // id always holds the view being looked up, so the exception at the end names the missing
        // one. For example, a layout without passcode_check fails with that name.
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
                            id = R.id.toggle;
                            Switch toggle = (Switch) ViewBindings.findChildViewById(inflate, R.id.toggle);
                            if (toggle != null) {
                                // The root is cast to ConstraintLayout, and the binding has to be
                                // set here before getBinding is called on the next line.
                                this.binding = new AddPasscodeBinding((ConstraintLayout) inflate, button, editText, editText2, toggle);
                                setContentView((ConstraintLayout) getBinding().root);

                                AddPasscodeBinding binding = getBinding();
                                // Listeners are attached only after setContentView, once every
                                // required view is known to exist.
                                ClickHandler clickHandler = new ClickHandler(this, 6);
                                ((Button) binding.button).setOnClickListener(clickHandler);

                                AddPasscodeBinding binding2 = getBinding();
                                PasscodeSwitchListener switchListener = new PasscodeSwitchListener(this);
                                ((Switch) binding2.toggle).setOnCheckedChangeListener(switchListener);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the resource name held
        // in id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

}
