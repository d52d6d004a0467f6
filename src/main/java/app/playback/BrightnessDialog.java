/*
 * Shows a dialog whose seek bar sets the hosting activity's window brightness as a percentage,
 * sizing the dialog to most of the display width when it is created.
 */
package app.playback;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;

/**
 * Dialog that allows user to set brightness level.
 */
public final class BrightnessDialog extends Dialog {

    public final MediaBaseActivity activity;
    public final WindowManager windowManager;

    public BrightnessDialog(MediaBaseActivity activity, WindowManager windowManager) {
        super(activity);
        this.activity = activity;
        this.windowManager = windowManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.brightness_dialog);

        // With no WindowManager or display, the point stays 0,0 and the layout width below becomes
        // 0.
        Point point = new Point();
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) display.getSize(point);
        }

        try {
            Window window = getWindow();
            if (window != null) {
                // Width is 10/11 of the display width in integer math: 1080 gives 981.
                window.setLayout(point.x * 10 / 11, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception unused) {
        }

        // Turns the activity window's brightness (0 to 1) into 0–100 progress; a negative value
        // such as the default -1 becomes -100, which the seek bar clamps to 0.
        int brightness = (int) (activity.getWindow().getAttributes().screenBrightness * 100.0f);
        SeekBar brightnessBar = findViewById(R.id.brightness_seekbar);
        brightnessBar.setProgress(brightness);

        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is ignored, so this listener never writes a brightness of 0;
                // otherwise 50 becomes 0.5f, applied to the activity's window rather than the
                // dialog's.
                if (progress <= 0) {
                    return;
                }
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.screenBrightness = progress / 100.0f;
                activity.getWindow().setAttributes(attributes);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
