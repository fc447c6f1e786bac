package app.shared;

import app.tasks.ContinuationListener;
import app.tasks.DirectExecutor;
import app.tasks.Task;

/**
 * continueWithTask: runs the continuation, then copies the outcome of the task it returns into the
 * listener's resultTask.
 */
public final class CaseRunnable implements Runnable {
    public final ContinuationListener listener;
    public final Task task;

    // kind names the posting listener's case; this runnable has only the continuation case.
    public CaseRunnable(ContinuationListener continuationListener, Task task, int kind) {
        this.listener = continuationListener;
        this.task = task;
    }

    @Override
    public final void run() {
        Task next;
        try {
            next = (Task) listener.continuation.then(task);
        } catch (Exception e) {
            listener.resultTask.setException(e);
            return;
        }
        if (next == null) {
            listener.resultTask.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        DirectExecutor executor = new DirectExecutor();
        next.addOnSuccessListener(executor, listener);
        next.addOnFailureListener(executor, listener);
        next.addOnCanceledListener(executor, listener);
    }
}
