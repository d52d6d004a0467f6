/*
 * Turns a phone auth callback that reports only a status into task completion, using the
 * TaskCompletionSource stored by the constructor.
 */
package app.auth.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api_phone.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SimpleStatusTaskCallback extends zzi {
    public final TaskCompletionSource taskSource;

    public SimpleStatusTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.auth_api_phone.zzi
    public final void zzb(Status status) {
        // No result value is supplied, so the status alone decides whether the task succeeds or
        // fails with an ApiException.
        TaskUtil.setResultOrApiException(status, this.taskSource);
    }
}
