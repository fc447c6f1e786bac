// Stand-in for the Remote Config settings.
package app.config;

import com.google.firebase.remoteconfig.internal.b_2;

/**
 * Unlike the library's settings, keeps no fetch timeout.
 */
public final class ConfigSettings {
    public final long fetchIntervalSeconds;

    public ConfigSettings(Builder builder) {
        this.fetchIntervalSeconds = builder.fetchIntervalSeconds;
    }

    public static final class Builder {
        public long fetchIntervalSeconds = b_2.i;
    }
}
