/*
 * Opens a popup menu anchored on a row's menu button. Choices are handled by a FileMenuListener
 * that gets the activity plus the File and position captured when the row was bound.
 */
package app.filemenu;

import android.view.View;
import android.widget.PopupMenu;

import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity;

import java.io.File;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final FileListAdapter holder;
    public final File file;
    public final int position;

    public ItemMenuClickListener(FileListAdapter fileListAdapter, File file, int position) {
        this.holder = fileListAdapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View anchor) {
        // Uses the adapter's activity field, not context, as the popup's context.
        PrivateListerActivity privateListerActivity = this.holder.activity;
        PopupMenu popupMenu = new PopupMenu(privateListerActivity, anchor);
        popupMenu.inflate(2131623944);
        // The popup is built fresh on each tap, so it always carries this row's current file.
        popupMenu.setOnMenuItemClickListener(new FileMenuListener(privateListerActivity, this.file, this.position));
        popupMenu.show();
    }
}
