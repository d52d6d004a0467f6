/*
 * Reports delete-task events through MediaUtils.MediaHelpers toasts, using the connector's context
 * in every method and ignoring the context each call receives. Success and failure pass fixed
 * resource ids, the same ones the playlist toast lambdas use, while progress shows a built
 * message.
 */
package app.multiselect;

import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener;

import android.content.Context;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;

public final class VideoSelectResultCallback implements DeleteTaskListener {
    public final VideoSelectConnector connector;

    public VideoSelectResultCallback(VideoSelectConnector videoSelectConnector) {
        this.connector = videoSelectConnector;
    }

    @Override
    public final void onDeletionSuccess(Context context, String str) {
        Toast toast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToastRes(this.connector.context, 2131886696);
    }

    @Override
    public final void onDeletionFailed(Context context, String str) {
        Toast toast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToastRes(this.connector.context, 2131886366);
    }

    @Override
    public final void onDeletionProcess(Context context, int deleted, int total) {
        Toast toast = MediaUtils.currentToast;
        // Only the deleted count appears: deleted 3 of total 10 gives "Deleted 3".
        MediaUtils.MediaHelpers.showToast(this.connector.context, "Deleted " + deleted);
    }
}
