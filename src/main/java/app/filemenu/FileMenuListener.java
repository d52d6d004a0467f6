/*
 * Handles the popup menu for one file in the private list: one item deletes the file, the other
 * moves it to public storage, and the list is then reloaded. On Android 11 (API 30) and later, the
 * move only opens a document picker. It stores the file in activity.pendingExportFile, starts
 * request code 14 and returns without reloading. On earlier versions, the file is renamed with a
 * type extension and copied into a Public Videos, Images or Audios folder at the storage root. It
 * is then deleted and passed to the media scanner, as FileClickHandler does for kind 0.
 */
package app.filemenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import org.apache.commons.io.FileUtils;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity;

import java.io.File;
import java.io.IOException;

public final class FileMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PrivateListerActivity activity;
    public final File file;

    public FileMenuListener(PrivateListerActivity activity, File file, int index) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // delete
            case 2131362382:
                // A failed delete shows no message, and the reload after the switch still runs.
                if (file.delete()) {
                    Toast.makeText(activity, "deleted", Toast.LENGTH_SHORT).show();
                }
                break;
            // move to the matching public folder
            case 2131362383:
                {
                    String absolutePath = file.getParentFile().getAbsolutePath();
                    // 70 = video, 80 = image, 90 = audio
                    String name = file.getName() + ".mp4";
                    int fileType = activity.fileType;
                    // Example: fileType 90 and the name clip give clip.mp3. A fileType other than
                    // 80 or 90 keeps clip.mp4.
                    if (fileType != 70) {
                        if (fileType != 80) {
                            if (fileType == 90) {
                                name = file.getName() + ".mp3";
                            }
                        } else {
                            name = file.getName() + ".png";
                        }
                    } else {
                        name = file.getName() + ".mp4";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // let the user pick the destination; the result is handled by the activity
                        int type = activity.fileType;
                        // Stored on the activity, because the picker's result arrives there and
                        // not at this listener.
                        activity.pendingExportFile = file;
                        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        // A fileType other than 70, 80 or 90 leaves the MIME type unset.
                        if (type != 70) {
                            if (type != 80) {
                                if (type == 90) {
                                    intent.setType("audio/mp3");
                                }
                            } else {
                                intent.setType("image/png");
                            }
                        } else {
                            intent.setType("video/mp4");
                        }
                        // The suggested title carries the extension chosen above.
                        intent.putExtra("android.intent.extra.TITLE", name);
                        activity.startActivityForResult(intent, 14);
                        // Returns before the reload at the end, as the file has not moved yet.
                        return true;
                    }
                    File renamed = new File(absolutePath, name);
                    if (file.renameTo(renamed)) {
                        // This toast shows before the copy, so it appears even if the copy later
                        // fails.
                        Toast.makeText(activity, "renamed " + renamed.getName(), Toast.LENGTH_SHORT).show();
                        String filesPath = activity.getExternalFilesDir(null).getAbsolutePath();
                        // The storage root is the external files path cut before its Android
                        // directory. A path without Android makes substring throw.
                        String storageRoot = filesPath.substring(0, filesPath.indexOf("Android"));
                        File publicFolder = new File(storageRoot, "Public Videos");
                        int type = activity.fileType;
                        // Unlisted fileType values fall back to Public Videos, matching the mp4
                        // default.
                        if (type != 70) {
                            if (type != 80) {
                                if (type == 90) {
                                    publicFolder = new File(storageRoot, "Public Audios");
                                }
                            } else {
                                publicFolder = new File(storageRoot, "Public Images");
                            }
                        } else {
                            publicFolder = new File(storageRoot, "Public Videos");
                        }
                        if (!publicFolder.exists()) {
                            publicFolder.mkdirs();
                        }
                        File target = new File(publicFolder, name);
                        try {
                            FileUtils.copyFile(renamed, target);
                            // The private copy is deleted only after the copy succeeds. On
                            // IOException it stays and is given back its original name.
                            renamed.delete();
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent.setData(Uri.fromFile(target));
                            activity.sendBroadcast(intent);
                            Toast.makeText(activity, "Moved to\n\n" + target.getAbsolutePath(), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Deletes any partial copy before the private file gets its old name
                            // back.
                            target.delete();
                            renamed.renameTo(file);
                            Toast.makeText(activity, R.string.failure, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }
            default:
                break;
        }
        // Reached after a delete, after a move on older versions, and for unmatched items.
        activity.loadFiles();
        return true;
    }
}
