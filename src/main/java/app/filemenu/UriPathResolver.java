/*
 * Turns a picked Uri into a filesystem path. Document Uris are handled per provider.
 * External-storage ids are mapped to a volume root. Downloads and media ids are looked up in a
 * content provider through queryDataColumn. Plain content Uris are queried directly, and file Uris
 * return their path. Each case not recognised gives null.
 */
package app.filemenu;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderActivity;

import java.io.File;

public final class UriPathResolver {
    /**
     * The lint suppression covers DocumentsContract and getExternalMediaDirs, which need newer API
     * levels than the calls are guarded for.
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(PrivateFolderActivity activity, Uri uri) {
        boolean documentUri = DocumentsContract.isDocumentUri(activity, uri);
        Uri mediaUri = null;
        if (documentUri) {
            // A document id has the form "volume:relative/path", for example
            // "primary:Movies/a.mkv", split into the volume and the path.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] docIdArr = docId.split(":", -1);
                String type = docIdArr[0];
                String path;
                if ("primary".equalsIgnoreCase(type)) {
                    // "primary:Movies/a.mkv" becomes the external storage directory plus
                    // "/Movies/a.mkv".
                    path = Environment.getExternalStorageDirectory().toString() + "/" + docIdArr[1];
                } else {
                    // Find the storage volume whose media dir names the document's volume id
                    File[] externalMediaDirs = activity.getExternalMediaDirs();
                    path = "non";
                    // The loop stops at the first matching dir; with no match path holds the last
                    // dir, and "non" remains only for an empty array.
                    for (File file : externalMediaDirs) {
                        path = file.getAbsolutePath();
                        if (path.contains(type)) {
                            // A volume id "1234-5678" matches
                            // "/storage/1234-5678/Android/media/pkg". The cut before "Android"
                            // gives "/storage/1234-5678/", and the relative path is appended to
                            // it.
                            String volumeRoot = path.substring(0, path.indexOf("Android"));
                            path = volumeRoot + docIdArr[1];
                            break;
                        }
                    }
                }
                return path;
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The numeric id is appended to this base Uri, and the row's _data column is read
                // from it.
                Uri contentUri = Uri.parse("content://downloads/public_downloads");
                // A document id that is not numeric gives null.
                Long id;
                try {
                    id = Long.valueOf(docId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri2 = ContentUris.withAppendedId(contentUri, id.longValue());
                return queryDataColumn(activity, contentUri2, null, null);
            }
            // An id like "video:42" picks the Video table and queries _id=42. Types other than
            // image, video and audio leave mediaUri null.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String docId2 = DocumentsContract.getDocumentId(uri);
                String[] docIdArr = docId2.split(":", -1);
                String type = docIdArr[0];
                if ("image".equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryDataColumn(activity, mediaUri, "_id=?", new String[]{docIdArr[1]});
            }
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                // Non-document content Uris are queried as they are, with no selection.
                return queryDataColumn(activity, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                // File Uris already carry the path, so no query is needed.
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Reads the _data column of the first matching row. It returns null when the query gives no
     * cursor or no rows, or when any Exception is thrown. The cursor is closed on every exit path.
     * Other Throwables are rethrown after closing.
     */
    public static String queryDataColumn(PrivateFolderActivity activity, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        String str;
        try {
            ContentResolver contentResolver = activity.getContentResolver();
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }
            // getColumnIndexOrThrow throws if the provider has no _data column, which the catch
            // turns into null.
            str = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return str;
    }
}
