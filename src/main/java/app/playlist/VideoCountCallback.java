package app.playlist;

import D9.E_2;
import D9.H_2;
import D9.T_2;

import I9.q_2;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PlaylistCallback;

/**
 * Forwards count updates for one holder. Every update launches a new VideoCountUpdater.
 */
public final class VideoCountCallback implements PlaylistCallback {

    public final RecyclerView.C_2 holder;

    public VideoCountCallback(RecyclerView.C_2 holder) {
        this.holder = holder;
    }

    // Shows the new video count on the holder from a coroutine.
    @Override
    public final void onCountUpdated(int i) {
        K9.c_2 dispatcher = T_2.a;
        // The holder is only touched inside VideoCountUpdater, not in this call.
        H_2.e(E_2.a(q_2.a), null, new VideoCountUpdater(i, holder, null), 3);
    }
}
