// Stand-in for Firebase Storage's listener queue of a StorageTask: listeners are called on the main thread once the
// task has its outcome, also when added after it.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class ListenerQueue {
    private final boolean success;
    private final ArrayList<Object> listeners = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception error;

    ListenerQueue(boolean success) {
        this.success = success;
    }

    /** Adds a listener (activity and executor are not used: listeners run on the main thread). */
    public void a(Activity activity, Executor executor, Object listener) {
        synchronized (this) {
            listeners.add(listener);
            if (!done) {
                return;
            }
        }
        call(listener);
    }

    /** Sets the outcome and calls the listeners if it is of this queue's kind (success: no error; failure: an error). */
    void complete(Object result, Exception error) {
        ArrayList<Object> toCall;
        synchronized (this) {
            this.result = result;
            this.error = error;
            done = true;
            toCall = new ArrayList<>(listeners);
        }
        for (Object listener : toCall) {
            call(listener);
        }
    }

    private void call(Object listener) {
        if (success != (error == null)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                ((OnSuccessListener) listener).onSuccess(result);
            } else {
                ((OnFailureListener) listener).onFailure(error);
            }
        });
    }
}
