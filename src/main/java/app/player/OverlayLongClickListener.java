package app.player;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayLongClickListener implements View.OnLongClickListener {

    final public CustomPlayerActivity activity;

    public OverlayLongClickListener(CustomPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Reveals the advanced matrix overlay. Returning true consumes the long click,
     * so no ordinary click follows it.
     */
    @Override
    public final boolean onLongClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.findViewById(R.id.player_overlay_adv_matrix).setVisibility(View.VISIBLE);
        return true;
    }
}
