/*
 * Completes a Play services task from a status that arrives over a binder callback: the
 * TaskCompletionSource is stored at construction and finished once onResult runs.
 */
package app.auth.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultTaskCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    public StatusResultTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.common.api.internal.IStatusCallback
    public final void onResult(Status status) {
        int statusCode = status.getStatusCode();
        TaskCompletionSource taskCompletionSource = this.taskSource;
        // Status code 6 always fails the task with an ApiException built from the status, and
        // trySetException leaves an already finished task untouched instead of throwing.
        if (statusCode == 6) {
            taskCompletionSource.trySetException(ApiExceptionUtil.fromStatus(status));
        } else {
            TaskUtil.setResultOrApiException(status, taskCompletionSource);
        }
    }
}
