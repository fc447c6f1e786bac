// Stand-in for the mobile ads SDK's interstitial ad (not served here).
package interstitial;

import android.app.Activity;
import android.content.Context;

import adsdk.AdNetwork;

import androidx.fragment.app.f_2;

/**
 * Holds an interstitial's ad unit, response info and callbacks; show passes the ad and its content
 * callback to AdNetwork.show.
 */
public final class LoadedInterstitialAd {
    private final String adUnitId;
    private final s0.o_2 response = new s0.o_2();
    public s0.l_2 paidListener;
    private f_2 contentCallback;

    public LoadedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, s0.e request, InterstitialLoadCallback callback) {
        new c1.c_2(context, adUnitId, request, callback, 0).run();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public s0.o_2 getResponseInfo() {
        return response;
    }

    public void setPaidListener(s0.l_2 listener) {
        paidListener = listener;
    }

    public void setContentCallback(f_2 callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        AdNetwork.show(this, contentCallback, activity);
    }
}
