// Stand-in for Remote Config's fetch step: asks the server unless the last fetch is younger than
// the minimum interval, in which case the values fetched then stand.
package app.fetch;

import app.tasks.Continuation;
import app.tasks.Task;

import com.google.firebase.remoteconfig.internal.b_2;

import i3.g_2;

import java.util.Map;

public final class FetchContinuation implements Continuation<g_2, Task<g_2>> {
    public final b_2 handler;
    public final long intervalSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(b_2 handler, long intervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<g_2> then(Task<g_2> cached) {
        long age = System.currentTimeMillis() - handler.g.a.getLong(b_2.LAST_FETCH_TIME, 0L);
        if (cached.isSuccessful() && cached.getResult() != null && age < intervalSeconds * 1000L) {
            return cached;
        }
        return handler.fetch(headers);
    }
}
