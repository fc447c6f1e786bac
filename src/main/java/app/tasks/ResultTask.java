/*
 * Keeps one task's state under a single lock and completes it at most once. The first of
 * setResult, setException or setCanceled wins, and later calls return early. Each completion, and
 * each listener registered after completion, flushes the ListenerQueue outside the lock. The
 * continuation methods create a fresh ResultTask, register a listener that will complete it from
 * this task's outcome, and return it at once.
 */
package app.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * The task that its producer completes once, through setResult, setException or setCanceled.
 */
public final class ResultTask<TResult> extends Task<TResult> {
    /**
     * Guards the four state fields below; every read and write of them in this class takes it.
     */
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    /**
     * Set only by whichever setter runs first; within this class, canceled, result and exception
     * are written only in that same block.
     */
    @GuardedBy("lock")
    public boolean complete;
    @GuardedBy("lock")
    public boolean canceled;
    @GuardedBy("lock")
    public TResult result;
    @GuardedBy("lock")
    public Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A canceled task, or one holding an exception, is not successful; a null result still
            // counts as success.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A failed task rethrows its exception wrapped in a RuntimeException; a canceled task
            // has neither, so it returns the result field, which setCanceled leaves null.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    // Only the first outcome counts; later calls are ignored.
    public final void setResult(TResult result) {
        // Example: setResult(5) then setException(e): the second call finds complete set and
        // returns, so getResult stays 5 and isSuccessful stays true.
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
        }
        // The flush runs after the lock is released, so listener code never runs while this task's
        // lock is held.
        listeners.flush(this);
    }

    public final void setException(Exception exception) {
        // A null exception still completes the task, which then reads as successful with a null
        // result.
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            this.exception = exception;
        }
        listeners.flush(this);
    }

    public final void setCanceled() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        listeners.flush(this);
    }

    public final Task<TResult> register(TaskListener listener) {
        // If the task completes between this add and the check below, the check sees complete and
        // the flush below still runs.
        listeners.add(listener);
        // A listener added after completion runs at once.
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listeners.flush(this);
        return this;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(CompleteListener<TResult> listener) {
        // With no executor given, the listener is posted through a new MainThreadExecutor.
        return addOnCompleteListener(new MainThreadExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Activity activity, CompleteListener<TResult> listener) {
        return addOnCompleteListener(new MainThreadExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener) {
        // Each add method pairs the listener with its executor in a guard type and queues it
        // through register.
        return register(new CompletionGuardListener(executor, listener));
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, SuccessListener<? super TResult> listener) {
        return register(new SuccessGuardListener(executor, listener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, FailureListener listener) {
        return register(new FailureGuardListener(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, CancelListener listener) {
        return register(new CancelGuardListener(executor, listener));
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        // next is returned before this task ends; the ExecutorListener holds it as its resultTask
        // and completes it once this task has ended.
        ResultTask<TContinuationResult> next = new ResultTask<>();
        register(new ExecutorListener(executor, continuation, next));
        return next;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        ResultTask<TContinuationResult> next = new ResultTask<>();
        // Here next follows the task the continuation returns, so it ends only after that inner
        // task does.
        register(new ContinuationListener(executor, continuation, next));
        return next;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {
        ResultTask<TContinuationResult> next = new ResultTask<>();
        register(new ChainedContinuationListener(executor, continuation, next));
        return next;
    }
}
