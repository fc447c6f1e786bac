/*
 * Same shape as ChainedContinuationListener but for a plain Continuation. onComplete posts a
 * CaseRunnable with case 4 on the executor. The success, failure and cancel callbacks copy the
 * step's outcome onto resultTask.
 */
package app.tasks;

import app.shared.CaseRunnable;

import java.util.concurrent.Executor;

public final class ContinuationListener<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, TaskListener {
    public final Executor executor;
    public final Continuation continuation;
    public final ResultTask resultTask;

    @Override
    public final void cancel() {
        // Detaching is not supported; any call to cancel() throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.resultTask.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        this.resultTask.setResult(tContinuationResult);
    }

    @Override
    public final void onCanceled() {
        this.resultTask.setCanceled();
    }

    @Override
    public final void onComplete(Task task) {
        this.executor.execute(new CaseRunnable(this, task, 4));
    }

    public ContinuationListener(Executor executor, Continuation continuation, ResultTask resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }
}
