package app.ads;

import android.util.Log;

import com.belroren.RemoteConfig;
import com.belroren.RemoteConfigLoadTask;

public abstract class FetchCallback<Result> {
    public boolean done = false;

    /**
     * Runs at most once; the cast means only RemoteConfigLoadTask subclasses may call it.
     */
    public final void finish(final String message) {
        if (done) {
            return;
        }
        done = true;
        // logs the failure, updates the config vars and runs the completion
        RemoteConfigLoadTask task = (RemoteConfigLoadTask) this;
        Log.e("lama.RemoteConfig", message);
        RemoteConfig.Vars.update(task.remoteConfig);
        task.onComplete.run();
    }
}
