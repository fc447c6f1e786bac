// Stand-in for Remote Config's fetch-then-activate step: activates once the fetch succeeded.
package app.config;

import app.tasks.SuccessContinuation;
import app.tasks.Task;

public final class ConfigUpdateContinuation implements SuccessContinuation<Void, Boolean> {
    public final ConfigClient client;

    public ConfigUpdateContinuation(ConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Void fetched) {
        return client.activate();
    }
}
