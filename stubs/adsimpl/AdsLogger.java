// Stand-in for the mobile ads SDK's logger (not served here).
package adsimpl;

import android.util.Log;

public final class AdsLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
