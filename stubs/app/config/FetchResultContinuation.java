// Stand-in for Remote Config's step that ends a fetch: the fetched values are kept by the fetch
// handler, so callers learn only that it succeeded.
package app.config;

import app.tasks.DirectExecutor;
import app.tasks.SuccessContinuation;
import app.tasks.Task;
import app.tasks.TaskUtil;

import i3.g_2;

public final class FetchResultContinuation implements SuccessContinuation<g_2, Void> {
    public static final FetchResultContinuation INSTANCE = new FetchResultContinuation();

    @Override
    public Task<Void> then(g_2 fetched) {
        return TaskUtil.call(new DirectExecutor(), () -> null);
    }
}
