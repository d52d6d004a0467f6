/*
 * Turns a phone auth callback that reports a status plus an int into a task result, using the
 * TaskCompletionSource stored by the constructor.
 */
package app.auth.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api_phone.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntResultTaskCallback extends zzd {
    public final TaskCompletionSource taskSource;

    public IntResultTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.auth_api_phone.zzd
    public final void zzb(Status status, int i) {
        // The int is boxed as the task's result, and the status alone decides between that result
        // and an ApiException.
        TaskUtil.setResultOrApiException(status, Integer.valueOf(i), this.taskSource);
    }
}
