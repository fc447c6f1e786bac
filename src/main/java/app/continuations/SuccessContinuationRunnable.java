/*
 * Runs an onSuccessTask step once its source task has ended. A successful source's result goes to
 * the continuation, and the task it returns is watched by this same listener through a
 * DirectExecutor, so that task's success, failure or cancel is what finally reaches the listener.
 */
package app.continuations;

import app.tasks.ChainedContinuationListener;
import app.tasks.DirectExecutor;
import app.tasks.Task;

/**
 * onSuccessTask: only a successful source runs the continuation; a failure or a cancel passes
 * straight through to the listener's resultTask.
 */
public final class SuccessContinuationRunnable implements Runnable {
    public final ChainedContinuationListener listener;
    public final Task task;

    public SuccessContinuationRunnable(ChainedContinuationListener chainedContinuationListener, Task task) {
        this.listener = chainedContinuationListener;
        this.task = task;
    }

    @Override
    public final void run() {
        // Cancel is checked before success because ResultTask's isSuccessful is also false for a
        // canceled task, which would otherwise be reported as a failure with a null exception.
        if (task.isCanceled()) {
            listener.onCanceled();
            return;
        }
        if (!task.isSuccessful()) {
            listener.onFailure(task.getException());
            return;
        }
        Task next;
        try {
            next = listener.successContinuation.then(task.getResult());
        } catch (Exception e) {
            listener.onFailure(e);
            return;
        }
        // A null task has no outcome to watch, so it becomes a failure instead of a
        // NullPointerException escaping run.
        if (next == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        DirectExecutor executor = new DirectExecutor();
        next.addOnSuccessListener(executor, listener);
        next.addOnFailureListener(executor, listener);
        next.addOnCanceledListener(executor, listener);
    }
}
