// Stand-in for the Firebase app: the process's components (here Remote Config).
package app.core;

import android.app.ActivityThread;
import android.app.Application;

import app.config.ConfigComponent;

import java.util.HashMap;
import java.util.Map;

public final class CoreApp {
    private static CoreApp instance;
    public final Application application;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private CoreApp(Application application) {
        this.application = application;
        components.put(ConfigComponent.class, new ConfigComponent(application));
    }

    // Made on first use (no provider starts it), and made anew for a new Application (one per
    // Robolectric test), so no state carries over.
    public static synchronized CoreApp getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new CoreApp(current);
        }
        return instance;
    }

    // An app left over from an earlier Application must not be used.
    public void ensureActive() {
        if (getInstance() != this) {
            throw new IllegalStateException("CoreApp of an earlier Application");
        }
    }
}
