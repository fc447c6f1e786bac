package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtil {
    /**
     * Runs the callable on the executor; its value or exception completes the returned task.
     */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        ResultTask<TResult> task = new ResultTask<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
