/*
 * Links a finished task to a success-continuation step. onComplete posts a
 * SuccessContinuationRunnable with itself and the task on the given executor. The success, failure
 * and cancel callbacks copy the step's outcome onto resultTask.
 */
package app.tasks;

import app.continuations.SuccessContinuationRunnable;

import java.util.concurrent.Executor;

public final class ChainedContinuationListener<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, TaskListener {
    public final Executor executor;
    public final SuccessContinuation successContinuation;
    public final ResultTask resultTask;

    @Override
    public final void cancel() {
        // This listener cannot be detached: any call to cancel() throws.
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
        this.executor.execute(new SuccessContinuationRunnable(this, task));
    }

    public ChainedContinuationListener(Executor executor, SuccessContinuation successContinuation, ResultTask resultTask) {
        this.executor = executor;
        this.successContinuation = successContinuation;
        this.resultTask = resultTask;
    }
}
