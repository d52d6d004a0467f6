/*
 * Binds loop buttons inside a given view to a CustomService. The constructor registers itself as
 * the service's loopListener, so the service's handlers can later relabel the buttons. It also
 * observes the service's isPlaying LiveData through a MultiPurposeHandler tied to the activity's
 * lifecycle. It then wires three views found by id to their click listeners. setLeftTime and
 * setRightTime show a formatted duration, or the letters A and B when given a negative time.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.CustomService;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerControls {
    public final Button leftButton;

    public final Button rightButton;

    public PlayerControls(Activity activity, CustomService customService, View view) {
        Intrinsics.checkNotNullParameter(activity, "videoPlayerActivity");
        if (customService != null) {
            // This registration is what lets ClickHandler2 action 0 call setRightTime after
            // setting the loop end.
            customService.loopListener = this;
        }
        if (customService != null) {
            LiveData liveData = customService.isPlaying;
            if (liveData != null) {
                // The activity is cast to FragmentActivity here, so a plain Activity fails when
                // the service exposes isPlaying.
                liveData.observe((FragmentActivity) activity, new MultiPurposeHandler(view, 0));
            }
        }

        // Each looked-up view must exist and be a Button; otherwise the null check or the cast
        // throws during construction.
        View findViewById = view.findViewById(2131362007);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.leftButton = (Button) findViewById;
        View findViewById2 = view.findViewById(2131362010);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.rightButton = (Button) findViewById2;

        View findViewById4 = view.findViewById(2131362016);

        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ((ImageView) findViewById4).setOnClickListener(new ClickHandler(view, 0));
        // The A button uses DispatchClickListener and the B button uses ClickHandler2, both with
        // action 0. A null service passes through, and ClickHandler2 then ignores the click.
        findViewById.setOnClickListener(new DispatchClickListener(customService, 0));
        findViewById2.setOnClickListener(new ClickHandler2(customService, 0));
    }

    public final void setLeftTime(long j) {
        // A negative value, such as -1 for an unset point, restores the bare "A" label instead of
        // formatting a time.
        if (j < 0) {
            this.leftButton.setText("A");
            return;
        }
        Button button = this.leftButton;
        Toast toast = MediaUtils.currentToast;
        button.setText(MediaUtils.MediaHelpers.formatDuration(j));
    }

    public final void setRightTime(long j) {
        // Mirrors setLeftTime: -1 from ClickHandler2 shows "B".
        if (j < 0) {
            this.rightButton.setText("B");
            return;
        }
        Button button = this.rightButton;
        Toast toast = MediaUtils.currentToast;
        button.setText(MediaUtils.MediaHelpers.formatDuration(j));
    }
}
