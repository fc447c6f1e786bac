/*
 * Keeps a limiter name and the private LimitChecker preferences, one file shared by all instances
 * and separated by key.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class LimitStore {
    public final String name;
    public final SharedPreferences prefs;

    public LimitStore(AdsApplication app, String name) {
        this.name = name;
        prefs = app.getSharedPreferences("LimitChecker", Context.MODE_PRIVATE);
    }
}
