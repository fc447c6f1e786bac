/*
 * Reads remote config values from configSource.f and copies them into the static fields of Vars by
 * reflection. Each lookup prefers the store's c source over its d source, and when c answers it
 * also calls store.a with that key. Vars.update(config) picks the field names to refresh, and
 * update(config, keys) finds which of them are present and sets each one according to its field
 * type.
 */
package com.belroren;

import android.util.Log;

import androidx.annotation.Keep;

import app.config.ConfigClient;

import b2.ao1;

import i3.o_2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

public class RemoteConfig {
    private static final String TAG = "lama.RemoteConfig";
    public ConfigClient configSource;
    public Set<String> knownKeys = new HashSet<>();

    /**
     * Returns the c value, else the d value; failing both, it passes the key and the type name to
     * o_2.e and returns an empty string.
     */
    public static String getString(RemoteConfig config, String key) {
        o_2 store = config.configSource.f;
        String activeValue = o_2.d(store.c, key);
        if (activeValue != null) {
            store.a(key, o_2.b(store.c));
            return activeValue;
        }
        String defaultValue = o_2.d(store.d, key);
        if (defaultValue != null) {
            return defaultValue;
        }
        o_2.e(key, "String");
        return "";
    }

    /**
     * Same order as getString, but reads a long from each snapshot's b. A missing key or a
     * JSONException falls through to the next source, and the last resort is 0.
     */
    public final long getLong(String key) {
        o_2 store = configSource.f;
        i3.g_2 activeSnapshot = o_2.b(store.c);
        Long activeValue = null;
        if (activeSnapshot != null) {
            try {
                activeValue = activeSnapshot.b.getLong(key);
            } catch (JSONException e) {
                activeValue = null;
            }
        }
        if (activeValue != null) {
            store.a(key, o_2.b(store.c));
            return activeValue.longValue();
        }
        i3.g_2 defaultSnapshot = o_2.b(store.d);
        Long defaultValue = null;
        if (defaultSnapshot != null) {
            try {
                defaultValue = defaultSnapshot.b.getLong(key);
            } catch (JSONException e) {
            }
        }
        if (defaultValue != null) {
            return defaultValue.longValue();
        }
        o_2.e(key, "Long");
        return 0L;
    }

    @Keep
    public static class Vars {
        /**
         * These defaults stay in force until update runs and finds the key in either source.
         */
        public static String APP_OPEN_AD_UNIT = "";
        public static int AD_LOAD_TIMEOUT_MS = 15000;
        public static String NATIVE_AD_UNIT = "";
        public static int SPLASH_TIMEOUT_SEC = 30;
        public static int SPLASH_CHAIN_TIMEOUT_SEC = 8;
        public static long RETRY_MIN_TIMEOUT_MS = 1000;
        public static long RETRY_MAX_TIMEOUT_MS = 10000;
        public static long RETRY_TIMEOUT_INC_MS = 1000;
        public static int RETRY_MAX_COUNT = 4;
        public static String INTER_AD_UNIT = "";
        public static int MAX_CLICKS = 3;
        public static int MAX_CLICKS_PERIOD_SEC = 43200;
        public static int MAX_REQUESTS = 5;
        public static int MAX_REQUESTS_PERIOD_SEC = 30;
        private static final Class<Vars> cls = Vars.class;

        public static void update(RemoteConfig config) {
            Log.d(RemoteConfig.TAG, "Full update");
            Field[] fields = cls.getDeclaredFields();
            Set<String> keys = new HashSet<>();
            // Eligible fields are public, not final and named entirely in upper case; e.g.
            // MAX_CLICKS qualifies, while the private cls does not.
            for (Field f : fields) {
                int modifiers = f.getModifiers();
                if (Modifier.isPublic(modifiers) && !Modifier.isFinal(modifiers)) {
                    String upperName = f.getName().toUpperCase();
                    if (upperName.equals(f.getName())) {
                        keys.add(upperName);
                    }
                }
            }
            update(config, keys);
        }

        public static void update(RemoteConfig config, Set<String> updatedKeys) {
            Log.d(RemoteConfig.TAG, "updatedKeys:" + updatedKeys);
            o_2 store = config.configSource.f;
            // Built over every key in c and d; only its key set is used below, to skip names that
            // neither source has.
            HashMap<String, ao1> configMap = new HashMap<>();
            Set<String> allKeys = new HashSet<>();
            allKeys.addAll(o_2.c(store.c));
            allKeys.addAll(o_2.c(store.d));
            for (String key : allKeys) {
                String activeValue = o_2.d(store.c, key);
                if (activeValue != null) {
                    store.a(key, o_2.b(store.c));
                    configMap.put(key, new ao1(activeValue, 2));
                } else {
                    String defaultValue = o_2.d(store.d, key);
                    if (defaultValue != null) {
                        configMap.put(key, new ao1(defaultValue, 1));
                    } else {
                        o_2.e(key, "FirebaseRemoteConfigValue");
                        configMap.put(key, new ao1("", 0));
                    }
                }
            }
            // Keys absent from both sources leave the field at its current value.
            for (String key : updatedKeys) {
                if (configMap.containsKey(key)) {
                    try {
                        Field field = cls.getDeclaredField(key);
                        Class type = field.getType();
                        if (Long.class.equals(type) || Long.TYPE.equals(type)) {
                            // Field.setLong on a static field ignores the object argument, so
                            // passing cls works.
                            field.setLong(cls, config.getLong(key));
                        } else if (Integer.class.equals(type) || Integer.TYPE.equals(type)) {
                            // The long is narrowed to int; e.g. 15000 stays 15000, while values
                            // outside the int range wrap.
                            field.setInt(cls, (int) config.getLong(key));
                        } else if (String.class.equals(type)) {
                            field.set(cls, RemoteConfig.getString(config, key));
                        } else {
                            Log.e(RemoteConfig.TAG, "Unknown type for field " + key);
                        }
                    } catch (NoSuchFieldException e) {
                        // A key with no matching field is logged and skipped; any other reflection
                        // error is printed, and the loop moves on.
                        Log.w(RemoteConfig.TAG, "Unknown field " + key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
