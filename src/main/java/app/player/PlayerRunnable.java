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
                CustomPlayerActivity player = (CustomPlayerActivity) target;
                Intrinsics.checkNotNullParameter(player, "this$0");
                // Hides every gesture view and clears the text. Any exception here is
                // swallowed.
                try {
                    player.getBindingWrapper().gestureIcon.setVisibility(View.GONE);
                    player.getBindingWrapper().gestureLayout.setVisibility(View.GONE);
                    player.getBindingWrapper().gestureText.setVisibility(View.GONE);
                    player.getBindingWrapper().gestureProgress.setVisibility(View.GONE);
                    player.getBindingWrapper().gestureHint.setVisibility(View.GONE);

                    player.getBindingWrapper().gestureText.setText("");
                } catch (Exception unused) {
                    return;
                }
                return;
        }
    }
}
