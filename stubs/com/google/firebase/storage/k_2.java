// Stand-in for Firebase Storage's StorageTask under its short name: queued once by g(2), run by run(); b holds the
// success listeners (OnSuccessListener, handed a p_2) and c the failure listeners (OnFailureListener).
package com.google.firebase.storage;

public abstract class k_2 implements Runnable {
    public final ListenerQueue b = new ListenerQueue(true);
    public final ListenerQueue c = new ListenerQueue(false);
    private boolean queued;

    /** Moves the task to the queued state (2); true when it was not queued before, so the caller runs it. */
    public synchronized boolean g(int state) {
        if (queued) {
            return false;
        }
        queued = true;
        return true;
    }

    /** Does the task's work and calls the listeners of its outcome. */
    @Override
    public void run() {
        p_2 result = null;
        Exception error = null;
        try {
            result = work();
        } catch (Exception e) {
            error = e;
        }
        b.complete(result, error);
        c.complete(result, error);
    }

    abstract p_2 work() throws Exception;
}
