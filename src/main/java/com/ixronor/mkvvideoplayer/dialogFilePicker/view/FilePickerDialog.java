/*
 * Shows a full-screen dialog that browses folders from the external storage root and collects
 * ticked files. onCreateView finds the list and title views and wires OK. onViewCreated sets a
 * vertical layout manager and opens the root. Each openFolder call lists and sorts that folder's
 * entries and swaps in a new EntryAdapter. Rows add to and remove from the dialog's picked list,
 * so ticks survive moving between folders, and OK passes that list to the listener, if any, before
 * dismissing.
 */
package com.ixronor.mkvvideoplayer.dialogFilePicker.view;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.databinding.ItemFilePickerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists a folder's entries, starting at the external storage root: a tap on a folder opens it,
 * files are ticked, and OK hands the ticked files to the listener.
 */
public class FilePickerDialog extends BaseNoFrameDialogFragment implements FilePickerView {

    /**
     * Receives the dialog's own picked list, the same object the rows edit, not a copy.
     */
    public interface Listener {
        void onFilesPicked(ArrayList<?> files);
    }

    /**
     * Null when built with the no-argument constructor; OK then only dismisses.
     */
    public final Listener listener;
    /**
     * Ticked files from every folder visited, matched by File.equals, that is by path.
     */
    public final ArrayList<File> picked = new ArrayList<>();

    /**
     * Both are set in onCreateView and stay null before it, so openFolder can only run once the
     * view exists.
     */
    public RecyclerView filesList = null;
    public TextView pathView = null;

    public FilePickerDialog() {
        this(null);
    }

    public FilePickerDialog(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_file_picker, container, false);
        filesList = v.findViewById(R.id.recycler_view);
        pathView = v.findViewById(R.id.tv_title);
        v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            if (listener != null) {
                listener.onFilesPicked(picked);
            }
            dismiss();
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set before openFolder attaches the first adapter.
        filesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        openFolder(Environment.getExternalStorageDirectory());
    }

    @Override
    void setupDialogPosition() {
        // Stretches the dialog window to the full screen width and height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void openFolder(File folder) {
        // An unreadable folder lists nothing.
        File[] entries = folder.listFiles();
        if (entries == null) {
            entries = new File[0];
        }
        // File sorts by pathname, so folders and files mix in one list; on Android the compare is
        // case-sensitive, putting "Zed" before "alpha".
        Arrays.sort(entries);
        showFolderContent(folder.getPath(), Arrays.asList(entries));
    }

    @Override
    public void showFolderContent(String parentPath, List<File> contentList) {
        pathView.setText(parentPath);
        // Each folder gets a fresh adapter over its own entries, while picked stays on the dialog.
        filesList.setAdapter(new EntryAdapter(contentList));
    }

    /**
     * One row an entry: a folder's row opens it, a file's row ticks or unticks it.
     */
    public final class EntryAdapter extends RecyclerView.Adapter<EntryHolder> {
        public final List<File> entries;

        public EntryAdapter(List<File> entries) {
            this.entries = entries;
        }

        @Override
        public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EntryHolder(ItemFilePickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(EntryHolder holder, int position) {
            File entry = entries.get(position);
            ItemFilePickerBinding binding = holder.binding;
            binding.tvName.setText(entry.getName());
            // Folders get no checkbox, so only files can be ticked.
            binding.checkbox.setVisibility(entry.isDirectory() ? View.GONE : View.VISIBLE);
            // Restores the tick when a row is rebound or a folder is revisited.
            binding.checkbox.setChecked(picked.contains(entry));
            binding.checkbox.setOnClickListener(v -> {
                // The click has already toggled the box, so isChecked is the new state.
                if (binding.checkbox.isChecked()) {
                    picked.add(entry);
                } else {
                    picked.remove(entry);
                }
            });
            binding.root.setOnClickListener(v -> {
                if (entry.isDirectory()) {
                    openFolder(entry);
                } else {
                    // A tap on a file row toggles its checkbox and runs the same listener, keeping
                    // picked in step.
                    binding.checkbox.performClick();
                }
            });
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }

    public static final class EntryHolder extends RecyclerView.ViewHolder {
        public final ItemFilePickerBinding binding;

        public EntryHolder(ItemFilePickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
