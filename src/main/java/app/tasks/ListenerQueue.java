/*
 * Collects listeners and hands each one to a finished task once. add() creates the deque on first
 * use. flush() drains the queue in order, calling onComplete outside the lock; a flush that finds
 * none queued, or another flush running, returns at once.
 */
package app.tasks;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class ListenerQueue {
    public final Object lock = new Object();
    @GuardedBy("lock")
    public ArrayDeque queue;
    @GuardedBy("lock")
    public boolean flushing;

    public final void add(TaskListener listener) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(listener);
        }
    }

    public final void flush(Task task) {
        TaskListener listener;
        synchronized (this.lock) {
            if (this.queue != null) {
                // A second flush while one is running returns immediately; the running loop polls
                // until the queue is empty, so it also picks up listeners added meanwhile.
                if (!this.flushing) {
                    this.flushing = true;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        while (true) {
            synchronized (this.lock) {
                // Polling removes the listener, so each one is called at most once. onComplete
                // runs outside the lock, so a listener may call add() without deadlock.
                listener = (TaskListener) this.queue.poll();
                if (listener == null) {
                    // The flag is cleared in the same locked block that finds the queue empty, so
                    // a listener added after this point waits for the next flush rather than being
                    // lost mid-drain.
                    this.flushing = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
