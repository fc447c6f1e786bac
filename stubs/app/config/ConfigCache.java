// Stand-in for a Remote Config values cache (fetched, active or defaults), kept in memory.
package app.config;

import app.tasks.DirectExecutor;
import app.tasks.Task;
import app.tasks.TaskUtil;

import i3.g_2;

public final class ConfigCache {
    public volatile g_2 snapshot;

    // The snapshot (null when empty) as a finished task, where the fetch chain starts.
    public Task<g_2> b() {
        return TaskUtil.call(new DirectExecutor(), () -> snapshot);
    }
}
