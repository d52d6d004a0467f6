/*
 * Shows a sort-settings dialog sized to most of the screen width. onCreate inflates the layout,
 * reads the stored sort mode and sort style through MediaUtils.MediaHelpers, and checks the
 * matching radio buttons. Only after that does it attach one shared SortOrderListener to both
 * radio groups and a DispatchClickListener to the action view. The three view fields stay null
 * until onCreate has run.
 */
package com.ixronor.mkvvideoplayer.core;

import app.listeners.DispatchClickListener;
import app.ui.listeners.SortOrderListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialog extends Dialog {
    /**
     * Supplied by the caller and used only in onCreate to read the display size; onCreate
     * tolerates a null value.
     */
    public final WindowManager windowManager;
    /**
     * Filled by findViewById in onCreate, which returns null when the id is not in the layout,
     * hence the null checks before every use of these views.
     */
    public RadioGroup sortModeGroup;
    public RadioGroup sortStyleGroup;
    public View actionView;

    public SettingsDialog(FragmentActivity activity, WindowManager windowManager) {
        super(activity);
        this.windowManager = windowManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        setContentView(2131558698);
        // The point is filled only when both the window manager and its default display are
        // available.
        Point point = new Point();
        WindowManager windowManager = this.windowManager;
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getSize(point);
            }
        }
        // The dialog spans 10/11 of the screen width.
        try {
            // Any exception thrown while sizing the window is caught and dropped, so the rest of
            // onCreate still runs and the dialog keeps its default size.
            Window window = getWindow();
            if (window != null) {
                // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen
                // gives 1080*10/11 = 981 pixels (981.8 truncated), while the height wraps the
                // content.
                window.setLayout((point.x * 10) / 11, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception ignored) {
        }
        sortModeGroup = (RadioGroup) findViewById(2131362631);
        sortStyleGroup = (RadioGroup) findViewById(2131362632);
        actionView = findViewById(2131362047);
        Context context = getContext();
        // Throws if getContext() returns null, before any stored sort value is read.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Each stored mode from 1 to 4 checks one button; any other value leaves the mode group
        // with no selection.
        switch (MediaUtils.MediaHelpers.getSortMode(context)) {
            case 1:
                RadioGroup radioGroup = sortModeGroup;
                if (radioGroup != null) {
                    radioGroup.check(2131362642);
                    break;
                }
                break;
            case 2:
                RadioGroup radioGroup2 = sortModeGroup;
                if (radioGroup2 != null) {
                    radioGroup2.check(2131362645);
                    break;
                }
                break;
            case 3:
                RadioGroup radioGroup3 = sortModeGroup;
                if (radioGroup3 != null) {
                    radioGroup3.check(2131362646);
                    break;
                }
                break;
            case 4:
                RadioGroup radioGroup4 = sortModeGroup;
                if (radioGroup4 != null) {
                    radioGroup4.check(2131362644);
                    break;
                }
                break;
        }
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Only styles 1 and 2 select a button; any other value leaves the style group with no
        // selection.
        int sortStyle = MediaUtils.MediaHelpers.getSortStyle(context2);
        if (sortStyle == 1) {
            RadioGroup radioGroup5 = sortStyleGroup;
            if (radioGroup5 != null) {
                radioGroup5.check(2131362641);
            }
        } else if (sortStyle == 2) {
            RadioGroup radioGroup6 = sortStyleGroup;
            if (radioGroup6 != null) {
                radioGroup6.check(2131362643);
            }
        }
        // Listeners are attached only after the saved choices are checked, so restoring those
        // choices does not fire the listener; one listener instance is shared by both groups.
        SortOrderListener sortOrderListener = new SortOrderListener(this);
        RadioGroup radioGroup7 = sortModeGroup;
        if (radioGroup7 != null) {
            radioGroup7.setOnCheckedChangeListener(sortOrderListener);
        }
        RadioGroup radioGroup8 = sortStyleGroup;
        if (radioGroup8 != null) {
            radioGroup8.setOnCheckedChangeListener(sortOrderListener);
        }
        View view = actionView;
        if (view != null) {
            view.setOnClickListener(new DispatchClickListener(this, 1));
        }
    }
}
