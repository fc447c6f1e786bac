// Stand-in for the Remote Config client: its value stores, fetch handler, realtime listeners and
// activation. The server it talks to is remoteconfig.ConfigServer.
package app.config;

import android.content.Context;

import app.fetch.ConfigListenerRegistry;
import app.tasks.DirectExecutor;
import app.tasks.Task;
import app.tasks.TaskUtil;

import com.google.firebase.remoteconfig.internal.b_2;

import i3.g_2;
import i3.o_2;

import java.util.concurrent.Executor;

public final class ConfigClient {
    // Work runs on the calling thread; the server answers on the main looper, so the whole fetch
    // chain runs there, in order.
    public final Executor executor = new DirectExecutor();
    public final o_2 f = new o_2();
    public final b_2 fetchHandler;
    public final ConfigListenerRegistry listenerRegistry = new ConfigListenerRegistry(this);

    public ConfigClient(Context context) {
        fetchHandler = new b_2(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE), executor);
    }

    // The fetched values become the active ones; true when there was a newer fetch to activate.
    public Task<Boolean> activate() {
        return TaskUtil.call(executor, () -> {
            g_2 fetched = fetchHandler.e.snapshot;
            if (fetched == null || fetched == f.c.snapshot) {
                return false;
            }
            f.c.snapshot = fetched;
            return true;
        });
    }
}
