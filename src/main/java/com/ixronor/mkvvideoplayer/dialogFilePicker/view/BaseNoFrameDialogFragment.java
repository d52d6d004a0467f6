/*
 * Turns a DialogFragment into a frameless dialog and has each subclass place it through
 * setupDialogPosition once the host activity exists.
 */
package com.ixronor.mkvvideoplayer.dialogFilePicker.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseNoFrameDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run in onCreate, before the dialog is built, or the no-frame style would not
        // apply.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDialogPosition();
    }

    protected boolean isBackgroundTransparent() {
        return true;
    }

    abstract void setupDialogPosition();
}
