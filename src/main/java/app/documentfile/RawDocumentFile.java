/*
 * Backs the DocumentFile API with a java.io.File path. Names and URIs come straight from the File,
 * and listing wraps each child. Delete empties directories first, and rename swaps the held File
 * on success.
 */
package app.documentfile;

import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public final class RawDocumentFile extends DocumentFile {
    
    public File file;
    
    public RawDocumentFile(File file) {
        this.file = file;
    }
    
    /**
     * Works depth-first, removing a subdirectory's contents before the subdirectory itself, since
     * File.delete fails on a non-empty directory. It keeps going after failures and returns false
     * if any entry failed. A null listing, which File returns for a non-directory or an I/O error,
     * counts as success.
     */
    public static boolean deleteContents(File dir) {
        boolean success = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    success &= deleteContents(file);
                }
                if (!file.delete()) {
                    Log.w("DocumentFile", "Failed to delete " + file);
                    success = false;
                }
            }
        }
        return success;
    }
    
    @Override
    public final boolean canWrite() {
        return this.file.canWrite();
    }
    
    @Override
    public final boolean delete() {
        // The result of clearing the contents is ignored; only deleting the file itself decides
        // the return value.
        deleteContents(this.file);
        return this.file.delete();
    }
    
    @Override
    public final String getName() {
        return this.file.getName();
    }
    
    @Override
    public final Uri getUri() {
        return Uri.fromFile(this.file);
    }
    
    @Override
    public final DocumentFile[] listFiles() {
        ArrayList<RawDocumentFile> result = new ArrayList();
        File[] files = this.file.listFiles();
        if (files != null) {
            for (File file : files) {
                result.add(new RawDocumentFile(file));
            }
        }
        return (DocumentFile[]) result.toArray(new DocumentFile[result.size()]);
    }
    
    @Override
    public final boolean renameTo(String displayName) {
        File newFile = new File(this.file.getParentFile(), displayName);
        if (this.file.renameTo(newFile)) {
            // The held File changes only on success, so getName and getUri then reflect the new
            // path.
            this.file = newFile;
            return true;
        }
        return false;
    }
}
