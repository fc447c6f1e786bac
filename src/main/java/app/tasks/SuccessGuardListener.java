/*
 * Forwards only successful completions. The listener check is made under the lock, and the
 * SuccessDispatcher posted to the executor checks it again before delivering the result. cancel()
 * clears the listener so that undelivered results are dropped.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class SuccessGuardListener implements TaskListener {
    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public SuccessListener listener;

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessDispatcher(this, task));
        }
    }

    public SuccessGuardListener(Executor executor, SuccessListener successListener) {
        this.executor = executor;
        this.listener = successListener;
    }
}
