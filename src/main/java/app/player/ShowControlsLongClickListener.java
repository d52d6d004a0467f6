/*
 * Long-press handler that makes the streamingPlayerControls view in the activity's layout visible.
 */
package app.player;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;

public final class ShowControlsLongClickListener implements View.OnLongClickListener {
    public final NetworkPlayerActivity activity;

    public ShowControlsLongClickListener(NetworkPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppCompatActivity host = activity;
        // findViewById returns null if the id is not in the current layout, and the next call
        // would then throw.
        View findViewById = host.findViewById(R.id.streamingPlayerControls);
        // This listener only shows the controls, and returning true consumes
        // the long press.
        findViewById.setVisibility(View.VISIBLE);
        return true;
    }
}
