/*
 * Loads stored timestamps from the LimitChecker preferences under the name plus ".events".
 * recordEvent appends one and rewrites the set, and isLimited counts how many fall inside the
 * window. maxEvents and windowSeconds start at 0 and must be set by the caller, since either being
 * 0 disables the limit.
 */
package app.ads;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Counts events inside a rolling time window.
 * <p>
 * Event timestamps (in seconds) are kept sorted, trimmed to the newest 20
 * and persisted in shared preferences.
 * </p>
 */

public final class EventLimiter extends LimitStore {
    public int maxEvents = 0;
    public int windowSeconds = 0;
    public final TreeSet<Long> timestamps;
    public final String key;

    public EventLimiter(AdsApplication app, String name) {
        super(app, name);
        key = name + ".events";

        timestamps = new TreeSet<>();
        Set<String> unique = prefs.getStringSet(key, new HashSet<>());
        for (String item : unique) {
            try {
                // An entry that does not parse as a long is skipped, so a corrupt value drops only
                // itself.
                timestamps.add(Long.parseLong(item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void recordEvent() {
        // Two events in the same second share one TreeSet entry and count once.
        timestamps.add(System.currentTimeMillis() / 1000);

        // keep only the newest 20 timestamps
        int maxSize = 20;
        int diff = Math.max(timestamps.size() - maxSize, 0);
        List<Long> removeKeys = new ArrayList<>();
        // Iteration is ascending, so the first diff entries are the oldest; for example, 21
        // entries give diff 1 and drop the smallest.
        for (long k : timestamps) {
            if (diff > 0) {
                removeKeys.add(k);
                diff--;
            }
        }
        for (long r : removeKeys) {
            timestamps.remove(r);
        }

        Set<String> unique = new LinkedHashSet<>();

        for (long t : timestamps) {
            unique.add(t + "");
        }

        SharedPreferences.Editor storage = prefs.edit();
        storage.putStringSet(key, unique);
        storage.apply();
    }

    public final boolean isLimited() {
        if (maxEvents == 0 || windowSeconds == 0) {
            return false;
        }

        long now = System.currentTimeMillis() / 1000;

        int matched = 0;
        for (long time : timestamps) {
            // An event exactly windowSeconds old still counts; with window 60 and now 1000, time
            // 940 gives 60, which is not over 60.
            if (now - time > windowSeconds) {
                continue;
            }
            matched++;
        }

        boolean limited = matched >= maxEvents;

        if (limited) {
            Log.d("lama.LimitChecker", name + ":isLimited");
        }
        return limited;
    }
}
