package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

/**
 * Dialog that allows the user to set the media volume. Opened by a long press in the video and
 * network players and by the volume button of the now-playing screen.
 */
public final class ActivityDialog extends Dialog {

    public final Activity activity;
    public final WindowManager windowManager;

    public ActivityDialog(Activity activity, WindowManager windowManager) {
        super(activity);
        this.activity = activity;
        this.windowManager = windowManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volumeBar = new SeekBar(getContext());
        // 16 dp of padding around the bar, so the thumb is not clipped at either end.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        volumeBar.setPadding(padding, padding, padding, padding);
        setContentView(volumeBar);

        // With no window manager or display, point stays at 0,0 and the dialog width set below
        // becomes 0.
        Point point = new Point();
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) display.getSize(point);
        }

        try {
            Window window = getWindow();
            if (window != null) {
                // The width is ten elevenths of the display width, as in the brightness dialog.
                window.setLayout(point.x * 10 / 11, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception unused) {
        }

        // The bar spans the music stream's own steps, so each step is one volume level.
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's own moves change the volume, not the initial setProgress above.
                if (!fromUser) {
                    return;
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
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
