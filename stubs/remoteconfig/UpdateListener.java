// Stand-in for Remote Config's realtime update listener.
package remoteconfig;

public interface UpdateListener {
    void onUpdate(ConfigChange change);

    void onError(ConfigUpdateError error);
}
