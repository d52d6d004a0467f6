/*
 * Turns a phone auth callback that reports a status plus a boolean into a task result, using the
 * TaskCompletionSource stored by the constructor.
 */
package app.auth.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api_phone.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanResultTaskCallback extends zzf {
    public final TaskCompletionSource taskSource;

    public BooleanResultTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.auth_api_phone.zzf
    public final void zzb(Status status, boolean z) {
        // The boolean is boxed as the task's result, and the status alone decides between that
        // result and an ApiException.
        TaskUtil.setResultOrApiException(status, Boolean.valueOf(z), this.taskSource);
    }
}
