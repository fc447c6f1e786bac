/*
 * Runnable that, while holding worker.g, calls worker.b() when worker.h is true, and otherwise
 * passes completer to worker.i_2.m.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerCompletionRunnable implements Runnable {
    public final n2.a_2 completer;
    public final ConstraintTrackingWorker worker;

    public WorkerCompletionRunnable(ConstraintTrackingWorker constraintTrackingWorker, n2.a_2 completer) {
        this.worker = constraintTrackingWorker;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The test of h and the chosen call run under one lock, so code that also locks g cannot
        // change h between them.
        synchronized (this.worker.g) {
            if (this.worker.h) {
                this.worker.b();
            } else {
                this.worker.i_2.m(this.completer);
            }
        }
    }
}
