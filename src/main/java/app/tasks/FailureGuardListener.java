/*
 * Forwards only failures. A task counts as failed when it is neither successful nor cancelled, so
 * cancelled tasks never reach the FailureListener. The listener check is made under the lock, and
 * cancel() clears it.
 */
package app.tasks;

import app.shared.FailureRunnable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class FailureGuardListener implements TaskListener {
    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public FailureListener listener;

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureRunnable(this, task));
        }
    }

    public FailureGuardListener(Executor executor, FailureListener failureListener) {
        this.executor = executor;
        this.listener = failureListener;
    }
}
