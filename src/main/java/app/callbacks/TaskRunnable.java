package app.callbacks;

import app.tasks.CompleteListener;
import app.tasks.CompletionGuardListener;
import app.tasks.Task;

/**
 * Hands the finished task to the guarded listener, unless it was detached meanwhile.
 */
public final class TaskRunnable implements Runnable {
    public final CompletionGuardListener listener;
    public final Task task;

    // kind and extra are the posting listener's case and its unused argument slot.
    public TaskRunnable(CompletionGuardListener completionGuardListener, Task task, int kind, Object extra) {
        this.listener = completionGuardListener;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (listener.lock) {
            CompleteListener completeListener = listener.listener;
            if (completeListener != null) {
                completeListener.onComplete(task);
            }
        }
    }
}
