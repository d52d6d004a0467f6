/*
 * Represents a document reached through a granted document tree URI. Name and write checks
 * delegate to DocumentUtils, while delete and rename go through DocumentsContract and report
 * exceptions as false. listFiles queries the provider for child document ids and wraps each one as
 * a new TreeDocumentFile sharing this context.
 */
package app.documentfile;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.util.ArrayList;

public final class TreeDocumentFile extends DocumentFile {
    
    public final Context context;
    
    /**
     * Not final, because renameTo swaps in the URI the provider returns.
     */
    public Uri uri;
    
    public TreeDocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
    
    @Override
    public final boolean canWrite() {
        return DocumentUtils.canWrite(this.context, this.uri);
    }
    
    @Override
    public final boolean delete() {
        try {
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
        } catch (Exception e) {
            return false;
        }
    }
    
    @Override
    public final String getName() {
        return DocumentUtils.queryString(this.context, this.uri, "_display_name");
    }
    
    @Override
    public final Uri getUri() {
        return this.uri;
    }
    
    @Override
    public final DocumentFile[] listFiles() {
        Context context = this.context;
        ContentResolver resolver = context.getContentResolver();
        // Children are addressed by this document's own id under the same tree, so listing works
        // at any depth.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(this.uri, DocumentsContract.getDocumentId(this.uri));
        ArrayList<Uri> results = new ArrayList();
        Cursor c = null;
        try {
            Uri cursor = childrenUri;
            c = resolver.query(cursor, new String[]{"document_id"}, null, null, null);
            // A null cursor makes moveToNext throw. That and any other query failure are logged,
            // and the method returns whatever children were collected, possibly none.
            while (c.moveToNext()) {
                final String documentId = c.getString(0);
                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(this.uri, documentId);
                results.add(documentUri);
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        Uri[] result = (Uri[]) results.toArray(new Uri[results.size()]);
        DocumentFile[] resultFiles = new DocumentFile[result.length];
        for (int i = 0; i < result.length; i++) {
            resultFiles[i] = new TreeDocumentFile(context, result[i]);
        }
        return resultFiles;
    }
    
    @Override
    public final boolean renameTo(String displayName) {
        try {
            Uri result = DocumentsContract.renameDocument(this.context.getContentResolver(), this.uri, displayName);
            // A null result from the provider means nothing was renamed, so the current URI is
            // kept.
            if (result != null) {
                this.uri = result;
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
