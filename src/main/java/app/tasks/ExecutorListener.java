/*
 * On every completion, posts a SwitchRunnable with case 8 carrying this listener and the task to
 * the executor. It holds the continuation and resultTask for that runnable, and cannot be
 * detached.
 */
package app.tasks;

import app.common.SwitchRunnable;

import java.util.concurrent.Executor;

public final class ExecutorListener implements TaskListener {
    public final Executor executor;
    public final Continuation continuation;
    public final ResultTask resultTask;

    public ExecutorListener(Executor executor, Continuation continuation, ResultTask resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(Task task) {
        this.executor.execute(new SwitchRunnable(this, task, 8));
    }
}
