package app.common;

import app.tasks.ExecutorListener;
import app.tasks.Task;

/**
 * continueWith: a canceled source cancels the result; otherwise the continuation's value, or its
 * exception, completes it.
 */
public final class SwitchRunnable implements Runnable {
    public final ExecutorListener listener;
    public final Task task;

    // kind names the posting listener's case; this runnable has only the continueWith case.
    public SwitchRunnable(ExecutorListener executorListener, Task task, int kind) {
        this.listener = executorListener;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.isCanceled()) {
            listener.resultTask.setCanceled();
            return;
        }
        try {
            listener.resultTask.setResult(listener.continuation.then(task));
        } catch (Exception e) {
            listener.resultTask.setException(e);
        }
    }
}
