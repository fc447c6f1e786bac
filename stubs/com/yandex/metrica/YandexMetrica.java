// Stand-in for the AppMetrica SDK (no analytics service here): each event goes to android.util.Log
// under the tag "AppMetrica", so runs and tests can read it.
package com.yandex.metrica;

import android.util.Log;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    public static void reportEvent(String name) {
        Log.i(TAG, name);
    }

    public static void reportEvent(String name, String json) {
        Log.i(TAG, name + " " + json);
    }
}
