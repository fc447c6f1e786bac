package app.tasks;

/**
 * Runs only after a successful task, with its result.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
