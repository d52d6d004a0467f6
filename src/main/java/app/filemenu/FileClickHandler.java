/*
 * Click listener whose action is picked by kind: kind 0 moves a private media file into public
 * storage, and any other kind starts a purchase flow. For kind 0, target is the
 * PrivateListerActivity selection listener and payload the File. The file is renamed in place with
 * an extension chosen from the activity's fileType, then copied to a Public Videos, Images or
 * Audios folder at the storage root. The private file is then deleted, the media scanner is told,
 * and the activity's list and views are refreshed. For other kinds, target is a
 * StartLikeProActivity and payload a PremiumHelper.
 */
package app.filemenu;

import org.apache.commons.io.FileUtils;
import D7.g_2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import java.io.File;
import java.io.IOException;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FileClickHandler implements View.OnClickListener {
    /**
     * The branch in onClick casts target and payload to its own types, so a mismatched pair throws
     * ClassCastException on click.
     */
    public final Object payload;
    public final int kind;
    public final Object target;

    public FileClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // move the file to the matching public folder
                PrivateListerActivity.SelectionListener adapter = (PrivateListerActivity.SelectionListener) target;
                // The file to move, passed as payload. The selection listener, passed as target,
                // gives access to the owning activity.
                File file = (File) payload;
                // The file must have a parent directory, since getParentFile returns null for a
                // bare name.
                String absolutePath = file.getParentFile().getAbsolutePath();
                // 70 = video, 80 = image, 90 = audio
                String name = file.getName() + ".mp4";
                PrivateListerActivity activity = adapter.outer;
                int fileType = activity.fileType;
                // Example: fileType 80 and the name clip give clip.png. Any fileType other than 80
                // or 90 keeps the mp4 name.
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
                File renamed = new File(absolutePath, name);
                // If the rename fails, nothing is copied, but the refresh below still runs.
                if (file.renameTo(renamed)) {
                    String filesPath = activity.getExternalFilesDir(null).getAbsolutePath();
                    // Keeps the external files path up to its Android directory, so
                    // /storage/emulated/0/Android/data/x/files gives /storage/emulated/0/. A path
                    // without Android makes substring throw.
                    String storageRoot = filesPath.substring(0, filesPath.indexOf("Android"));
                    // The folder choice mirrors the extension choice, with Public Videos for any
                    // unlisted fileType.
                    File publicFolder = new File(storageRoot, "Public Videos");
                    int type = activity.fileType;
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
                    File destination = new File(publicFolder, name);
                    try {
                        FileUtils.copyFile(renamed, destination);
                        // Deleted only once the copy has fully succeeded. A failed copy gives the
                        // file back its original name.
                        renamed.delete();
                        // The scan broadcast makes the copied file visible to apps that query the
                        // media store.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(destination));
                        activity.sendBroadcast(intent);
                        Toast.makeText(activity, "Moved to\n\n" + destination.getAbsolutePath(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Removes any partial copy before the original name is restored.
                        destination.delete();
                        renamed.renameTo(file);
                        Toast.makeText(activity, R.string.failure, Toast.LENGTH_LONG).show();
                    }
                }
                // Runs whether the move succeeded, failed, or the rename was refused.
                activity.loadFiles();
                activity.refreshAdapter();
                activity.updateEmptyView();
                // Hides the options bar after the action.
                activity.optionsLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                StartLikeProActivity activity = (StartLikeProActivity) target;
                PremiumHelper premiumHelper = (PremiumHelper) payload;
                g_2 result = activity.c;
                // Nothing happens when activity.c is null.
                if (result != null) {
                    boolean debugMode = premiumHelper.configuration.appConfig.isDebugMode();
                    String productId = result.a;
                    // In debug mode, an empty value in field a leads to k() instead of a purchase.
                    if (debugMode && productId.length() == 0) {
                        activity.k();
                    } else {
                        premiumHelper.analytics.onPurchaseStarted("onboarding", productId);
                        // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                        // when the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartLikeProActivity.a(premiumHelper, activity, result, null));
                    }
                }
                return;
            }
        }
    }
}
