/*
 * When the fetch task completes, updates RemoteConfig.Vars from the listener's RemoteConfig,
 * limited to its known keys, and then runs the callback. The task argument itself is not read.
 */
package app.ads;

import app.tasks.CompleteListener;
import app.tasks.Task;

import com.belroren.RemoteConfig;
import com.belroren.RemoteConfigListener;

public final class FetchCompleteListener implements CompleteListener {
    public final RemoteConfigListener config;
    public final Runnable callback;

    public FetchCompleteListener(RemoteConfigListener config, Runnable callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        RemoteConfig remoteConfig = config.remoteConfig;
        RemoteConfig.Vars.update(remoteConfig, remoteConfig.knownKeys);
        callback.run();
    }
}
