package com.ixronor.mkvvideoplayer.privateFolder;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filemenu.FileListAdapter;
import app.filemenu.FileListTask;
import app.ui.listeners.MultiClickListener;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

/**
 * Lists the files of one private folder, chosen by the "private_type" extra: 70 videos (Pri_vid),
 * 80 images (Pri_Img), 90 audios (Pri_aud). Rows come from FileListTask through showFiles and are
 * shown by FileListAdapter, whose listeners open, delete, move out and export the files. More files
 * are imported from the picker started by MultiClickListener kind 6 (requests 11, 12, 13); request
 * 14 is the export target picked for pendingExportFile.
 */
public class PrivateListerActivity extends MediaBaseActivity {

    public static final int TYPE_VIDEO = 70;
    public static final int TYPE_IMAGE = 80;
    public static final int TYPE_AUDIO = 90;

    /**
     * Both hold the private_type value; the listeners read one or the other.
     */
    public int mediaType;
    public int fileType;

    public File privateFolder;
    public final ArrayList<File> files = new ArrayList<>();
    public FileListAdapter adapter;
    public SelectionListener selectionListener;

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public View optionsLayout;
    public View moveOutButton;
    public TextView moveOutLabel;
    public ImageView moveOutIcon;
    public View actionButton;

    /**
     * The private file waiting for the document created under request 14 (Android 11+ move out).
     */
    public File pendingExportFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_lister);

        mediaType = getIntent().getIntExtra("private_type", TYPE_VIDEO);
        fileType = mediaType;
        privateFolder = getExternalFilesDir(folderName(mediaType));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.tv_empty_list_hint);
        optionsLayout = findViewById(R.id.options_layout);
        // ItemLongClickListener makes moveOutButton the delete button and actionButton the move-out
        // button, whose icon and label it sets.
        moveOutButton = findViewById(R.id.btn_action);
        actionButton = findViewById(R.id.btn_move_out);
        moveOutLabel = findViewById(R.id.tv_move_out);
        moveOutIcon = findViewById(R.id.iv_move_out);
        optionsLayout.setVisibility(View.GONE);

        selectionListener = new SelectionListener(this);
        adapter = new FileListAdapter();
        adapter.activity = this;
        adapter.context = this;
        adapter.files = files;
        // The adapter draws a fixed icon instead of a thumbnail at 90, the audio folder.
        adapter.rotation = mediaType;
        adapter.selectionListener = selectionListener;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.fab_add).setOnClickListener(new MultiClickListener(this, 6));

        refreshToolbar();
        loadFiles();
    }

    /**
     * The folder name under getExternalFilesDir for each private type; an unknown type falls back
     * to the video folder.
     */
    public static String folderName(int type) {
        if (type == TYPE_IMAGE) {
            return "Pri_Img";
        }
        if (type == TYPE_AUDIO) {
            return "Pri_aud";
        }
        return "Pri_vid";
    }

    /**
     * Receives the listing from FileListTask on the main thread.
     */
    public void showFiles(ArrayList<File> list) {
        files.clear();
        files.addAll(list);
        refreshAdapter();
        updateEmptyView();
        refreshToolbar();
    }

    /**
     * Lists the private folder off the main thread; the result arrives in showFiles.
     */
    public void loadFiles() {
        if (privateFolder == null) {
            showFiles(new ArrayList<>());
            return;
        }
        new FileListTask(privateFolder, this).execute();
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateEmptyView() {
        boolean empty = files.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Leaves selection mode: clears the highlighted row and the bar's buttons.
     */
    public void resetSelection() {
        if (adapter != null && adapter.selectedView != null) {
            adapter.selectedView.setBackground(null);
            adapter.selectedView = null;
        }
        moveOutButton.setOnClickListener(null);
        actionButton.setOnClickListener(null);
    }

    /**
     * The title names the folder and the subtitle counts its files.
     */
    public void refreshToolbar() {
        String title;
        if (mediaType == TYPE_IMAGE) {
            title = "Images";
        } else if (mediaType == TYPE_AUDIO) {
            title = "Audios";
        } else {
            title = "Videos";
        }
        toolbar.setTitle(title);
        toolbar.setSubtitle(String.valueOf(files.size()));
    }

    public void reloadFiles() {
        resetSelection();
        loadFiles();
    }

    @Override
    public void onBackPressed() {
        // In selection mode back only leaves it.
        if (optionsLayout != null && optionsLayout.getVisibility() == View.VISIBLE) {
            optionsLayout.setVisibility(View.GONE);
            resetSelection();
            refreshToolbar();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            if (requestCode == 14) {
                pendingExportFile = null;
            }
            return;
        }
        Uri uri = data.getData();
        switch (requestCode) {
            case 11:
            case 12:
            case 13:
                importDocument(uri);
                loadFiles();
                break;
            case 14:
                exportPendingFile(uri);
                optionsLayout.setVisibility(View.GONE);
                resetSelection();
                loadFiles();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the picked document into the private folder under its name without extension (as
     * PrivateFolderActivity does), then deletes the original document. A name that would resolve
     * outside the private folder is refused.
     */
    public void importDocument(Uri uri) {
        try {
            String name = getFileName(uri);
            if (name == null) {
                return;
            }
            int dot = name.indexOf(".");
            if (dot > 0) {
                name = name.substring(0, dot);
            }
            File target = new File(privateFolder, name);
            if (privateFolder == null || !privateFolder.getCanonicalFile().equals(target.getCanonicalFile().getParentFile())) {
                throw new IOException("Invalid file name: " + name);
            }
            for (int i = 1; target.exists(); i++) {
                target = new File(privateFolder, name + " (" + i + ")");
            }
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                if (in == null) {
                    throw new IOException("Cannot open " + uri);
                }
                IOUtils.copy(in, out);
            }
            // The original is deleted only after the copy has completed.
            DocumentsContract.deleteDocument(getContentResolver(), uri);
            Toast.makeText(this, R.string.moved_to_private, Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes pendingExportFile into the document created by the user, then deletes the private
     * copy; on failure the private file stays.
     */
    public void exportPendingFile(Uri uri) {
        File file = pendingExportFile;
        pendingExportFile = null;
        if (file == null) {
            return;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("Cannot open " + uri);
            }
            IOUtils.copy(in, out);
        } catch (IOException e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        file.delete();
        Toast.makeText(this, "Moved out", Toast.LENGTH_SHORT).show();
    }

    /**
     * The document's display name, or the last segment of its path.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            if (result != null) {
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }
        }
        return result;
    }

    /**
     * The adapter's hold on its activity for the selection bar: ItemLongClickListener hands it to
     * the delete (ActionClickListener kind 0) and move-out (FileClickHandler kind 0) buttons.
     */
    public static final class SelectionListener {
        public final PrivateListerActivity outer;

        public SelectionListener(PrivateListerActivity outer) {
            this.outer = outer;
        }
    }

    /**
     * Long-press callback of the alternative adapter, PrivateFolderAdapter.
     */
    public interface Callback {
        void onLongClick(File file);
    }
}
