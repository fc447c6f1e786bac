// Stand-in for Remote Config's realtime update: the keys whose values changed.
package remoteconfig;

import java.util.Set;

public final class ConfigChangeImpl implements ConfigChange {
    public final Set<String> updatedKeys;

    public ConfigChangeImpl(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
