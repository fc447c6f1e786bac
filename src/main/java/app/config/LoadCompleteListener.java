package app.config;

import app.tasks.CompleteListener;
import app.tasks.Task;

import com.belroren.RemoteConfigLoadTask;

/**
 * Ends the config load when the fetch chain completes, unless the timeout ended it first.
 */
public final class LoadCompleteListener implements CompleteListener {
    public final RemoteConfigLoadTask loadTask;

    public LoadCompleteListener(RemoteConfigLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void onComplete(Task task) {
        loadTask.finish(task.isSuccessful() ? "fetchAndActivate success" : "fetchAndActivate failed: " + task.getException());
    }
}
