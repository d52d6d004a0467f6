package app.player;

import android.view.View;

import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import kotlin.jvm.internal.Intrinsics;


/**
 * Kind 0, the only one, hides the player's gesture views; target must be the CustomPlayerActivity
 * or the cast throws.
 */
public final class PlayerRunnable implements Runnable {

    final public int kind;

    final public Object target;

    public PlayerRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int marker = CustomPlayerActivity.initMarker;
                CustomPlayerActivity this$0 = (CustomPlayerActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Hides every gesture view and clears the text. Any exception here is
                // swallowed.
                try {
                    this$0.getBindingWrapper().gestureIcon.setVisibility(View.GONE);
                    this$0.getBindingWrapper().gestureLayout.setVisibility(View.GONE);
                    this$0.getBindingWrapper().gestureText.setVisibility(View.GONE);
                    this$0.getBindingWrapper().gestureProgress.setVisibility(View.GONE);
                    this$0.getBindingWrapper().gestureHint.setVisibility(View.GONE);

                    this$0.getBindingWrapper().gestureText.setText("");
                } catch (Exception unused) {
                    return;
                }
                return;
        }
    }
}
