package app.tasks;

/**
 * Called once the task ends, whatever the outcome.
 */
public interface CompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
