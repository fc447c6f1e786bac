/*
 * Callback run when a task completes. In the shown implementations, cancel() either clears the
 * wrapped listener or throws.
 */
package app.tasks;

public interface TaskListener<TResult> {
    void onComplete(Task task);

    void cancel();
}
