/*
 * Carries a result into a Tasks TaskCompletionSource. zzb gets a Status and an optional zzc
 * payload, builds an AppSetIdInfo from the payload's two values, and lets TaskUtil finish the
 * task.
 */
package app.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdResultCallback extends zze {
    public final TaskCompletionSource taskCompletionSource;

    public AppSetIdResultCallback(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, zzc zzc) {
        AppSetIdInfo appSetIdInfo;
        // A null payload gives a null AppSetIdInfo, which is still passed on with the status.
        if (zzc != null) {
            appSetIdInfo = new AppSetIdInfo(zzc.zzb(), zzc.zza());
        } else {
            appSetIdInfo = null;
        }
        // TaskUtil sets the info as the task result on a successful status, and otherwise fails
        // the task with an ApiException.
        TaskUtil.setResultOrApiException(status, appSetIdInfo, this.taskCompletionSource);
    }
}
