/*
 * Forwards only cancelled completions. onComplete checks isCanceled, then under the lock checks
 * that the wrapped CancelListener is still set before posting a ListenerRunnable to the executor.
 * cancel() clears the listener, so any later completion is dropped.
 */
package app.tasks;

import app.callbacks.ListenerRunnable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CancelGuardListener implements TaskListener {
    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public CancelListener listener;

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // Posting happens after the lock is released, so work on the executor, even inline
            // work on a direct executor, never runs while this lock is held.
            this.executor.execute(new ListenerRunnable(this, 3));
        }
    }

    public CancelGuardListener(Executor executor, CancelListener cancelListener) {
        this.executor = executor;
        this.listener = cancelListener;
    }
}
