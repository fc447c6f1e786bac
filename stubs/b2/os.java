// Stand-in for the mobile ads SDK's interstitial loader (not served here).
package b2;

import android.content.Context;

import adsdk.AdNetwork;
import adsdk.LoadError;

import interstitial.InterstitialLoadCallback;
import interstitial.LoadedInterstitialAd;

public final class os {
    private final String adUnitId;

    public os(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial; the callback is the InterstitialLoadCallback the load was given. */
    public void h(z0.l2_2 request, c1.b_2 callback) {
        InterstitialLoadCallback target = (InterstitialLoadCallback) callback;
        AdNetwork.load(adUnitId, new AdNetwork.Delivery() {
            @Override
            public void loaded() {
                target.onAdLoaded(new LoadedInterstitialAd(adUnitId));
            }

            @Override
            public void failed(String message) {
                target.onAdFailed(new LoadError(message));
            }
        });
    }
}
