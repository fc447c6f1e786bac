/*
 * Abstract contract for a value that completes later: state queries, listener registration, and
 * three chaining forms that each return a new task. In ResultTask, the add methods return the task
 * itself so that calls can be chained. Each chaining method there returns a task that is completed
 * from this one's outcome.
 */
package app.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * A result that arrives later. Listeners without an executor run on the main thread.
 */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * In ResultTask, this throws IllegalStateException before completion and wraps a stored
     * exception in a RuntimeException.
     */
    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(CompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, CompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, SuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, FailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, CancelListener listener);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, Continuation<TResult, TContinuationResult> continuation);

    /**
     * The continuation returns a task, and the result follows that inner task's outcome rather
     * than the returned object.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation);
}
