package app.playlist;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;

/**
 * A tap on a playlist row of PlaylistAdapter when it has no selection listener (the multi-select
 * playlists dialog): hands the playlist to the adapter's actions, then closes the dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaylistAdapter adapter;
    public final ModelPlaylistVideo playlist;

    public ButtonClickListener(int kind, PlaylistAdapter adapter, ModelPlaylistVideo playlist) {
        this.kind = kind;
        this.adapter = adapter;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.actions != null) {
            adapter.actions.setItemSelected(playlist.getId(), adapter.selectable);
        }
        DialogFragment dialog = adapter.fragmentManager;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
