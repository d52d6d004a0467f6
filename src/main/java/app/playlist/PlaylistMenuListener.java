package app.playlist;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.music.adapters.MusicFoldersAdapter;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the popup menu for the folder at position in the host.
 */
public final class PlaylistMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MusicFoldersAdapter owner;
    public final int position;

    public PlaylistMenuListener(MusicFoldersAdapter playlistMenuHost, int i) {
        this.owner = playlistMenuHost;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MusicFoldersAdapter playlistMenuHost = this.owner;
        Intrinsics.checkNotNullParameter(playlistMenuHost, "this$0");
        // Only the details entry does anything. All other entries are still reported as handled.
        if (menuItem.getItemId() == R.id.details) {
            Toast toast = MediaUtils.currentToast;
            Activity activity = (Activity) playlistMenuHost.getContext();
            // position was captured when the menu was built, so folders must still hold that
            // index.
            String folderPath = playlistMenuHost.getFolders().get(this.position).getFolderPath();
            Intrinsics.checkNotNull(folderPath);
            MediaUtils.MediaHelpers.showInfoDialog(activity, folderPath);
        }
        // Returning true marks every click as consumed.
        return true;
    }
}
