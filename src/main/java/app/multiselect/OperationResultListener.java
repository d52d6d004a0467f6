/*
 * Receives deletion results and shows each as a toast. The toast uses the connector's context, not
 * the context passed in, which is only checked for null.
 */
package app.multiselect;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.interfaces.DeleteTaskListener;

import com.ixronor.mkvvideoplayer.core.MediaUtils;


public final class OperationResultListener implements DeleteTaskListener {
    public final MusicSelectConnector connector;

    public OperationResultListener(MusicSelectConnector musicSelectConnector) {
        this.connector = musicSelectConnector;
    }

    @Override
    public final void onDeletionSuccess(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Toast toast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToast(this.connector.context, "success");
    }

    @Override
    public final void onDeletionFailed(Context context, String errorMsg) {
        // errorMsg is not shown; every failure gives the same fixed text.
        Intrinsics.checkNotNullParameter(context, "context");
        Toast toast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToast(this.connector.context, "Operation failed");
    }

    /**
     * Only the first count is shown, for example i = 3 gives "Deleted 3"; i2 does not appear in
     * the message.
     */
    @Override
    public final void onDeletionProcess(Context context, int i, int i2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Toast toast = MediaUtils.currentToast;
        MediaUtils.MediaHelpers.showToast(this.connector.context, "Deleted " + i);
    }
}
