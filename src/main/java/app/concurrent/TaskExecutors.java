package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executors that tasks run on: background, one worker thread that does not keep the process alive. */
public final class TaskExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "task-background");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutors() {
    }
}
