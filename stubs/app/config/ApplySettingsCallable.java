// Stand-in for the Remote Config step that stores the settings where the fetch handler reads them.
package app.config;

import java.util.concurrent.Callable;

public final class ApplySettingsCallable implements Callable<Void> {
    public final ConfigClient client;
    public final ConfigSettings settings;

    public ApplySettingsCallable(ConfigClient client, ConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.fetchHandler.g.a.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.fetchIntervalSeconds).commit();
        return null;
    }
}
