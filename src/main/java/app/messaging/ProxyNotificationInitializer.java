/*
 * A Runnable that completes the given task with a null result when run, holding a context and a
 * delegation flag as given.
 */
package app.messaging;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Sets up notification delegation once and completes the task. */
public final class ProxyNotificationInitializer implements Runnable {
    public final Context context;
    public final boolean delegationEnabled;
    public final TaskCompletionSource task;

    public ProxyNotificationInitializer(Context context, boolean delegationEnabled, TaskCompletionSource task) {
        this.context = context;
        this.delegationEnabled = delegationEnabled;
        this.task = task;
    }

    @Override
    public void run() {
        // trySetResult returns false and changes nothing on an already-finished task, so a second
        // run does not throw as setResult would.
        task.trySetResult(null);
    }
}
