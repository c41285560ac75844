package app.compat;

/** Runs a task on an executor's thread; 22: a Storage upload task. */
public final class TaskRunner implements Runnable {
    public final Runnable task;
    public final int action;

    public TaskRunner(Runnable task, int action) {
        this.task = task;
        this.action = action;
    }

    @Override
    public void run() {
        task.run();
    }
}
