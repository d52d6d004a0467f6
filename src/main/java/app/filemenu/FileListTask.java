/*
 * Lists a directory's entries off the main thread and hands the result to
 * PrivateListerActivity.showFiles on the main thread. An unreadable or non-directory path is
 * reported as an empty list.
 */
package app.filemenu;

import android.os.AsyncTask;

import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class FileListTask extends AsyncTask<Void, Void, ArrayList<File>> {
    public final File directory;
    public final PrivateListerActivity activity;

    public FileListTask(File file, PrivateListerActivity privateListerActivity) {
        this.directory = file;
        this.activity = privateListerActivity;
    }

    @Override
    public final ArrayList<File> doInBackground(Void... voids) {
        // listFiles returns null when the path is not a directory or cannot be read. Entries come
        // back in no guaranteed order.
        File[] files = this.directory.listFiles();
        if (files != null) {
            // Arrays.asList is fixed-size, so the entries are copied into a resizable ArrayList.
            return new ArrayList<>(Arrays.asList(files));
        }
        return null;
    }

    @Override
    public final void onPostExecute(ArrayList<File> fileList) {
        super.onPostExecute(fileList);
        PrivateListerActivity privateListerActivity = this.activity;
        // Null is mapped to an empty list here, so showFiles always receives a non-null list.
        if (fileList == null) {
            privateListerActivity.showFiles(new ArrayList<>());
        } else {
            privateListerActivity.showFiles(fileList);
        }
    }
}
