// Stand-in for the ad network the mobile ads SDK talks to (not served here): it answers loads and
// plays the user on the full-screen ad it shows.
package adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.f_2;

public final class AdNetwork {
    private static String failure;
    private static Object showing;
    private static f_2 showingCallback;

    /** What a load hears back, on the main looper. */
    public interface Delivery {
        void loaded();

        void failed(String message);
    }

    /** Makes every later load fail with this message; null serves ads again. */
    public static void failLoads(String message) {
        failure = message;
    }

    /** The full-screen ad on screen, or null. */
    public static Object showing() {
        return showing;
    }

    /** The user closes the full-screen ad on screen. */
    public static void close() {
        f_2 callback = showingCallback;
        showing = null;
        showingCallback = null;
        callback.f();
    }

    /** The user clicks the full-screen ad on screen. */
    public static void click() {
        showingCallback.d();
    }

    /** Serves an ad for any non-empty ad unit unless loads are made to fail. */
    public static void load(String adUnitId, Delivery delivery) {
        String error = adUnitId == null || adUnitId.isEmpty() ? "Invalid ad unit ID" : failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) delivery.loaded();
            else delivery.failed(error);
        });
    }

    /** Puts a full-screen ad on screen over a live activity, or reports why it cannot. */
    public static void show(Object ad, f_2 callback, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                callback.h(new s0.a_2("The activity is finishing or destroyed"));
                return;
            }
            showing = ad;
            showingCallback = callback;
            callback.k();
            callback.i();
        });
    }
}
