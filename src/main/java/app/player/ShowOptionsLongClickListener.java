/*
 * Long-press handler that opens an ActivityDialog built from the activity and its window manager.
 */
package app.player;

import app.ui.listeners.ActivityDialog;

import android.view.View;

import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;

public final class ShowOptionsLongClickListener implements View.OnLongClickListener {
    public final NetworkPlayerActivity activity;

    public ShowOptionsLongClickListener(NetworkPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        NetworkPlayerActivity host = activity;
        // A new dialog is built on each long press. Returning true consumes the press, so no click
        // follows.
        new ActivityDialog(host, host.getWindowManager()).show();
        return true;
    }
}
