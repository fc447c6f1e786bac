// Stand-in for Remote Config's realtime update, as UpdateListener receives it.
package remoteconfig;

public interface ConfigChange {
}
