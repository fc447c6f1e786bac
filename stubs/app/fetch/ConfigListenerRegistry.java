// Stand-in for Remote Config's realtime handler: the update listeners and their channel to the
// server (remoteconfig.ConfigServer), which announces each publish.
package app.fetch;

import app.config.ConfigClient;

import com.google.firebase.remoteconfig.internal.b_2;

import i3.o_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import remoteconfig.ConfigChangeImpl;
import remoteconfig.ConfigServer;
import remoteconfig.ConfigUpdateError;
import remoteconfig.ErrorCodes;
import remoteconfig.UpdateListener;

public final class ConfigListenerRegistry {
    public final Set<UpdateListener> listeners = new LinkedHashSet<>();
    public final ConfigClient client;
    private boolean connected;

    public ConfigListenerRegistry(ConfigClient client) {
        this.client = client;
    }

    // Opens the channel once someone listens.
    public synchronized void refresh() {
        if (!connected && !listeners.isEmpty()) {
            connected = ConfigServer.connect(this);
        }
    }

    // A publish: fetched at once (the interval is for polling, not for announced updates); the
    // listeners hear of the keys whose value differs from the active one.
    public void published() {
        b_2 handler = client.fetchHandler;
        handler.fetch(handler.h).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                tell(new ConfigUpdateError("Fetching the update failed: " + task.getException(), ErrorCodes.NOT_FETCHED));
                return;
            }
            Set<String> keys = new HashSet<>(o_2.c(handler.e));
            keys.addAll(o_2.c(client.f.c));
            keys.removeIf(key -> Objects.equals(o_2.d(handler.e, key), o_2.d(client.f.c, key)));
            if (!keys.isEmpty()) {
                ConfigChangeImpl change = new ConfigChangeImpl(keys);
                for (UpdateListener listener : copy()) {
                    listener.onUpdate(change);
                }
            }
        });
    }

    // The channel is lost or could not open (the server is unreachable); the next refresh opens it
    // again.
    public void lost() {
        synchronized (this) {
            connected = false;
        }
        tell(new ConfigUpdateError("Remote Config server unreachable", ErrorCodes.STREAM_ERROR));
    }

    private void tell(ConfigUpdateError error) {
        for (UpdateListener listener : copy()) {
            listener.onError(error);
        }
    }

    // Listeners are called outside the lock, so they may register others.
    private synchronized ArrayList<UpdateListener> copy() {
        return new ArrayList<>(listeners);
    }
}
