/*
 * Turns a long press on a file row into selection mode. It reveals the activity's options bar and
 * binds its move-out and action buttons to the pressed file. It also marks the row dark gray and
 * records it as the adapter's selectedView.
 */
package app.filemenu;

import android.graphics.Color;
import android.view.View;

import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity;

import java.io.File;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter holder;
    public final File file;
    public final FileListAdapter.FileViewHolder viewHolder;

    public ItemLongClickListener(FileListAdapter fileListAdapter, File file, FileListAdapter.FileViewHolder fileViewHolder) {
        this.holder = fileListAdapter;
        this.file = file;
        this.viewHolder = fileViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        FileListAdapter fileListAdapter = this.holder;
        PrivateListerActivity.SelectionListener selectionListener = fileListAdapter.selectionListener;
        // With no listener, nothing is shown or marked, but the press is still consumed below.
        if (selectionListener != null) {
            // Enter selection mode: show the move-out action for this file
            PrivateListerActivity privateListerActivity = selectionListener.outer;
            // Both action buttons are rebound to this file, replacing listeners
            // set by an earlier long press.
            privateListerActivity.optionsLayout.setVisibility(View.VISIBLE);
            privateListerActivity.moveOutButton.setVisibility(View.VISIBLE);
            // The label and icon are set on every press because this bar may have been configured
            // differently before.
            privateListerActivity.moveOutLabel.setText("Move Out");
            privateListerActivity.moveOutIcon.setImageResource(2131231194);
            File file = this.file;
            privateListerActivity.moveOutButton.setOnClickListener(new ActionClickListener(0, selectionListener, file));
            privateListerActivity.actionButton.setOnClickListener(new FileClickHandler(0, selectionListener, file));
            FileListAdapter.FileViewHolder fileViewHolder = this.viewHolder;
            fileViewHolder.view.setBackgroundColor(Color.DKGRAY);
            // The adapter keeps this view so the mark can be found later. A rebind of the row
            // resets its background to null.
            fileListAdapter.selectedView = fileViewHolder.view;
        }
        // Returning true consumes the long press, so the row's click listener does not also fire
        // for the same gesture.
        return true;
    }
}
