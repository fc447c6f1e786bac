// Stand-in for Remote Config's fetch handler: asks the server (remoteconfig.ConfigServer) and keeps
// its answer as the fetched values, with the time of the fetch.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import app.config.ConfigCache;
import app.tasks.Task;

import i3.g_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import remoteconfig.ConfigServer;

public final class b_2 {
    // The minimum fetch interval when the app sets none: 12 hours.
    public static final long i = 43200L;
    public static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";
    public final Metadata g;
    // Headers sent with every fetch.
    public final Map<String, String> h = new HashMap<>();
    // The values fetched last.
    public final ConfigCache e = new ConfigCache();
    public final Executor c;

    public b_2(SharedPreferences metadata, Executor executor) {
        this.g = new Metadata(metadata);
        this.c = executor;
    }

    public Task<g_2> fetch(Map<String, String> headers) {
        return ConfigServer.fetch(headers).continueWith(c, answer -> {
            if (!answer.isSuccessful()) {
                throw answer.getException();
            }
            g_2 values = new g_2(answer.getResult());
            e.snapshot = values;
            g.a.edit().putLong(LAST_FETCH_TIME, System.currentTimeMillis()).commit();
            return values;
        });
    }

    // The settings and fetch times, kept across runs.
    public static final class Metadata {
        public final SharedPreferences a;

        public Metadata(SharedPreferences a) {
            this.a = a;
        }
    }
}
