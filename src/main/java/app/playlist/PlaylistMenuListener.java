/*
 * Handles the popup menu for the folder at a fixed position in the host's folder list. Choosing
 * the details entry opens an info dialog for that folder's path; every other entry is ignored but
 * still reported as handled.
 */
package app.playlist;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaUtils;

import q8.l_2;

public final class PlaylistMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PlaylistMenuHost owner;
    public final int position;

    public PlaylistMenuListener(PlaylistMenuHost playlistMenuHost, int i) {
        this.owner = playlistMenuHost;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PlaylistMenuHost playlistMenuHost = this.owner;
        l_2.f(playlistMenuHost, "this$0");
        if (menuItem.getItemId() == R.id.details) {
            Toast toast = MediaUtils.toast;
            // The host's context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) playlistMenuHost.context;
            String folderPath = playlistMenuHost.folders.get(this.position).getFolderPath();
            l_2.c(folderPath);
            MediaUtils.MediaHelpers.showInfoDialog(activity, folderPath);
        }
        return true;
    }
}
