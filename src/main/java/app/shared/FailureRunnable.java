/*
 * Delivers a finished task's exception to the current listener of a FailureGuardListener, on
 * whatever thread the executor runs this runnable.
 */
package app.shared;

import app.tasks.FailureGuardListener;
import app.tasks.FailureListener;
import app.tasks.Task;

/**
 * Passes the task's exception to the guarded listener, unless it was detached meanwhile.
 */
public final class FailureRunnable implements Runnable {
    public final FailureGuardListener listener;
    public final Task task;

    public FailureRunnable(FailureGuardListener failureGuardListener, Task task) {
        this.listener = failureGuardListener;
        this.task = task;
    }

    @Override
    public final void run() {
        // The guard's lock covers both the null check and the call, so code that takes the same
        // lock cannot swap the listener between them.
        synchronized (listener.lock) {
            FailureListener failureListener = listener.listener;
            if (failureListener != null) {
                failureListener.onFailure(task.getException());
            }
        }
    }
}
