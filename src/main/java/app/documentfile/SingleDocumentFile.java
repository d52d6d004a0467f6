/*
 * Wraps one content URI that has no tree access. The write check and name go through
 * DocumentUtils, delete goes through DocumentsContract, and listing or renaming throws.
 * DocumentFile.forSingle fills the fields after calling the no-arg constructor.
 */
package app.documentfile;

import android.net.Uri;
import android.provider.DocumentsContract;

import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;

public final class SingleDocumentFile extends DocumentFile {
    
    public MediaBaseActivity activity;
    
    public Uri uri;
    
    public SingleDocumentFile() {
    }
    
    @Override
    public final boolean canWrite() {
        return DocumentUtils.canWrite(this.activity, this.uri);
    }
    
    @Override
    public final boolean delete() {
        try {
            // Any exception from the delete call is reported as false instead of propagating.
            return DocumentsContract.deleteDocument(this.activity.getContentResolver(), this.uri);
        } catch (Exception e) {
            return false;
        }
    }
    
    @Override
    public final String getName() {
        return DocumentUtils.queryString(this.activity, this.uri, "_display_name");
    }
    
    @Override
    public final Uri getUri() {
        return this.uri;
    }
    
    @Override
    public final DocumentFile[] listFiles() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean renameTo(String displayName) {
        throw new UnsupportedOperationException();
    }
}
