// Stand-in for Remote Config's parameter reader: the active values (c) over the defaults (d).
package i3;

import android.util.Log;

import app.config.ConfigCache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class o_2 {
    public final ConfigCache c = new ConfigCache();
    public final ConfigCache d = new ConfigCache();
    // Each key read from the active values, with the snapshot it was read from.
    public final Map<String, g_2> reads = new HashMap<>();

    // The key's value as text, or null when the cache is empty or lacks it.
    public static String d(ConfigCache cache, String key) {
        g_2 values = cache.snapshot;
        return values == null ? null : values.b.optString(key, null);
    }

    public static g_2 b(ConfigCache cache) {
        return cache.snapshot;
    }

    public static Set<String> c(ConfigCache cache) {
        Set<String> keys = new HashSet<>();
        g_2 values = cache.snapshot;
        if (values != null) {
            for (Iterator<String> it = values.b.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        return keys;
    }

    public static void e(String key, String type) {
        Log.w("RemoteConfig", "No value of type " + type + " for parameter " + key);
    }

    public synchronized void a(String key, g_2 values) {
        reads.put(key, values);
    }
}
