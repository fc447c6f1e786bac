/*
 * Receives the result of a task that ended successfully.
 */
package app.tasks;

public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}
