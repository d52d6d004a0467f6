/*
 * Gives callers one file-like API over three kinds of backing: a plain java.io.File, a single
 * content URI, and a document inside a granted document tree. The two factories build the
 * URI-backed variants. Subclasses supply the name, URI, listing, write check, delete and rename,
 * and findFile is built on listFiles and getName.
 */
package app.documentfile;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;

public abstract class DocumentFile {

    public static final SingleDocumentFile forSingle(MediaBaseActivity activity, Uri uri) {
        SingleDocumentFile file = new SingleDocumentFile();
        file.activity = activity;
        file.uri = uri;
        return file;
    }
    

    public static final TreeDocumentFile forTree(Context context, Uri uri) {
        // A tree URI names the granted root rather than a document, so it is turned into a
        // document URI using its own tree document id.
        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
        return new TreeDocumentFile(context, documentUri);
    }
    

    public abstract boolean canWrite();
    

    public abstract boolean delete();
    

    public final DocumentFile findFile(String displayName) {
        // Linear scan by exact display name that returns the first match or null. A subclass whose
        // listFiles throws makes this throw too.
        DocumentFile[] files = listFiles();
        int i = 0;
        int length = files.length;
        while (i < length) {
            DocumentFile file = files[i];
            if (displayName.equals(file.getName())) {
                return file;
            }
            i++;
        }
        return null;
    }
    

    public abstract String getName();
    

    public abstract Uri getUri();
    

    public abstract DocumentFile[] listFiles();
    

    public abstract boolean renameTo(String displayName);
}
