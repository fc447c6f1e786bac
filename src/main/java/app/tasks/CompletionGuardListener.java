/*
 * Forwards every completion, whatever its outcome, while the wrapped CompleteListener is still
 * set. The check is made under the lock, the TaskRunnable is posted outside it, and cancel()
 * clears the listener so that later completions are dropped.
 */
package app.tasks;

import app.callbacks.TaskRunnable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompletionGuardListener implements TaskListener {
    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public CompleteListener listener;

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new TaskRunnable(this, task, 3, null));
    }

    public CompletionGuardListener(Executor executor, CompleteListener completeListener) {
        this.executor = executor;
        this.listener = completeListener;
    }
}
