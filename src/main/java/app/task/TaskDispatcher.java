/*
 * Contract for running a TaskCallback on a given Executor and for registering TaskResultCallback
 * listeners.
 */
package app.task;

import app.callbacks2.TaskResultCallback;

import java.util.concurrent.Executor;

public interface TaskDispatcher {
    void dispatch(Executor executor, TaskCallback resultCallback);

    void register(TaskResultCallback callback);
}
